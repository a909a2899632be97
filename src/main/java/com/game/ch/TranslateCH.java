/*
 * Turns English game UI text into Chinese for display. getText cleans the markup from a string,
 * then routes it in this order: fixed special cases, text containing a digit (handled by
 * replaceHasNumber), and finally an exact-match phrase table. Text that matches nothing comes back
 * cleaned but untranslated. Helpers also strip Latin characters and test whether a string contains
 * CJK characters. getAppName reads the app label through MainActivity.mActivity.
 */
package com.game.ch;

import android.content.pm.PackageManager;

import com.android.main.MainActivity;
import com.game.app.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateCH {
    static private String[] diang = {".", "..", "..."};
    static private int index = 0;

    public static String removeEn(String str) {
        // Tag-like spans are removed first, then each character in the letter class, so
        // "<b>Hi你</b>" becomes "你".
        String script = str.replaceAll("</?[^>]+>", "");
        script = script.replaceAll("[a-zA-Z-$]", "");

        return script;
    }

    /**
     * Returns true when the string has no character from the letter class. Otherwise it returns
     * true only if some character falls in a CJK block. For example, "123" and "Hi你" give true,
     * while "Hello" gives false.
     */
    public static boolean isCNChar(String str) {
        boolean isCn = true;
        Pattern p = Pattern.compile("[a-zA-Z-$]");
        Matcher m = p.matcher(str);
        if (!m.find())  //如果不是 英文，数字，符号等
        {
            return isCn;
        } else {
            return checkStringContainChinese(str);
        }
    }

    private static boolean checkStringContainChinese(String str) {
        char[] charArray = str.toCharArray();
        // Stops at the first CJK character, and an empty array gives false.
        for (int i = 0; i < charArray.length; i++) {
            boolean containChinese = checkCharContainChinese(charArray[i]);
            if (containChinese)
                return true;
        }
        return false;
    }

    private static boolean checkCharContainChinese(char c) {

        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub ||    //CJK:Chinese, Japenese, Korean
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub ||
                Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub ||
                Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub ||
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub ||
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub) {
            return true;
        }
        return false;
    }

    private static String getAppName() {
        // Depends on MainActivity.mActivity being set. If the package lookup fails, the empty
        // default is returned.
        PackageManager packageManager = MainActivity.mActivity.getPackageManager();
        String name = "";
        try {
            int labelRes = packageManager.getPackageInfo(MainActivity.mActivity.getPackageName(), 0).applicationInfo.labelRes;
            name = MainActivity.mActivity.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }


    public static String getText(String text) {
        Logger.log("GameApp " + text);
        // Strings carrying sprite tags are returned untouched, before any cleanup, so the tags
        // reach the caller intact.
        if (text.contains("<sprite name")) {
            return text;
        }


        // The order matters: "$" goes first, then tags, newlines and runs of exactly four spaces.
        // A run of two spaces survives, while a run of eight is removed completely.
        String script = text.replace("$", "");
        script = script.replaceAll("</?[^>]+>", "");
        script = script.replaceAll("\n", "");
        script = script.replaceAll("    ", "");


        // This is a substring match, so "LOADING..." becomes "加载中...", and the result skips the
        // table.
        if (script.contains("LOADING")) {
            script = script.replace("LOADING", "加载中");
            return script;
        }


        // Any text containing "Ver " is blanked out, not translated.
        if (script.contains("Ver ")) {
            return "";
        }

        if ("You need to have 7 monsters in your team to play battle!".equals(script)) {
            script = "您的团队中需要有7个怪物才能进行战斗！";
            return script;
        }





        // Any digit at all sends the text to replaceHasNumber, so a phrase below can only match if
        // it contains no digits.
        if (isNumber(script)) {
            return replaceHasNumber(script);
        }
        String lastTxt;
        if ("Monster DIY: Mix Beats".equals(script)) {
            lastTxt = "混合节拍";
        } else if ("Submit".equals(script)) {
            lastTxt = "提交";
        } else if ("(Optional) Tell others what you think".equals(script)) {
            lastTxt = "（可选）告诉别人你的想法";
        } else if ("Not Now".equals(script)) {
            lastTxt = "不是现在";
        } else if ("DANCE BATTLE".equals(script)) {
            lastTxt = "舞蹈对战";
        } else if ("Mix Beats".equals(script)) {
            lastTxt = "混合节拍";
        } else if ("PLAY NOW".equals(script)) {
            lastTxt = "现在玩";
        } else if ("CLAIM".equals(script)) {
            lastTxt = "领取";
        } else if ("JOHN DOE".equals(script)) {
            lastTxt = "约翰";
        } else if ("reward".equals(script) || "daily reward".equals(script)) {
            lastTxt = "奖励";
        } else if ("MUSIC BOX UNLOCKED".equals(script)) {
            lastTxt = "音乐盒已解锁";
        } else if ("DO YOU REALLY WANT TO DELETE ?".equals(script)) {
            lastTxt = "你真的要删除吗?";
        } else if ("BATTLE".equals(script)) {
            lastTxt = "对战";
        } else if ("MAKE HEAD".equals(script)) {
            lastTxt = "生成头部";
        } else if ("MAKE EYES".equals(script)) {
            lastTxt = "生成眼睛";
        } else if ("MAKE BODY".equals(script)) {
            lastTxt = "生成身体";
        } else if ("MAKE MOUTH".equals(script)) {
            lastTxt = "生成嘴巴";
        } else if ("MAKE ACCESSORY".equals(script)) {
            lastTxt = "生成配件";
        } else if ("SELECT MUSIC".equals(script)) {
            lastTxt = "选择音乐";
        } else if ("LENGENDARY EYES".equals(script)) {
            lastTxt = "史诗眼睛";
        } else if ("LENGENDARY MOUTH".equals(script)) {
            lastTxt = "稀有嘴巴";
        } else if ("LENGENDARY BODY".equals(script)) {
            lastTxt = "史诗身体";
        } else if ("LENGENDARY ACC".equals(script)) {
            lastTxt = "稀有配件";
        } else if ("LENGENDARY HEAD".equals(script)) {
            lastTxt = "史诗头部";
        } else if ("Common".equals(script)) {
            lastTxt = "普通";
        } else if ("EPIC BODY".equals(script)) {
            lastTxt = "史诗般身体";
        } else if ("EPIC HEAD".equals(script)) {
            lastTxt = "史诗般头部";
        } else if ("EPIC ACC".equals(script)) {
            lastTxt = "史诗般配件";
        } else if ("SUPER RARE HEAD".equals(script)) {
            lastTxt = "稀有头部";
        } else if ("EPIC EYES".equals(script)) {
            lastTxt = "史诗般的眼睛";
        } else if ("drag mouth to move".equals(script)) {
            lastTxt = "拖动嘴巴移动";
        } else if ("drag ACCESSORY to move ".equals(script)) {
            lastTxt = "拖动配件移动";
        } else if ("drag eyes to move".equals(script)) {
            lastTxt = "拖动眼睛移动";
        } else if ("Head".equals(script)) {
            lastTxt = "头部";
        } else if ("eyes".equals(script)) {
            lastTxt = "眼睛";
        } else if ("Mouth".equals(script)) {
            lastTxt = "嘴巴";
        } else if ("Body".equals(script)) {
            lastTxt = "身体";
        } else if ("Acc".equals(script)) {
            lastTxt = "配件";
        } else if ("RARE HEAD".equals(script)) {
            lastTxt = "史诗头部";
        } else if ("HERO BODY".equals(script)) {
            lastTxt = "史诗身体";
        } else {
            // Unknown text is returned after cleanup, still in English.
            lastTxt = script;
        }


        Logger.log("GameApp " + lastTxt);
        return lastTxt;
    }

    /**
     * Splits the text into its digits and its remaining characters, then matches the remaining
     * characters against known templates.
     */
    public static String replaceHasNumber(String script) {
        String str = script;

        // Every digit is joined into one string, so "DAY 1 2" yields "12".
        String number = Pattern.compile("[^0-9]").matcher(str).replaceAll("").trim();
        Logger.log("GameApp " + str + " 数字" + number);

        // Removing a digit leaves the spaces around it in place. For example, "Mix 1 monter(s) to
        // unlock new mode" becomes the double-space key tested below.
        String zimu = str.replaceAll("\\d", "");
        Logger.log("GameApp " + str + " 非数字" + zimu);

        List<String> arr = new ArrayList<String>();
        arr.add(zimu);
        arr.add(number);
        // The list always holds the two entries added just above.
        if (arr.size() > 1) {
            String zi = arr.get(0);
            String shuzi = arr.get(1);
            if ("DAY ".equals(zi)) {
                // "DAY 12" gives a remaining text of "DAY " and digits "12", so the result is
                // "第12天".
                script = "第" + shuzi + "天";
            } else if ("Mix  monter(s) to unlock new mode".equals(zi)) {
                // The result is fixed text, whatever digits the input held.
                script = "混合1个怪物解锁";
            } else {
                script = str;
            }
        } else {
            script = str;
        }
        Logger.log("GameApp " + script);
        return script;
    }

    public static boolean isNumber(String str) {
        // The dot does not match line terminators by default. getText strips "\n" before calling,
        // so a digit after a newline is still found there.
        Pattern pattern = Pattern.compile(".*[0-9].*");
        return pattern.matcher(str).matches();
    }

}

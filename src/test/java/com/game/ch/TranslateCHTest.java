/*
 * Tests TranslateCH's lookup: tags, symbols, trailing whitespace and newlines are stripped before
 * the table is searched. Text with no entry comes back cleaned. Sprite markup, version strings and
 * day numbers are handled before the table.
 */
package com.game.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslateCHTest {

    @Test
    public void getTextTranslatesTheCleanedText() {
        assertEquals("提交", TranslateCH.getText("<b>Submit</b>\n"));
        assertEquals("领取", TranslateCH.getText("$<color=#fff>CLAIM</color>    "));
        // Untranslated text comes back cleaned, not unchanged.
        assertEquals("Hello you", TranslateCH.getText("Hello <i>you</i>\n"));
    }

    @Test
    public void getTextHandlesItsSpecialCasesBeforeTheTable() {
        String sprite = "<sprite name=coin> 100";
        // Sprite markup is returned untouched, not stripped.
        assertEquals(sprite, TranslateCH.getText(sprite));
        assertEquals("加载中...", TranslateCH.getText("LOADING..."));
        // A version string maps to the empty string.
        assertEquals("", TranslateCH.getText("Ver 1.0.3"));
        assertEquals("您的团队中需要有7个怪物才能进行战斗！",
                TranslateCH.getText("You need to have 7 monsters in your team to play battle!"));
        assertEquals("第12天", TranslateCH.getText("DAY 12"));
    }

    @Test
    public void publicHelpers() {
        assertEquals("混合1个怪物解锁", TranslateCH.replaceHasNumber("Mix 1 monter(s) to unlock new mode"));
        // Numbers are substituted only in phrases with a known pattern, so LEVEL 3 stays as it is.
        assertEquals("LEVEL 3", TranslateCH.replaceHasNumber("LEVEL 3"));
        assertEquals("关卡", TranslateCH.removeEn("<b>Play</b>关卡-$"));
        // An empty string counts as Chinese, and so does mixed text holding any Chinese character.
        assertTrue(TranslateCH.isCNChar(""));
        assertFalse(TranslateCH.isCNChar("Play"));
        assertTrue(TranslateCH.isCNChar("开始Play"));
        assertTrue(TranslateCH.isNumber("DAY 12"));
        assertFalse(TranslateCH.isNumber("DAY"));
    }
}

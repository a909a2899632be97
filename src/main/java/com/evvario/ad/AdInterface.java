/*
 * Decides whether, and which, ads to show, then hands the request to AdManager. Most entry points
 * first check AdManager.isShowAd() and the noAds flag. Some formats are gated by remote switches
 * read through CustomEvents.getEventSwitch: the value is compared with a random roll from 0 to
 * 100. The banner and the in-game icon each repeat on a timer. A shared Handler reposts them from
 * the UI thread of MainActivity.mActivity.
 */
package com.evvario.ad;

import android.os.Handler;
import android.util.Log;

import com.android.main.MainActivity;
import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.RewardCallback;

public class AdInterface {

    public static final String TAG = "xNative_CustomEvents";

    /**
     * Holds the pending banner and icon repeat runnables, so removeCallbacks can find and cancel
     * an earlier post before a new one is scheduled.
     */
    private static Handler mHandler = new Handler();

    private static int showInter2Timer = 0;
    private static boolean noAds; //关闭广告
    private static boolean unLockAll; //解锁全部
    public static boolean isSuccess = false;

    private static Object lock = new Object();

    public static boolean isUnLockAll() {
        return unLockAll;
    }

    /**
     * Maps a type code to an ad format. An unknown code matches no branch and shows nothing, and
     * nothing is shown at all while ads are off or noAds is set.
     */
    public static void ShowInterstitial(String type) {


        if (!AdManager.isShowAd()) return;
        if (noAds) return;


        Log.i(TAG, "ShowInterstitial type: " + type);


        if ("1".equals(type)) {
            AdManager.showFullVideoAd();
        } else if ("1-1".equals(type)) {
            Math.random();
            Log.i(TAG, "--CustomEvents AD_1 >> 插屏1广告展示概率");
            AdManager.showInterstitialAd("INTERSTITIAL_AD_ID");//插屏广告
        } else if ("2".equals(type)) {
            showNative();
        } else if ("3".equals(type)) {
            showNative2();
        } else if ("4".equals(type)) {//激励

            // A switch value of 0 turns this reward video off entirely, whatever other state is
            // set.
            int AD_1 = CustomEvents.getEventSwitch("AD_1");
            if (AD_1 == 0) {
                Log.i(TAG, "--CustomEvents AD_0 >> 不满足展示激励视频。。。。");
                return;
            }


            // No callback is passed, so the caller learns nothing about whether this reward video
            // completed.
            AdManager.showRewardVideoAd2("REWARD_VIDEO_AD_ID_2", null);

        } else if ("3-2".equals(type)) {

            // The roll lies in [0, 100), so the switch value below works as a percentage chance.
            double randomNum3 = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_3 >> 挂起游戏返回到游戏后展示开屏广告的概率");

            int AD_3 = CustomEvents.getEventSwitch("AD_3");  //当值为0时，不展示开屏
            Log.i(TAG, "--CustomEvents AD_3: " + AD_3 + " AD_5值为0时，不展示开屏");
            if (AD_3 == 0) {
                return;
            }

            Log.i(TAG, "--CustomEvents AD_3: " + AD_3 + " 随机值：" + randomNum3);
            // With AD_3 = 30, a roll of 25.4 goes on to the splash and a roll of 71.2 returns. Any
            // value of 100 or more always shows it.
            if (randomNum3 > AD_3) { //数值更大的概率高
                Log.i(TAG, "--CustomEvents 随机值 > AD_3, 不展示开屏");
                return;
            }

            Log.i(TAG, "--CustomEvents 随机值 <= AD_3,展示开屏");


            // The splash is posted to the UI thread, and the null check skips it when no activity
            // is available.
            if (MainActivity.mActivity != null) {
                MainActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.showSplash();
                    }
                });
            }

        }
    }

    /**
     * Shows the rewarded video asynchronously on the UI thread. The returned isSuccess is read
     * before that runnable runs, so it reflects whatever state was set earlier. When noAds is set,
     * it returns true without showing anything.
     */
    public static boolean ShowRewardedVideo(RewardCallback callback) {
        if (noAds) return true;
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showRewardVideoAd("REWARD_VIDEO_AD_ID", callback);

            }
        });


        return isSuccess;
    }


    /**
     * Shows the banner and then reschedules itself through autoShowBanner, which makes a repeating
     * loop once started.
     */
    private static Runnable bannerRnnable = new Runnable() {
        @Override
        public void run() {
            showBanner(0);
            autoShowBanner();
        }
    };

    public static void autoShowBanner() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Removing before posting keeps at most one banner runnable pending, even if this
                // is called repeatedly.
                mHandler.removeCallbacks(bannerRnnable);
                // This comes to 20000 ms between banner attempts.
                mHandler.postDelayed(bannerRnnable, 30000 - 10000);
            }
        });
    }

    private static int bannerType = 0;

    public static void showBanner(int type) {
        // The type is stored before the gating checks, so it is recorded even when no banner is
        // shown.
        bannerType = type;

        if (!AdManager.isShowAd()) return;
        if (noAds) return;

        AdManager.showBanner();

    }

    /**
     * Hides both banner slots. Unlike showBanner, it ignores isShowAd and returns only when noAds
     * is set.
     */
    public static void hideBanner() {

        Log.i(TAG, "hideBanner");

        if (noAds) return;
        AdManager.hideBanner();
        AdManager.hideBanner2();
    }

    public static void showNative(String type) {

        if (!AdManager.isShowAd()) return;
        if (noAds) return;
        Log.i(TAG, "showNative " + type);
        // Banners are hidden first so the native ad does not appear alongside them.
        hideBanner();
        showNative();

    }

    public static boolean isOpenOtherLevel() {
        // Any positive AD_0 switch value opens the other levels, and 0 or a negative value keeps
        // them closed.
        return CustomEvents.getEventSwitch("AD_0") > 0;
    }

    //信息流
    private static void showNative() {
        Log.i(TAG, "--CustomEvents AD_ 5>> 信息流1广告展示概率");
        AdManager.showNative(null);
    }


    private static void showNative2() {

        Log.i(TAG, "--CustomEvents AD_8 >> 信息流2广告展示概率");

        AdManager.showNative2(new AdCallBack() {
            @Override
            public void showAdFail() {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public static void hideNative() {
        if (noAds) return;

        AdManager.hideNative(0);
        // After the native ad closes, the banner is brought back and the recorded type becomes 1.
        showBanner(1);
    }

    static interface RewardCallBack {

    }

    //icon
    private static Runnable iconRnnable = new Runnable() {
        @Override
        public void run() {

            showInGameIconAd();
            autoIconAd();

        }
    };

    public static boolean isSlashInit = false;

    /**
     * Same cancel-then-repost pattern as autoShowBanner, so at most one icon runnable is pending
     * at a time.
     */
    public static void autoIconAd() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(iconRnnable);
                // This comes to 45000 ms between icon attempts.
                mHandler.postDelayed(iconRnnable, 60000 - 15000);
            }
        });
    }


    public static void showInGameIconAd() {
        // isShowAd is checked before the roll, but noAds is checked only after it. So the log
        // lines still appear when noAds is set.
        if (!AdManager.isShowAd()) return;

        double randomNum5 = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_5 >> 信息流icon展示概率");

        int AD_5 = CustomEvents.getEventSwitch("AD_5");  //当值为0时，不展示信息流2
        Log.i(TAG, "--CustomEvents AD_5: " + AD_5 + " AD_5值为0时，不展信息流2");
        if (AD_5 == 0) {
            return;
        }

        Log.i(TAG, "--CustomEvents AD_5: " + AD_5 + " 随机值：" + randomNum5);
        // With AD_5 = 60, a roll of 42.0 shows the icon and 88.5 skips it.
        if (randomNum5 > AD_5) { //数值更大的概率高
            Log.i(TAG, "--CustomEvents 随机值 > AD_5, 不展示信息流2");
            return;
        }

        Log.i(TAG, "--CustomEvents 随机值 <= AD_5,展示信息流2");


        if (noAds) return;
        Log.i(TAG, "showInGameIconAd");
        AdManager.showIcon();
    }

    public static void hideIngameIconAd() {
        if (noAds) return;

        Log.i(TAG, "hideIngameIconAd");
        AdManager.hideIcon();
    }
}

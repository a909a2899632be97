/*
 * Runs all of the game's ads through the HNAd SDK from static state. init keeps the activity,
 * creates one HNAd per slot, logs in and fetches remote switches into CustomEvents. The slots are
 * an interstitial, two reward videos, a full video, two feeds, two banners and an icon. Each
 * slot's listener updates shared flags (rewardAndFullVideoShow, isInterstitialAdShow,
 * canReward/canReward2, the visibility flags and lastTime), and the show methods read them to skip
 * a request while another full-screen ad is up or a throttle or cool-down has not passed. Reward
 * and full videos reload after dismissal, while feed, banner and icon slots are loaded and shown
 * at creation and then only toggled by visibility.
 */
package com.evvario.ad.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;
import com.evvario.ad.AdInterface;

public class AdManager {

    private static final String TAG = "AdsManager-xNative";

    /**
     * Set by init; showSplash starts its activity from it and autoShowBanner posts to its UI
     * thread.
     */
    private static Activity mActivity = null;
    /**
     * Set on interstitial show and cleared on failure or dismissal; showInterstitialAd returns
     * early while it is true, so a second interstitial is not requested on top of one that is up.
     */
    private static boolean isInterstitialAdShow = false;
    private static boolean isPause = false;
    /**
     * Time of the last accepted showRewardVideoAd call. A call within 3000 ms of it is dropped
     * with no callback: calls at 10000 and 12500 ms keep only the first, and a call at 13001 ms is
     * accepted because the test is strictly greater than 3000.
     */
    private static long mRewardVideoTime = 0;
    /**
     * Same 3000 ms throttle for showRewardVideoAd2 and showFullVideoAd respectively, each tracked
     * on its own.
     */
    private static long mRewardVideoTime2 = 0;
    private static long mFullVideoTime = 0;

    private static HNAd interstitialAd;
    private static HNAd rewardVideoAd;
    private static HNAd rewardVideoAd_2;
    private static HNAd fullVideoAd;
    /**
     * Set by onAdReward and handed to mRewardCallback in onAdDismissed before being reset; it is
     * also cleared on show, so only a reward earned during the current view is reported.
     */
    private static boolean canReward = false;
    private static boolean canReward2 = false;
    private static RewardCallback mRewardCallback;
    private static RewardCallback mRewardCallback2;
    /**
     * Bound to the looper of the thread that initialises this class; the delayed video loads, the
     * auto interstitial and the delayed banner all run on that thread.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Posted once per autoShowInterstitialAd call and never reposts itself, so each post gives at
     * most one interstitial.
     */
    private static Runnable run = new Runnable() {
        @Override
        public void run() {
            // AD_7 = 0 turns the auto interstitial off too; AD_4 is its cool-down.
            if (isShowAd() && canShowInster2())
                showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_2);
        }
    };
    /**
     * Shared by both reward slots and the full video: set on show, cleared on dismissal.
     * showFullVideoAd and showInterstitialAd skip while it is true.
     */
    private static boolean rewardAndFullVideoShow = false;
    private static boolean rewardAndFullVideoShow2 = false;
    /**
     * Time of the latest interstitial, reward or full video onAdShow; canShowInster2 measures the
     * AD_4 cool-down from it. Starting at 0 makes the first check pass.
     */
    private static long lastTime = 0;
    /**
     * Counts retries scheduled after failures of the second reward slot. Nothing resets it, so
     * failures seen at counts 0 and 1 each schedule a retry and every later failure returns early:
     * two retries at most.
     */
    private static int rewardFeilCount = 0;
    /**
     * True until the second reward slot first reports ready. That first onAdReady calls
     * AdInterface.ShowInterstitial("4") and clears the flag, which also ends the failure retries.
     */
    private static boolean isRewardVideoAd_2_Ready = true;


    private static HNAd feedAd;
    private static HNAd bannerAd;
    private static HNAd feedAd_2;
    private static HNAd bannerAd2;
    private static HNAd iconfeedAd;
    /**
     * Wanted visibility for each native slot. onAdReady re-applies a false value so a freshly
     * loaded ad stays hidden, and onAdDismissed resets it to false.
     */
    private static boolean mFeedIsShow = false;
    private static boolean mFeedIsShow2 = false;
    private static boolean mBannerIsShow = false;
    private static boolean mBannerIsShow2 = false;
    private static boolean mInfeedIsShow = false;
    /**
     * Stored by showNative / showNative2; told of load failures only while the matching feed is
     * wanted visible.
     */
    private static AdCallBack nativeAdCallBack = null;
    private static AdCallBack nativeAdCallBack2 = null;
    private static String cur_interstitial_id;
    /**
     * AD_3 value, in seconds, read by the latest autoShowInterstitialAd call.
     */
    private static int eventSwitchTime = 0;

    /**
     * Slots are built, and the non-video ones loaded, before the remote request is sent. Show
     * calls made right after init therefore find non-null slots even while the switches are still
     * on their way.
     */
    public static void init(final Activity activity, final AdCallBack adCallBack) {
        mActivity = activity;
        initAd(activity);
        login(activity);
        requestCustomData(mActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "requestCustomData onSuccess: " + response);
                // Parsing comes before adCallBack.onSuccess, so AD_ switches read after the caller
                // hears success see the remote values.
                CustomEvents.initCustomEvents(response);
                Log.i(TAG, "requestCustomData onSuccess AD_1 mSwitch: " + CustomEvents.getEventSwitch("AD_1"));
                adCallBack.onSuccess();
            }

            @Override
            public void onFail(String errCode) {
                Log.i(TAG, "requestCustomData onFail: " + errCode);
                // On failure the caller gets showAdFail and CustomEvents.initCustomEvents is not
                // called.
                adCallBack.showAdFail();
            }
        });
        initTD();
    }

    public static void requestCustomData(final Activity activity, final IHNCustomListener callback) {
        HNCUnionSDK.requestCustomData(activity, callback);
    }

    /**
     * Does nothing until init has stored mActivity; the launch is posted to the UI thread so any
     * thread may call this.
     */
    public static void showSplash() {
        if (mActivity != null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, GameSplashActivity.class);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Each slot is created only while its field is null, so a repeat call keeps the existing
     * instances and their listeners. Video slots load 2000 ms later through mHandler. Feed, banner
     * and icon slots show at once and are then hidden by their onAdReady, because their
     * wanted-visibility flags start false.
     */
    public static void initAd(Activity activity){
        // 插屏广告
        if(interstitialAd == null) {
            interstitialAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                    isInterstitialAdShow = true;
                    // Restarts the AD_4 cool-down measured by canShowInster2.
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }
        // 激励视频广告
        if(rewardVideoAd == null) {
            rewardVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                    // Marks a full-screen ad as up so interstitials and full videos hold off;
                    // canReward is cleared so only an onAdReward during this view counts.
                    lastTime = System.currentTimeMillis();
                    rewardAndFullVideoShow = true;
                    canReward = false;
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                    // The failure goes to whichever callback the last accepted showRewardVideoAd
                    // stored; no reload is scheduled from here.
                    if(mRewardCallback != null)
                        mRewardCallback.onFail();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    rewardAndFullVideoShow = false;
                    // The callback reads canReward before the reset below, and the reload comes
                    // after it so the next show may find the slot ready.
                    if(mRewardCallback != null) mRewardCallback.onClose(canReward);
                    canReward = false;
                    //加载下一个激励视频
                    if(rewardVideoAd != null)
                        rewardVideoAd.loadAd("10000012673");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    canReward = true;
                }
            }, HNAdType.REWARDVIDEO);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd();
                }
            }, 2000);
        }
        // 激励视频广告-2 轮询
        if(rewardVideoAd_2 == null) {
            rewardVideoAd_2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo_2 onAdShow");
                    lastTime = System.currentTimeMillis();
                    // Sets the same shared flag as the first reward slot, so either slot keeps
                    // interstitials and full videos back.
                    rewardAndFullVideoShow = true;
                    canReward2 = false;
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo_2 onAdFailed: " + error.toString());
                    // The callback hears every failure. A retry is scheduled 2000 ms later only
                    // while the first-ready flag is still set and fewer than two retries have run.
                    if(mRewardCallback2 != null)
                        mRewardCallback2.onFail();
                    //加载失败 继续轮询
                    if(!isRewardVideoAd_2_Ready)
                        return;
                    if(rewardFeilCount > 1) return;
                    rewardFeilCount++;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadRewardVideoAd2();
                        }
                    }, 2000);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo_2 onAdReady");
                    // 加载完成后自动弹出
                    if(isRewardVideoAd_2_Ready) {
                        AdInterface.ShowInterstitial("4");
                        isRewardVideoAd_2_Ready = false; // 重置旗标
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo_2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo_2 onAdDismissed");
                    rewardAndFullVideoShow = false;
                    // Same order as the first slot: report canReward2, reset it, then reload with
                    // the fixed id.
                    if(mRewardCallback2 != null) mRewardCallback2.onClose(canReward2);
                    canReward2 = false;
                    //加载下一个激励视频
                    if(rewardVideoAd_2 != null)
                        rewardVideoAd_2.loadAd("10000012676");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo_2 onAdReward");
                    canReward2 = true;
                }
            }, HNAdType.REWARDVIDEO);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd2();
                }
            }, 2000);
        }
        // 全屏视频广告
        if(fullVideoAd == null) {
            fullVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    // Uses the shared flag too, so a running full video blocks interstitials and
                    // another full video.
                    rewardAndFullVideoShow = true;
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // Reload after close, so the next showFullVideoAd may find the slot ready.
                    rewardAndFullVideoShow = false;
                    //加载下一个全屏视频
                    if(fullVideoAd != null)
                        fullVideoAd.loadAd("10000012668");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFullVideoAd();
                }
            }, 2000);
        }
        // 原生广告
        if(feedAd == null){
            feedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                    // A failure is passed on only when the caller has asked for the feed through
                    // showNative.
                    if(nativeAdCallBack != null && mFeedIsShow) nativeAdCallBack.showAdFail();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Since mFeedIsShow is false here, this is setFeedShow(false). When showNative
                    // has already asked for the feed, the SDK's own visibility is left untouched.
                    if(!mFeedIsShow){
                        setFeedShow(mFeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
            // loadFeedAd both loads and shows, which is why the ready callback above may have to
            // hide the result.
            loadFeedAd();
        }
        // banner
        if(bannerAd == null){
            bannerAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Hidden again until it is asked for.
                    if(!mBannerIsShow){
                        setBannerShow(mBannerIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
            // loadBanner only calls showAd; the hide in onAdReady then keeps it out of sight until
            // showBanner.
            loadBanner();
        }
        // banner2
        if(bannerAd2 == null){
            bannerAd2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner2 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner2 onAdReady");
                    // Hidden again until it is asked for.
                    if(!mBannerIsShow2){
                        setBannerShow2(mBannerIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner2 onAdDismissed");
                    mBannerIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner2 onAdReward");
                }
            }, HNAdType.BANNER);
            loadBanner2();
        }
        // feed2
        if(feedAd_2 == null){
            // Second native slot using the same id as the first; its flags and callback are kept
            // apart from the first slot's.
            feedAd_2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed2 onAdFailed: " + error.toString());
                    if(nativeAdCallBack2 != null && mFeedIsShow2) nativeAdCallBack2.showAdFail();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    // Hidden again until it is asked for.
                    if(!mFeedIsShow2){
                        setFeedShow2(mFeedIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                    mFeedIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                }
            }, HNAdType.FEED);
            loadFeedAd2();
        }
        // infeedicon
        if(iconfeedAd == null){
            iconfeedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeedicon onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "infeedicon onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeedicon onAdReady");
                    // Hidden again until it is asked for.
                    if(!mInfeedIsShow){
                        setInfeedShow(mInfeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeedicon onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeedicon onAdDismissed");
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeedicon onAdReward");
                }
            }, HNAdType.ICON);
            loadInfeedAd();
        }
    }
    /**
     * Calls loadAd and showAd back to back with the same id; whether the result is seen is decided
     * by setFeedShow2, both now and in onAdReady.
     */
    public static void loadFeedAd2(){
        Log.i(TAG, "加载展示feed2广告----> " + "10000012669");
        if(feedAd_2 != null) {
            feedAd_2.loadAd("10000012669");
            feedAd_2.showAd("10000012669");
        }
    }
    public static void loadFeedAd(){
        Log.i(TAG, "加载并展示feed广告----> " + "10000012669");
        if(feedAd != null) {
            feedAd.loadAd("10000012669");
            feedAd.showAd("10000012669");
        }
    }
    /**
     * The callback is stored before visibility changes so a failure right after reaches it; it
     * replaces any earlier callback.
     */
    public static void showNative(final AdCallBack callBack){
        nativeAdCallBack = callBack;
        setFeedShow(true);
    }
    public static void showNative2(final AdCallBack callBack){
        nativeAdCallBack2 = callBack;
        setFeedShow2(true);
    }
    /**
     * The flag is written even when the slot is null, so a later onAdReady applies the wanted
     * visibility.
     */
    public static void setFeedShow2(boolean show){
        mFeedIsShow2 = show;
        if(feedAd_2 != null) {
            Log.i(TAG, "设置feed2广告Visibility：" + show);
            feedAd_2.setVisibility(show);
        }
    }
    public static void setFeedShow(boolean show){
        mFeedIsShow = show;
        if(feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + show);
            feedAd.setVisibility(show);
        }
    }
    /**
     * 0 hides both feeds, 1 the first, 2 the second; any other value does nothing.
     */
    public static void hideNative(int type) {
        if(type == 0) {
            setFeedShow(false);
            setFeedShow2(false);
        } else if (type == 1) {
            setFeedShow(false);
        } else if (type == 2) {
            setFeedShow2(false);
        }
    }
    //全屏视频
    public static void loadFullVideoAd(){
        // 加载全屏视频广告
        if(fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告----> " + "10000012668");
            fullVideoAd.loadAd("10000012668");
        }
    }
    /**
     * Three gates: a reward or full video already up, the 3000 ms throttle, then readiness. The
     * throttle time is recorded even when the ad is not ready, so a retry within 3 s of a
     * not-ready attempt is dropped too. When not ready, a load starts, nothing is shown and the
     * caller gets no signal.
     */
    public static void showFullVideoAd(){
        if(rewardAndFullVideoShow) return;//有激励在展示
        long now = System.currentTimeMillis();
        boolean show = mFullVideoTime == 0 || now - mFullVideoTime > 3*1000;
        if(show) {
            mFullVideoTime = now;
            if(fullVideoAd != null) {
                if (fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    fullVideoAd.showAd("10000012668");
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    fullVideoAd.loadAd("10000012668");
                }
            }
        }
    }
    //激励视频
    public static void loadRewardVideoAd(){
        // 加载激励广告
        if(rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告----> " + "10000012673");
            rewardVideoAd.loadAd("10000012673");
        }
    }
    /**
     * The given adid is used for this show or load, while the reload after dismissal uses the
     * fixed id. A throttled call returns without storing the callback, so that caller hears
     * neither onFail nor onClose. On not-ready, onFail fires at once and a load starts; if that
     * load also fails, onAdFailed calls onFail again on the same callback. Unlike showFullVideoAd,
     * this does not check rewardAndFullVideoShow.
     */
    public static void showRewardVideoAd(String adid, final RewardCallback callback) {
        long now = System.currentTimeMillis();
        boolean show = mRewardVideoTime == 0 || now - mRewardVideoTime > 3*1000;
        if(show) {
            mRewardVideoTime = now;
            mRewardCallback = callback;
            if (rewardVideoAd != null) {
                if (rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    canReward = false;
                    rewardVideoAd.showAd(adid);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    if(mRewardCallback != null)
                        mRewardCallback.onFail();
                    rewardVideoAd.loadAd(adid);
                }
            } else {
                if(mRewardCallback != null)
                    mRewardCallback.onFail();
            }
        }
    }
    /**
     * The callback is stored before the throttle check, so even a dropped call redirects later
     * events of a video already running to the new callback.
     */
    public static void showRewardVideoAd2(String adid, final RewardCallback callback) {
        mRewardCallback2 = callback;
        long now = System.currentTimeMillis();
        boolean show = mRewardVideoTime2 == 0 || now - mRewardVideoTime2 > 3*1000;
        if(show) {
            mRewardVideoTime2 = now;
            if (rewardVideoAd_2 != null) {
                if (rewardVideoAd_2.isReady()) {
                    Log.i(TAG, "展示激励视频2广告...");
                    canReward2 = false;
                    rewardVideoAd_2.showAd(adid);
                } else {
                    Log.i(TAG, "reward video2 ad is not ready");
                    if(mRewardCallback2 != null)
                        mRewardCallback2.onFail();
                    rewardVideoAd_2.loadAd(adid);
                }
            } else {
                if(mRewardCallback2 != null)
                    mRewardCallback2.onFail();
            }
        }
    }
    public static void loadRewardVideoAd2(){
        // 加载激励广告2
        if(rewardVideoAd_2 != null) {
            Log.i(TAG, "加载激励视频广告----> " + "10000012676");
            rewardVideoAd_2.loadAd("10000012676");
        }
    }
    //插屏
    public static void autoShowInterstitialAd(){
        //自动展示插屏
        eventSwitchTime = CustomEvents.getEventSwitch("AD_3");
        mHandler.postDelayed(run, eventSwitchTime * 1000);
    }
    public static void stopAutoInterstitialAd(){
        // Handler.removeCallbacks drops every pending post of run, however many
        // autoShowInterstitialAd calls added.
        mHandler.removeCallbacks(run);
    }
    /**
     * Whole seconds since lastTime compared with AD_4. With AD_4 = 30, 29.9 s truncates to 29 and
     * fails, while 30 s passes. It returns true at once while lastTime is still 0.
     */
    public static boolean canShowInster2(){
        int mIntervalTime = CustomEvents.getEventSwitch("AD_4");
        int intervalTime = (int) ((System.currentTimeMillis() - lastTime) / 1000);
        Log.i(TAG, "--CustomEvents AD_4 >> 展示插屏冷时间默认30s coolTime："+ mIntervalTime + " 当前冷却时间: " + intervalTime);
        return intervalTime >= mIntervalTime;
    }
    /**
     * No AD_7, cool-down or readiness check here; the auto task applies the first two before
     * calling, and a direct caller gets none of them.
     */
    public static void showInterstitialAd(String adid){
        if(rewardAndFullVideoShow) return;//有激励在展示
        if(isInterstitialAdShow) return;//有插屏在展示
        if(interstitialAd != null){
            Log.i(TAG, "加载并展示插屏---->");
            interstitialAd.showAd(adid);
        }
    }
    //banner
    private static void autoShowBanner(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBannerShow(true);
                    }
                }, 30 * 1000);
            }
        });
    }
    /**
     * Hides both banners, whereas showBanner only shows the first.
     */
    public static void hideBanner(){
        setBannerShow(false);
        hideBanner2();
    }
    public static void showBanner(){
        setBannerShow(true);
    }
    public static void hideBanner2(){
        setBannerShow2(false);
    }
    public static void showBanner2() {
        setBannerShow2(true);
    }
    private static void loadBanner(){
        if(bannerAd != null) {
            Log.i(TAG, "加载并banner----> " + "1000009111");
            bannerAd.showAd("1000009111");
        }
    }
    private static void loadBanner2(){
        if(bannerAd2 != null) {
            Log.i(TAG, "加载并banner2----> " + "1000009111");
            bannerAd2.showAd("1000009111");
        }
    }
    /**
     * The flag is recorded even while bannerAd is null, so a later onAdReady keeps the banner
     * hidden or leaves it shown as asked.
     */
    public static void setBannerShow(boolean show){
        mBannerIsShow = show;
        if(bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + show);
            bannerAd.setVisibility(show);
        }
    }
    public static void setBannerShow2(boolean show){
        mBannerIsShow2 = show;
        if(bannerAd2 != null) {
            Log.i(TAG, "设置banner2广告Visibility：" + show);
            bannerAd2.setVisibility(show);
        }
    }

    /**
     * Exposes the time of the last full-screen ad show, the same value the AD_4 cool-down is
     * measured from.
     */
    public static long getLastTime() {
        return lastTime;
    }

    // 贴片广告Icon
    public static void showIcon(){
        setInfeedShow(true);
    }
    /**
     * Same load-then-show pattern as the feeds; the icon stays hidden until showIcon.
     */
    public static void loadInfeedAd(){
        if(iconfeedAd != null) {
            Log.i(TAG, "加载并展示贴片----> " + "1000006274");
            iconfeedAd.loadAd("1000006274");
            iconfeedAd.showAd("1000006274");
        }
    }
    public static void setInfeedShow(boolean show){
        mInfeedIsShow = show;
        if(iconfeedAd != null) {
            Log.i(TAG, "设置infeedicon广告Visibility：" + show);
            iconfeedAd.setVisibility(show);
        }
    }
    public static void hideIcon(){
        setInfeedShow(false);
    }

    //hn sdk login 只做了回调，未设置玩家数据
    public static void login(final Activity activity) {
        // The login result is only logged; no user data is kept and no ad state depends on it.
        HNCUnionSDK.login(activity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * Any non-zero AD_7, including negative values, enables ads. In this class only the
     * auto-interstitial task consults it.
     */
    public static boolean isShowAd() {
        int adSwitch = CustomEvents.getEventSwitch("AD_7");
        Log.i(TAG, "--CustomEvents AD_7: "+adSwitch+" AD_7值为0时，除激励视频以外所有广告关");
        return adSwitch != 0 ;
    }

    /**
     * Posts the SDK quit flow to the UI thread. Cancelling leaves the game running; confirming
     * finishes the activity and then ends the process, so nothing after it gets to run.
     */
    public static void exitGame(final Activity activity) {
        Log.i(TAG, "--CustomEvents exitGame");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HNCUnionSDK.quit(activity, new IHNQuitResultListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onQuit() {
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });
            }
        });
    }

    /**
     * Empty; init calls it last and it changes no state.
     */
    private static void initTD() {

    }

    /**
     * Empty, so pausing leaves every flag and pending handler post as it was; isPause is never
     * set.
     */
    public static void onPause(){
    }

    /**
     * Empty as well: resuming neither reloads slots nor restores visibility.
     */
    public static void onResume(){
    }

}

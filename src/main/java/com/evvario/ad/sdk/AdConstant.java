/*
 * Gathers the ad slot IDs and UMENG_APPKEY as public static final String constants, which are
 * inlined into any class that reads them, so changing a value means recompiling those classes.
 */
package com.evvario.ad.sdk;

public class AdConstant {


    //开屏全屏
    public static final String AD_SPLASH_ID =  "YOUR_SPLASH_AD_ID";

    public static final String AD_REWARDVIDEO_1 = "YOUR_REWARD_VIDEO_AD_ID_1";
    public static final String AD_REWARDVIDEO_2 = "YOUR_REWARD_VIDEO_AD_ID_2";

    /**
     * All three interstitial constants hold the same string, so comparing them by value cannot
     * tell them apart.
     */
    public static final String AD_INTERSTITIAL_ID_1 = "YOUR_INTERSTITIAL_AD_ID";
    public static final String AD_INTERSTITIAL_ID_2 = "YOUR_INTERSTITIAL_AD_ID";
    public static final String AD_INTERSTITIAL_ID_3 = "YOUR_INTERSTITIAL_AD_ID";

    public static final String AD_FULLVIDEO_ID =  "YOUR_FULL_VIDEO_AD_ID" ;
    /**
     * Both banner constants hold equal strings, as do the two feed constants.
     */
    public static final String AD_BANNER_ID_1 = "YOUR_BANNER_AD_ID";
    public static final String AD_BANNER_ID_2 = "YOUR_BANNER_AD_ID";

    public static final String AD_FEED_ID_1 = "YOUR_FEED_AD_ID";
    public static final String AD_FEED_ID_2 = "YOUR_FEED_AD_ID";

    public static final String AD_ICON_FEED_ID = "YOUR_ICON_FEED_AD_ID";




    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";



}

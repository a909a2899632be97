/*
 * Robolectric tests of the calls the game's scripts make on AdInterface, each after a fresh launch
 * of MainActivity with chosen switches. Time moves only through idle, so HNAd's 5 s play and the
 * ad code's delays run the same way on every run. The tests look up HNAd objects by type and
 * creation index to see what is ready, visible and shown. They cover the drop of a repeated
 * full-screen call, the wait while another full-screen ad plays, feed, banner and icon visibility,
 * load retries, the splash start and what AD_7 turns off.
 */
package com.evvario.ad;

import static com.android.main.AdTestSupport.idle;
import static com.android.main.AdTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.main.MainActivity;
import com.evvario.ad.sdk.GameSplashActivity;
import com.evvario.ad.sdk.RewardCallback;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The calls the game's scripts make, on MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {

    /** Ads on; the auto interstitial waits 10 minutes, past the end of each test. */
    private static final String ADS_ON = "{\"AD_7\":1,\"AD_3\":600}";

    /**
     * The index is creation order within the type, so index 1 of REWARDVIDEO is the second reward
     * slot made at start-up. get throws when fewer slots were made.
     */
    private static HNAd ad(HNAdType type, int index) {
        return HNAd.made(type).get(index);
    }

    /** What the game hears back from a reward video. */
    private static class Reward implements RewardCallback {
        int fails = 0;
        /**
         * Stays null until onClose, so null tells "never closed" apart from "closed without
         * reward".
         */
        Boolean closed = null;

        @Override
        public void onFail() {
            fails++;
        }

        @Override
        public void onClose(boolean rewarded) {
            closed = rewarded;
        }
    }

    @Test
    public void rewardedVideoRewardsAWatchedVideoAndDropsASecondCallWithin3s() throws Exception {
        launch(ADS_ON);
        // Two seconds let the loads started at launch report ready before the first call.
        idle(2);
        Reward first = new Reward();
        Reward second = new Reward();

        AdInterface.ShowRewardedVideo(first);
        // Made right after the first call, so the test expects it to hear nothing at all, neither
        // a failure nor a close.
        AdInterface.ShowRewardedVideo(second);
        // Five seconds equal HNAd.PLAY_MILLIS, enough for the first video to play, reward and
        // close.
        idle(5);

        assertEquals(Boolean.TRUE, first.closed);
        assertEquals(0, first.fails);
        assertNull(second.closed);
        assertEquals(0, second.fails);
    }

    @Test
    public void rewardedVideoFailsWithNoFill() throws Exception {
        launch(ADS_ON);
        // From here on, every loadAd posts onAdFailed with ERROR_NO_FILL instead of making the
        // slot ready.
        HNAd.setNoFill(true);
        idle(2);
        Reward reward = new Reward();

        AdInterface.ShowRewardedVideo(reward);
        idle(5);

        // Requires only that at least one failure was reported, not an exact count.
        assertTrue(reward.fails > 0);
        assertNull(reward.closed);
    }

    @Test
    public void fullVideoShowsAndIsDroppedWithin3s() throws Exception {
        launch(ADS_ON);
        idle(2);
        HNAd fullVideo = ad(HNAdType.FULLVIDEO, 0);

        AdInterface.ShowInterstitial("1");
        // Visible at once: HNAd changes its state synchronously, and only the listener calls go
        // through the looper.
        assertTrue(fullVideo.isVisible());
        idle(5);
        // Five seconds of looper time have passed and the slot is ready again, but almost no real
        // time has. The repeated call is still expected to be dropped, leaving one shown id.
        assertTrue(fullVideo.isReady());
        AdInterface.ShowInterstitial("1");

        assertEquals(1, fullVideo.shownIds().size());
    }

    @Test
    public void fullScreenAdsWaitWhileARewardVideoOrAnInterstitialShows() throws Exception {
        launch(ADS_ON);
        idle(2);
        HNAd fullVideo = ad(HNAdType.FULLVIDEO, 0);
        HNAd interstitial = ad(HNAdType.INTERSTITIAL, 0);

        AdInterface.ShowRewardedVideo(new Reward());
        // One second in, the reward video is still inside its 5 s play, so both full-screen calls
        // are expected to do nothing.
        idle(1);
        AdInterface.ShowInterstitial("1");
        AdInterface.ShowInterstitial("1-1");
        assertTrue(fullVideo.shownIds().isEmpty());
        assertTrue(interstitial.shownIds().isEmpty());

        idle(5);
        // The reward video started at 2 s and closed at 7 s. At 8 s the interstitial may show, and
        // the call straight after it is dropped.
        AdInterface.ShowInterstitial("1-1");
        idle(1);
        assertTrue(interstitial.isVisible());
        AdInterface.ShowInterstitial("1-1");
        assertEquals(1, interstitial.shownIds().size());
    }

    @Test
    public void nativeFeedShowsUntilHideNative() throws Exception {
        launch(ADS_ON);
        HNAd feed = ad(HNAdType.FEED, 0);

        // Type 2 is expected to show the first feed slot. A feed has no timer and stays on screen,
        // unlike a full-screen ad.
        AdInterface.ShowInterstitial("2");
        assertTrue(feed.isVisible());

        AdInterface.hideNative();
        assertFalse(feed.isVisible());
    }

    @Test
    public void secondRewardVideoShowsByItselfOnceWhenItFirstLoads() throws Exception {
        // AD_1 at 1 lets the second reward video show by itself. AD_3 at 600 keeps the auto
        // interstitial out of the test.
        launch("{\"AD_7\":1,\"AD_1\":1,\"AD_3\":600}");
        HNAd rewardVideo2 = ad(HNAdType.REWARDVIDEO, 1);

        idle(2);
        assertTrue(rewardVideo2.isVisible());
        idle(10);

        // It is ready again after its play yet was shown once, so the automatic show does not
        // repeat when the slot reloads.
        assertTrue(rewardVideo2.isReady());
        assertEquals(1, rewardVideo2.shownIds().size());
    }

    @Test
    public void secondRewardVideoIsBlockedByAd1At0() throws Exception {
        launch(ADS_ON);
        HNAd rewardVideo2 = ad(HNAdType.REWARDVIDEO, 1);
        idle(2);

        // With AD_1 absent, and so read as 0, type 4 is expected to leave the ready second reward
        // video unshown.
        AdInterface.ShowInterstitial("4");

        assertTrue(rewardVideo2.isReady());
        assertTrue(rewardVideo2.shownIds().isEmpty());
    }

    @Test
    public void secondRewardVideoRetriesAFailedLoadTwice2sApart() throws Exception {
        launch("{\"AD_7\":1,\"AD_1\":1,\"AD_3\":600}");
        HNAd.setNoFill(true);

        idle(2);
        assertEquals(1, failedLoadsOfRewardVideo2());
        idle(2);
        assertEquals(2, failedLoadsOfRewardVideo2());
        idle(2);
        assertEquals(3, failedLoadsOfRewardVideo2());
        // One failed load at 2 s, then a retry every 2 s up to three in all. Twenty more seconds
        // add none, so there are two retries at most.
        idle(20);
        assertEquals(3, failedLoadsOfRewardVideo2());
    }

    private static long failedLoadsOfRewardVideo2() {
        // Counts the lines under the AdsManager-xNative tag that start with the rewardVideo_2
        // failure prefix.
        return ShadowLog.getLogsForTag("AdsManager-xNative").stream()
                .filter(item -> item.msg.startsWith("rewardVideo_2 onAdFailed")).count();
    }

    @Test
    public void splashStartsWithAd3At100AndNeverWithAd3At0() throws Exception {
        MainActivity game = launch("{\"AD_7\":1,\"AD_3\":100}");
        AdInterface.ShowInterstitial("3-2");
        // ShadowActivity records started intents without running them, so this returns the splash
        // intent or null.
        Intent splash = shadowOf(game).getNextStartedActivity();
        assertEquals(GameSplashActivity.class.getName(), splash.getComponent().getClassName());

        // The second launch resets static state first. With AD_3 at 0, the same call is expected
        // to start nothing.
        game = launch("{\"AD_7\":1,\"AD_3\":0}");
        AdInterface.ShowInterstitial("3-2");
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void ad7At0TurnsEveryAdOffButTheRewardVideo() throws Exception {
        // Every other switch holds a value that would show ads, so only AD_7 at 0 can explain them
        // staying hidden. AD_3 at 5 puts the auto interstitial inside the 50 s wait.
        launch("{\"AD_7\":0,\"AD_1\":1,\"AD_3\":5,\"AD_4\":0,\"AD_5\":100}");
        idle(2);
        Reward reward = new Reward();

        AdInterface.ShowInterstitial("1");
        AdInterface.ShowInterstitial("1-1");
        AdInterface.ShowInterstitial("2");
        AdInterface.ShowInterstitial("3");
        AdInterface.ShowInterstitial("4");
        AdInterface.showBanner(0);
        AdInterface.showNative("1");
        AdInterface.showInGameIconAd();
        AdInterface.ShowRewardedVideo(reward);
        // Fifty seconds pass the 20 s and 45 s marks by which other tests see the banner and the
        // icon appear, plus several 5 s plays.
        idle(50);

        assertEquals(Boolean.TRUE, reward.closed);
        for (HNAdType type : new HNAdType[] {HNAdType.FULLVIDEO, HNAdType.INTERSTITIAL}) {
            assertTrue(ad(type, 0).shownIds().isEmpty());
        }
        // Index 1 is the slot that shows by itself with AD_1 at 1, and it too must stay unshown.
        assertTrue(ad(HNAdType.REWARDVIDEO, 1).shownIds().isEmpty());
        for (HNAdType type : new HNAdType[] {HNAdType.FEED, HNAdType.BANNER, HNAdType.ICON}) {
            for (HNAd ad : HNAd.made(type)) {
                assertFalse(ad.isVisible());
            }
        }
    }

    @Test
    public void bannerComesWithItsLoopAndMakesWayForTheNativeFeed() throws Exception {
        launch(ADS_ON);
        HNAd banner = ad(HNAdType.BANNER, 0);
        HNAd feed = ad(HNAdType.FEED, 0);
        assertFalse(banner.isVisible());

        // The banner is hidden at launch and is expected to be on screen within 20 s.
        idle(20);
        assertTrue(banner.isVisible());
        AdInterface.hideBanner();
        assertFalse(banner.isVisible());
        AdInterface.showBanner(0);
        assertTrue(banner.isVisible());

        AdInterface.showNative("1");
        assertTrue(feed.isVisible());
        // A feed and the banner are not expected on screen together: the feed hides the banner.
        assertFalse(banner.isVisible());

        AdInterface.hideNative();
        assertFalse(feed.isVisible());
        // Hiding the feed brings the banner back. setVisibility can do that because the banner has
        // already shown once.
        assertTrue(banner.isVisible());
    }

    @Test
    public void secondFeedShowsUntilHideNative() throws Exception {
        launch(ADS_ON);
        HNAd feed2 = ad(HNAdType.FEED, 1);
        assertFalse(feed2.isVisible());

        // Type 3 is expected to use the second feed slot, at index 1, not the first.
        AdInterface.ShowInterstitial("3");
        assertTrue(feed2.isVisible());

        AdInterface.hideNative();
        assertFalse(feed2.isVisible());
    }

    @Test
    public void iconLoopShowsTheIconWithAd5At100() throws Exception {
        launch("{\"AD_7\":1,\"AD_3\":600,\"AD_5\":100}");
        HNAd icon = ad(HNAdType.ICON, 0);
        assertFalse(icon.isVisible());

        idle(45);
        assertTrue(icon.isVisible());
        // Forty-five seconds pass the icon loop's first show with AD_5 at 100. The first shown id
        // must be the icon's fixed id.
        assertEquals("1000006274", icon.shownIds().get(0));

        AdInterface.hideIngameIconAd();
        assertFalse(icon.isVisible());
    }

    @Test
    public void iconNeverShowsWithAd5At0() throws Exception {
        launch("{\"AD_7\":1,\"AD_3\":600,\"AD_5\":0}");

        // The test both calls directly and waits, so neither path may show the icon with AD_5 at
        // 0.
        AdInterface.showInGameIconAd();
        idle(45);

        assertFalse(ad(HNAdType.ICON, 0).isVisible());
    }
}

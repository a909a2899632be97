/*
 * Robolectric tests of AdManager's timed automatic interstitial and of its feed hiding, each after
 * a fresh launch. AD_3 gives the seconds before the auto interstitial, AD_4 a cool-down after
 * another full-screen ad, and stopAutoInterstitialAd cancels the timer. Looper time is advanced
 * with idle so each check lands on an exact second.
 */
package com.evvario.ad.sdk;

import static com.android.main.AdTestSupport.idle;
import static com.android.main.AdTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private static List<String> interstitialsShown() {
        return HNAd.made(HNAdType.INTERSTITIAL).get(0).shownIds();
    }

    @Test
    public void autoInterstitialShowsAd3SecondsAfterStart() throws Exception {
        launch("{\"AD_7\":1,\"AD_3\":10,\"AD_4\":0}");

        idle(9);
        assertTrue(interstitialsShown().isEmpty());
        // With AD_3 at 10, nothing shows at 9 s. The interstitial with AD_INTERSTITIAL_ID_2 shows
        // exactly at 10 s.
        idle(1);
        assertEquals(Collections.singletonList(AdConstant.AD_INTERSTITIAL_ID_2), interstitialsShown());
    }

    @Test
    public void autoInterstitialWaitsOutTheAd4CoolDown() throws Exception {
        // Reward video 2 shows by itself 2 s after start: the 30 s cool-down starts there.
        launch("{\"AD_7\":1,\"AD_1\":1,\"AD_3\":10,\"AD_4\":30}");

        // At 11 s the 10 s mark has passed, but the 30 s cool-down from the reward video at about
        // 2 s runs to about 32 s, so no interstitial shows.
        idle(11);

        assertEquals(1, HNAd.made(HNAdType.REWARDVIDEO).get(1).shownIds().size());
        assertTrue(interstitialsShown().isEmpty());
    }

    @Test
    public void stoppedAutoInterstitialNeverShows() throws Exception {
        launch("{\"AD_7\":1,\"AD_3\":10,\"AD_4\":0}");

        AdManager.stopAutoInterstitialAd();
        idle(11);

        assertTrue(interstitialsShown().isEmpty());
    }

    @Test
    public void hideNativeHidesTheFeedItsTypeNames() throws Exception {
        launch("{\"AD_7\":1}");
        HNAd feed = HNAd.made(HNAdType.FEED).get(0);
        HNAd feed2 = HNAd.made(HNAdType.FEED).get(1);
        // Both feeds are placed first, with null arguments, so each hideNative type can be seen
        // acting alone.
        AdManager.showNative(null);
        AdManager.showNative2(null);

        // Type 3 is expected to hide neither feed, type 2 only the second and type 1 the first.
        AdManager.hideNative(3);
        assertTrue(feed.isVisible() && feed2.isVisible());
        AdManager.hideNative(2);
        assertTrue(feed.isVisible() && !feed2.isVisible());
        AdManager.hideNative(1);
        assertTrue(!feed.isVisible() && !feed2.isVisible());
    }
}

package com.evvario.ad;

import static com.android.main.AdTestSupport.idle;
import static com.android.main.AdTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calls the game's scripts make, on MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {

    private static final String ADS_ON = "{\"AD_7\":1}";

    private static HNAd ad(HNAdType type, int index) {
        return HNAd.made(type).get(index);
    }

    @Test
    public void bannerComesWithItsLoopAndMakesWayForTheNativeFeed() throws Exception {
        launch(ADS_ON);
        HNAd banner = ad(HNAdType.BANNER, 0);
        HNAd feed = ad(HNAdType.FEED, 0);
        assertFalse(banner.isVisible());

        idle(20);
        assertTrue(banner.isVisible());
        AdInterface.hideBanner();
        assertFalse(banner.isVisible());
        AdInterface.showBanner(0);
        assertTrue(banner.isVisible());

        AdInterface.showNative("1");
        assertTrue(feed.isVisible());
        assertFalse(banner.isVisible());

        AdInterface.hideNative();
        assertFalse(feed.isVisible());
        assertTrue(banner.isVisible());
    }

    @Test
    public void secondFeedShowsUntilHideNative() throws Exception {
        launch(ADS_ON);
        HNAd feed2 = ad(HNAdType.FEED, 1);
        assertFalse(feed2.isVisible());

        AdInterface.ShowInterstitial("3");
        assertTrue(feed2.isVisible());

        AdInterface.hideNative();
        assertFalse(feed2.isVisible());
    }

    @Test
    public void iconLoopShowsTheIconWithAd5At100() throws Exception {
        launch("{\"AD_7\":1,\"AD_5\":100}");
        HNAd icon = ad(HNAdType.ICON, 0);
        assertFalse(icon.isVisible());

        idle(45);
        assertTrue(icon.isVisible());
        assertEquals("1000006274", icon.shownIds().get(0));

        AdInterface.hideIngameIconAd();
        assertFalse(icon.isVisible());
    }

    @Test
    public void iconNeverShowsWithAd5At0() throws Exception {
        launch("{\"AD_7\":1,\"AD_5\":0}");

        AdInterface.showInGameIconAd();
        idle(45);

        assertFalse(ad(HNAdType.ICON, 0).isVisible());
    }
}

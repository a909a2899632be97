/*
 * Checks that GameSplashActivity shows AdConstant.AD_SPLASH_ID and finishes on both listener
 * exits. It finishes once the 5 s play ends and the ad is dismissed, and at once when loading
 * fails with no fill.
 */
package com.evvario.ad.sdk;

import static com.android.main.AdTestSupport.freshProcess;
import static com.android.main.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    @Test
    public void closesWhenTheSplashAdEnds() throws Exception {
        freshProcess();
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        idle(1);

        assertEquals(AdConstant.AD_SPLASH_ID, HNAd.made(HNAdType.SPLASH).get(0).shownIds().get(0));
        assertFalse(splash.isFinishing());

        // At 1 s the ad is still inside its 5 s play. Five more seconds pass its end, and the
        // dismissal finishes the activity.
        idle(5);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closesWhenTheSplashAdFails() throws Exception {
        freshProcess();
        HNAd.setNoFill(true);
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // idle(0) is enough here, because running the posted onAdFailed is what finishes the
        // activity.
        idle(0);

        assertTrue(splash.isFinishing());
    }
}

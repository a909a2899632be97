/*
 * Robolectric tests of start-up and the back key through MainActivity. Each launch goes through
 * AdTestSupport.launch, which resets static ad state and sets the service's custom data before the
 * activity is built, so no state leaks from one test to the next. The checks cover the switches
 * read from that data, the log line each init branch writes, and what follows the back key for
 * each quit choice set on HNCUnionSDK.
 */
package com.android.main;

import static com.android.main.AdTestSupport.idle;
import static com.android.main.AdTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startWithCustomDataTurnsTheSwitchesOn() throws Exception {
        MainActivity activity = launch("{\"AD_7\":1,\"AD_0\":2,\"AD_3\":30}");

        assertSame(activity, MainActivity.mActivity);
        // An exact match on this message under the MainActivity tag shows that the onSuccess
        // branch ran.
        assertTrue(logged("ads ready"));
        assertTrue(AdManager.isShowAd());
        assertTrue(AdInterface.isOpenOtherLevel());
        assertFalse(AdInterface.isUnLockAll());
        assertEquals(30, CustomEvents.getEventSwitch("AD_3"));
        // AD_9 is absent from the data, so getEventSwitch falls back to its default of 0.
        assertEquals(0, CustomEvents.getEventSwitch("AD_9"));
    }

    @Test
    public void startWithoutCustomDataLeavesTheAdsOff() throws Exception {
        // null means the service has no custom data, so init is expected to take the showAdFail
        // branch and leave every ad flag off.
        launch(null);

        assertTrue(logged("ads unavailable: no custom data"));
        assertFalse(AdManager.isShowAd());
        assertFalse(AdInterface.isOpenOtherLevel());
    }

    /**
     * Scans Robolectric's captured log for the MainActivity tag only and needs a whole-message
     * match, not a prefix.
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    @Test
    public void customDataThatIsNotJsonTurnsEverySwitchOff() {
        // Valid data is loaded first to show that a bad string replaces the old switches instead
        // of keeping them: AD_7 drops from 1 to 0.
        CustomEvents.initCustomEvents("{\"AD_7\":1}");
        CustomEvents.initCustomEvents("AD_7=1");

        assertEquals(0, CustomEvents.getEventSwitch("AD_7"));
    }

    @Test
    public void backKeyThenCancelKeepsTheGameRunning() throws Exception {
        MainActivity activity = launch("{\"AD_7\":1}");
        HNCUnionSDK.setQuitChosen(false);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1);

        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void backKeyThenQuitFinishesTheActivityAndEndsTheProcess() throws Exception {
        MainActivity activity = launch("{\"AD_7\":1}");
        HNCUnionSDK.setQuitChosen(true);
        // System.exit is turned into a SecurityException so the test JVM survives and the exit
        // status can be checked. checkPermission is emptied so every other permission check still
        // passes.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle(1);
            // Reached only when nothing called System.exit during the key press and the idled
            // second.
            fail("the process was not ended");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so later tests run with the original security manager even when
            // an assertion fails.
            System.setSecurityManager(before);
        }
        // The quit path must also call finish() on the activity, not only end the process.
        assertTrue(activity.isFinishing());
    }
}

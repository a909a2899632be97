package com.android.main;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/** Starts the game as Android does, each test in a fresh state. */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    /**
     * Robolectric keeps static fields from one test to the next: this puts the ad front and the
     * stand-in back to what a new process has.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[] {AdManager.class, AdInterface.class}) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)
                        || t == Handler.class || t == Runnable.class || t == Object.class) {
                    continue;
                }
                f.setAccessible(true);
                f.set(null, t == boolean.class ? (Object) false
                        : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : null);
            }
        }
        Field ready = AdManager.class.getDeclaredField("isRewardVideoAd_2_Ready");
        ready.setAccessible(true);
        ready.set(null, true);
        CustomEvents.initCustomEvents("{}");
        MainActivity.mActivity = null;
        HNAd.reset();
        HNCUnionSDK.setCustomData(null);
        HNCUnionSDK.setQuitChosen(false);
    }

    /** Launches MainActivity with this custom data on the service (null for none) and lets it answer. */
    public static MainActivity launch(String customData) throws ReflectiveOperationException {
        freshProcess();
        HNCUnionSDK.setCustomData(customData);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /** Runs what the main looper has due in the next seconds. */
    public static void idle(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

/*
 * A walk-through that asserts nothing: it starts MainActivity with every switch set, then makes a
 * game script's calls in order and prints each step and the ads on screen. Most full-screen steps
 * idle the looper 6 s so the 5 s play of HNAd.PLAY_MILLIS ends before the next call. The steps
 * depend on each other's state: the native and banner steps build on what the previous call left
 * visible, and the splash is built from the intent the game started.
 */
package com.android.main;

import static com.android.main.AdTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.GameSplashActivity;
import com.evvario.ad.sdk.RewardCallback;
import com.game.ch.TranslateCH;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): Android launches MainActivity, the ad service sends its switches, then the
 * game engine's scripts make their calls on AdInterface and TranslateCH. The log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws InterruptedException {
        // Sends Robolectric's log to standard output so the ad code's own messages appear between
        // the printed steps.
        ShadowLog.stream = System.out;
        HNCUnionSDK.setCustomData("{\"AD_0\":1,\"AD_1\":1,\"AD_3\":100,\"AD_4\":30,\"AD_5\":100,\"AD_7\":1}");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Eight seconds covers reward video 2 showing by itself at about 2 s plus its 5 s play, so
        // the screen is free before the first call.
        idle(8);

        step("full video");
        AdInterface.ShowInterstitial("1");
        idle(6);
        step("interstitial");
        AdInterface.ShowInterstitial("1-1");
        idle(6);
        step("reward video 1");
        AdInterface.ShowRewardedVideo(new RewardCallback() {
            @Override
            public void onFail() {
                System.out.println("game: no reward video");
            }

            @Override
            public void onClose(boolean rewarded) {
                System.out.println("game: reward video closed, rewarded=" + rewarded);
            }
        });
        idle(6);
        step("reward video 2 (it showed by itself when it first loaded; calls within 3 s are dropped)");
        // Waits just past the 3 s named in the step label. Only wall-clock time moves here,
        // because the looper is not idled.
        Thread.sleep(3100);
        AdInterface.ShowInterstitial("4");
        idle(6);
        step("native feed 1 (hides the banner)");
        // The banner is shown first so the next report shows showNative taking its place.
        AdInterface.showBanner(0);
        report();
        AdInterface.showNative("1");
        report();
        AdInterface.hideNative();
        report();
        step("native feed 2");
        AdInterface.ShowInterstitial("3");
        report();
        AdInterface.hideNative();
        report();
        step("banner");
        AdInterface.hideBanner();
        report();
        AdInterface.showBanner(0);
        report();
        AdInterface.hideBanner();
        report();
        step("icon");
        AdInterface.showInGameIconAd();
        report();
        AdInterface.hideIngameIconAd();
        report();
        step("splash");
        AdInterface.ShowInterstitial("3-2");
        // ShowInterstitial("3-2") only records an intent, because Robolectric does not start the
        // activity. The splash is therefore built here from that intent.
        Intent splash = shadowOf(game).getNextStartedActivity();
        Robolectric.buildActivity(GameSplashActivity.class, splash).setup();
        idle(1);
        report();
        // The first second shows the splash in the report. Five more pass its 5 s play, so it is
        // dismissed and finishes.
        idle(5);

        step("text");
        // The inputs cover a tag and a trailing newline, an ellipsis, a day number, a version
        // string and text with no entry.
        for (String text : new String[] {"<b>PLAY NOW</b>\n", "LOADING...", "DAY 12", "Ver 1.0.3", "Unknown words"}) {
            System.out.println("game: getText(" + text.replace("\n", "\\n") + ") = " + TranslateCH.getText(text));
        }
    }

    private static void step(String name) {
        System.out.println("---- game: " + name);
    }

    /**
     * For each ad type, lists every HNAd made that is visible now, with the ids it has shown, so
     * each printed line reflects the state after the call before it.
     */
    private static void report() {
        StringBuilder onScreen = new StringBuilder("ads on screen:");
        for (HNAdType type : HNAdType.values()) {
            for (HNAd ad : HNAd.made(type)) {
                if (ad.isVisible()) onScreen.append(' ').append(type).append(ad.shownIds());
            }
        }
        System.out.println(onScreen);
    }
}

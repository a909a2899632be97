/*
 * Stand-in for the HN union ad and sign-in SDK, which no registry serves: not the real SDK.
 */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

/**
 * Answers on the main looper, as the service would. The custom data and the player's choice in the
 * quit dialog are set on the stand-in.
 */
public class HNCUnionSDK {
    /** Sent to onFail while no custom data is set. */
    public static final String NO_CUSTOM_DATA = "-1";

    private static String customData;
    private static boolean quitChosen;

    /** The custom-data text the service sends, or null for none. */
    public static void setCustomData(String data) {
        customData = data;
    }

    /** What the player picks in the quit dialog: true quits, false cancels. */
    public static void setQuitChosen(boolean quit) {
        quitChosen = quit;
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        final String data = customData;
        post(() -> {
            if (data != null) {
                listener.onSuccess(data);
            } else {
                listener.onFail(NO_CUSTOM_DATA);
            }
        });
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        post(() -> listener.onSuccess(new UserInfo()));
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        final boolean quit = quitChosen;
        post(() -> {
            if (quit) {
                listener.onQuit();
            } else {
                listener.onCancel();
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

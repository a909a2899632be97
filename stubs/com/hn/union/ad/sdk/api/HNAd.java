/*
 * Stand-in for the HN union ad and sign-in SDK, which no registry serves: not the real SDK.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad slot. Its state changes at once and its listener is called on the main looper. A full-screen
 * ad plays for PLAY_MILLIS, then closes; a banner, feed or icon stays on screen until hidden. Each
 * ad made is kept, so a test or the example can see what is ready, visible and shown.
 */
public class HNAd {
    public static final long PLAY_MILLIS = 5000;
    public static final int ERROR_NO_FILL = 20001;

    private static final List<HNAd> made = new ArrayList<>();
    private static boolean noFill = false;

    private final IHNAdListener listener;
    private final HNAdType type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> shownIds = new ArrayList<>();
    private boolean ready = false;
    private boolean placed = false;
    private boolean visible = false;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
        made.add(this);
    }

    /** While set, every load fails as the network would with no ad to give. */
    public static void setNoFill(boolean none) {
        noFill = none;
    }

    /** The ads of this type made since the last reset, oldest first. */
    public static List<HNAd> made(HNAdType type) {
        List<HNAd> found = new ArrayList<>();
        for (HNAd ad : made) {
            if (ad.type == type) found.add(ad);
        }
        return found;
    }

    /** Forgets the ads made and gives fill again. */
    public static void reset() {
        made.clear();
        noFill = false;
    }

    public void loadAd(String adId) {
        if (noFill) {
            handler.post(() -> listener.onAdFailed(new HNAdError(ERROR_NO_FILL, "no fill for " + adId)));
            return;
        }
        ready = true;
        handler.post(listener::onAdReady);
    }

    public void showAd(String adId) {
        if (!ready) {
            loadAd(adId);
            if (!ready) return;
        }
        shownIds.add(adId);
        handler.post(listener::onAdShow);
        if (type.fullScreen) {
            ready = false;
            visible = true;
            handler.postDelayed(() -> {
                visible = false;
                if (type == HNAdType.REWARDVIDEO) listener.onAdReward();
                listener.onAdDismissed();
            }, PLAY_MILLIS);
        } else {
            placed = true;
            visible = true;
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows or hides an ad already placed on screen; one that never showed stays hidden. */
    public void setVisibility(boolean show) {
        visible = show && placed;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<String> shownIds() {
        return shownIds;
    }
}

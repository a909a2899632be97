/*
 * Stand-in for the HN union ad and sign-in SDK, which no registry serves: not the real SDK.
 */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    INTERSTITIAL(true), REWARDVIDEO(true), FULLVIDEO(true), SPLASH(true), FEED(false), BANNER(false), ICON(false);

    /** A full-screen ad plays to its end and closes; the others stay on screen until hidden. */
    final boolean fullScreen;

    HNAdType(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}

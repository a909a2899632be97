package com.evvario.ad.sdk;

public interface RewardCallback {
    void onFail();

    /**
     * Called when the video closes; rewarded is true when it played to its reward.
     */
    void onClose(boolean rewarded);
}

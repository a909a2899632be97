/*
 * Stand-in for the HN union ad and sign-in SDK, which no registry serves: not the real SDK.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String response);

    void onFail(String errCode);
}

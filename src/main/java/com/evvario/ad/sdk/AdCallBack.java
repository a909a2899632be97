/*
 * Reports ad start-up: onSuccess when ads may run, otherwise showAdFail.
 */
package com.evvario.ad.sdk;

public interface AdCallBack {
    void onSuccess();

    void showAdFail();
}

/*
 * Starts the ad front when the activity is created and forwards pause, resume and the back key to
 * AdManager. onCreate stores the activity in the static mActivity and then calls AdManager.init.
 * The init callback takes one of two branches. In onSuccess it starts the banner, the icon ad and
 * the automatic interstitial. In showAdFail it only logs that no custom data came.
 */
package com.android.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;

/**
 * The game's activity: starts the ads and hands pause, resume and the back key to AdManager.
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    public static Activity mActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AdManager.init(this, new AdCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "ads ready");
                AdInterface.autoShowBanner();
                AdInterface.autoIconAd();
                AdManager.autoShowInterstitialAd();
            }

            @Override
            public void showAdFail() {
                Log.i(TAG, "ads unavailable: no custom data");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdManager.exitGame(this);
            // Returning true consumes the key, so the default back handling does not run and
            // AdManager.exitGame alone decides what happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

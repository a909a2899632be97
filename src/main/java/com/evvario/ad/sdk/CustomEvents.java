package com.evvario.ad.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The switches the ad service sends as custom data: a JSON object of switch name to whole number,
 * such as {"AD_7":1,"AD_3":30}.
 */
public class CustomEvents {

    private static final String TAG = "CustomEvents";

    private static JSONObject mSwitches = new JSONObject();

    public static void initCustomEvents(String response) {
        try {
            mSwitches = new JSONObject(response);
        } catch (JSONException e) {
            Log.e(TAG, "custom data is not JSON: " + response, e);
            mSwitches = new JSONObject();
        }
    }

    /**
     * The switch's number, or 0 when the data lacks it.
     */
    public static int getEventSwitch(String name) {
        return mSwitches.optInt(name, 0);
    }
}

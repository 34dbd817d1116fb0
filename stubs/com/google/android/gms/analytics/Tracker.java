/*
 * Stand-in for Google Analytics' Tracker (no registry here serves the library): send() writes the
 * hit, with the fields set on this tracker, to android.util.Log instead of the network.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
    static final String TAG = "GoogleAnalytics";
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    Tracker(String trackingId) {
        fields.put("trackingId", trackingId);
    }

    public void setScreenName(String screenName) {
        fields.put("screenName", screenName);
    }

    public void setAppVersion(String appVersion) {
        fields.put("appVersion", appVersion);
    }

    public void setScreenResolution(int width, int height) {
        fields.put("screenResolution", width + "x" + height);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<String, String>(fields);
        hit.putAll(params);
        Log.i(TAG, "hit " + hit);
    }
}

// Stand-in for the Tenjin attribution SDK: it sends nothing, logs each connect and event with its
// API key, and attributes no install.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

public class TenjinSDK {
    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void connect() {
        Log.i("TenjinSDK", "connect " + apiKey);
    }

    public void eventWithName(String name) {
        Log.i("TenjinSDK", "event " + name + " " + apiKey);
    }

    public void getAttributionInfo(AttributionCallback callback) {
        callback.onSuccess(Collections.emptyMap());
    }

    public interface AttributionCallback {
        void onSuccess(Map<String, String> attributionInfo);
    }
}

/*
 * Bridges a Flutter method channel named tap_tenjin_plugin to the Tenjin SDK. initNative registers
 * a handler that sends the init, eventWithName and connect calls to static methods, which share
 * the stored API key and applicationContext. The context must be assigned before those calls. init
 * must run first for events to be sent, since the key is only saved there.
 */
package com.dalnonia.dreamai.dream_ai;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tenjin.android.TenjinSDK;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class TapTenjinSDK {
    /**
     * Null until initTenjin stores the key passed from Dart; sendTenjinEvent drops events while it
     * is null or empty.
     */
    private static String tenjinKey = null;
    private static final String TAG = "TapTenjinSDK";
    private static MethodChannel methodChannel;
    public static Context applicationContext;

    public static void initNative(BinaryMessenger binaryMessenger) {
        methodChannel = new MethodChannel(binaryMessenger, "tap_tenjin_plugin");
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                try {
                    // Any method name, including unmatched ones, gets an empty-string success
                    // reply unless an exception is thrown first.
                    if (call.method.equals("init")) {
                        initTenjin((String) call.arguments);
                    } else if (call.method.equals("eventWithName")) {
                        // eventWithName expects a map whose name entry holds the event name.
                        Map map = (Map) call.arguments;
                        String eventName = (String) map.get("name");
                        sendTenjinEvent(eventName);
                    } else if (call.method.equals("connect")) {
                        connect();
                    }
                    result.success("");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }


    public static void initTenjin(String apiKey) {
        try {
            Log.d(TAG, "initTenjin");
            tenjinKey = apiKey;
            TenjinSDK tenjin = TenjinSDK.getInstance(applicationContext, tenjinKey);
            tenjin.connect();
            // The attribution callback only logs the info it receives.
            tenjin.getAttributionInfo(attributionInfo -> {
                try {
                    Log.d(TAG, "initTenjin getAttributionInfo" + attributionInfo);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void sendTenjinEvent(String eventName) {
        try {
            Log.d(TAG, "sendTenjinEvent " + eventName);
            if (TextUtils.isEmpty(tenjinKey)) {
                return;
            }
            TenjinSDK tenjin = TenjinSDK.getInstance(applicationContext, tenjinKey);
            tenjin.eventWithName(eventName);

        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * Uses the saved key as it stands, so it depends on init having run first.
     */
    public static void connect() {
        TenjinSDK tenjin = TenjinSDK.getInstance(applicationContext, tenjinKey);
        tenjin.connect();
    }

}

/*
 * Starts analytics and crash reporting when the activity is created, then gives TapTenjinSDK the
 * application context and the engine's binary messenger once the Flutter engine is configured.
 * Analytics setup is split into a quick pre-initialization on the calling thread and a full
 * initialization on a background thread.
 */
package com.dalnonia.dreamai.dream_ai

import android.content.Context
import android.os.Bundle
import com.uc.crashsdk.export.CrashApi
import com.umeng.commonsdk.UMConfigure
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化友盟sdk
        initYouMeng(this,"YOUR_UMENG_APP_KEY")
    }
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Register the plugin
        TapTenjinSDK.applicationContext = applicationContext
        // The application context is assigned first, so it is already set when the native side is
        // initialized with the messenger.
        TapTenjinSDK.initNative(flutterEngine.dartExecutor.binaryMessenger)
    }


    private fun initYouMeng(mContext: Context, app_key: String?) {
        try {
            // A null or empty key skips all analytics and crash setup.
            if (app_key != null && app_key.isNotEmpty()) {
                UMConfigure.preInit(mContext, app_key, "GooglePlay")
                // Full initialization runs off the main thread
                val ump = Thread(Runnable {
                    // Errors on this worker thread are only printed, because the outer try cannot
                    // catch them.
                    try {
                        UMConfigure.init(mContext, app_key, "GooglePlay", UMConfigure.DEVICE_TYPE_PHONE, "")
                        val config = Bundle()
                        config.putBoolean("mCallNativeDefaultHandler", true)
                        CrashApi.getInstance().updateCustomInfo(config)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                })
                ump.start()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

/*
 * Drives the activity's "tap_tenjin_plugin" channel from the test side and checks the replies,
 * Robolectric's captured log and static fields. Each test gets a fresh instance, so the reply list
 * starts empty. send runs the handler synchronously, so replies and log lines exist as soon as it
 * returns.
 */
package com.dalnonia.dreamai.dream_ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.uc.crashsdk.export.CrashApi;
import com.umeng.commonsdk.UMConfigure;
import io.flutter.plugin.common.MethodCall;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<Object> replies = new ArrayList<>();
    /**
     * setup() runs onCreate, which builds the engine and passes it to configureFlutterEngine
     * before any send.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void send(String method, Object arguments) {
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .send("tap_tenjin_plugin", new MethodCall(method, arguments), replies::add);
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void startRegistersTheChannelAndSetsUpUmeng() throws InterruptedException {
        assertEquals(activity.getApplicationContext(), TapTenjinSDK.applicationContext);
        send("unknown", null);
        // An unknown method is still answered, with an empty string.
        assertEquals(List.of(""), replies);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("GooglePlay", UMConfigure.sChannel);
        // Polls up to 100 times at 100 ms, about 10 s in all, and leaves early once both
        // conditions hold.
        for (int i = 0; i < 100 && (!UMConfigure.getInitStatus() || CrashApi.getInstance() == null); i++) {
            Thread.sleep(100);
        }
        assertTrue(UMConfigure.getInitStatus());
        assertNotNull(CrashApi.getInstance());
    }

    @Test
    public void channelKeepsTheKeyFromInitForEventsAndConnect() {
        send("eventWithName", Map.of("name", "early"));
        send("init", "key1");
        send("eventWithName", Map.of("name", "purchase"));
        send("connect", null);
        send("init", 42);
        // Five sends yield four replies, so one call goes unanswered.
        assertEquals(List.of("", "", "", ""), replies);
        // No line appears for "early", which is sent before init, and init with 42 leaves key1 in
        // use.
        assertEquals(List.of("connect key1", "event purchase key1", "connect key1"), log("TenjinSDK"));
        assertTrue(log("TapTenjinSDK").contains("initTenjin getAttributionInfo{}"));
    }
}

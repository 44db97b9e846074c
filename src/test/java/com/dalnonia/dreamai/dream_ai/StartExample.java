/*
 * Runs the channel start end to end and prints each reply and every log line. The key comes from
 * -Dkey, and the comma-separated event names from -Devents are sent between init and connect.
 */
package com.dalnonia.dreamai.dream_ai;

import io.flutter.plugin.common.MethodCall;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start, playing the Dart side: mvn -B test -Dtest=StartExample -Dkey=KEY -Devents=a,b */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private MainActivity activity;

    @Test
    public void start() {
        // Set before the activity is built so its start-up logging reaches the console too.
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        send("init", System.getProperty("key"));
        // Without -Devents, getProperty returns null and split throws.
        for (String name : System.getProperty("events").split(",")) {
            send("eventWithName", Map.of("name", name));
        }
        send("connect", null);
    }

    private void send(String method, Object arguments) {
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send("tap_tenjin_plugin",
                new MethodCall(method, arguments), reply -> System.out.println(method + " replied \"" + reply + "\""));
    }
}

/*
 * Feeds OneSignal's NotificationOpenedReceiver a payload built here, then checks that the app
 * starts only MainActivity, with fixed flags. The expected rule for the "intentUrl" extra is that
 * "u" wins over the "url" inside "a", and that with neither there is no extra. Each tap drains the
 * application's started-activity queue, so the taps stay independent.
 */
package nl.pelvevex.brick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bugsnag.android.Bugsnag;
import com.onesignal.NotificationOpenedReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    /** Taps a notification through OneSignal's own open path; returns what the app started. */
    private static Intent tap(int androidNotificationId, JSONObject custom) throws Exception {
        // The 35-character prefix plus one digit forms a 36-character id, so this works only for
        // single-digit ids, and each tap gets a different notification id.
        custom.put("i", "00000000-0000-0000-0000-00000000000" + androidNotificationId);
        // "custom" is embedded as a JSON string inside the payload, not as a nested object.
        JSONObject payload = new JSONObject().put("alert", "Hello").put("custom", custom.toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationOpenedReceiver.class)
                .putExtra("onesignalData", payload.toString())
                .putExtra("androidNotificationId", androidNotificationId);
        Robolectric.buildActivity(NotificationOpenedReceiver.class, intent).setup();
        // Idling the main looper runs any work the receiver posted before the started activities
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = application.getNextStartedActivity();
        // Calling getNextStartedActivity a second time and getting null proves that exactly one
        // activity was started.
        assertNull("only MainActivity starts", application.getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // This is an exact equality check, so any extra flag on the started intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        return started;
    }

    @Test
    public void tapOpensMainActivityWithLaunchUrlElseDataUrl() throws Exception {
        // The application's startup must already have started Bugsnag before any tap is handled.
        assertTrue(Bugsnag.isStarted());
        JSONObject data = new JSONObject().put("url", "https://app.example/data");
        assertEquals("https://app.example/launch", tap(1,
                new JSONObject().put("u", "https://app.example/launch").put("a", data)).getStringExtra("intentUrl"));
        assertEquals("https://app.example/data", tap(2, new JSONObject().put("a", data)).getStringExtra("intentUrl"));
        // An empty custom object leaves the intent without the extra, so MainActivity falls back
        // to launch_url.
        assertFalse(tap(3, new JSONObject()).hasExtra("intentUrl"));
    }
}

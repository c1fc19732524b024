/*
 * Handles a tapped push notification by opening MainActivity and passing along a URL when the
 * notification carries one.
 */
package nl.pelvevex.brick;

import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenHandler  implements OneSignal.OSNotificationOpenedHandler {
    private final ApplicationClass application;

    public NotificationOpenHandler(ApplicationClass application) { this.application = application; }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        Log.i("OneSignal", "result.notification.payload.toJSONObject().toString(): " + result.getNotification().toJSONObject().toString());

        // Get custom data from notification
        String launchURL = result.getNotification().getLaunchURL();
        // The notification's own launch URL wins; only when it is null is the "url" key of the
        // additional data tried, and optString yields null when that key is absent.
        JSONObject data = result.getNotification().getAdditionalData();
        if (launchURL == null && data != null) {
            launchURL = data.optString("url", null);
        }

        if (launchURL != null) {
            Log.d("DEBUG", "Launch URL: "+launchURL);

            // Open the main activity with the launch URL
            Intent i = new Intent(this.application, MainActivity.class);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity; CLEAR_TOP removes any activities above an existing
            // MainActivity in its task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("intentUrl", launchURL);
            this.application.startActivity(i);
        } else {
            Log.d("DEBUG", "Launch URL not found");
            // Without a URL, MainActivity is still opened, just with no "intentUrl" extra.
            Intent i = new Intent(this.application, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.application.startActivity(i);
        }
    }
}

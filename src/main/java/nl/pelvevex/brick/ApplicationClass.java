/*
 * Starts crash reporting and, when the manifest metadata holds a non-empty OneSignal app id, sets
 * up push notifications with location sharing off and taps routed to NotificationOpenHandler;
 * getMetaData reads that metadata bundle for this app's own package.
 */
package nl.pelvevex.brick;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bugsnag.android.Bugsnag;
import com.onesignal.OneSignal;

public class ApplicationClass extends Application {
    @Override public void onCreate() {
        super.onCreate();

        // Bugsnag is started first so the catch below can report any failure in the push setup.
        Bugsnag.start(this);

        try {
            // If getMetaData returns null, getString throws, and the Throwable catch reports it,
            // so push setup is skipped without crashing the app.
            String appId = getMetaData(getApplicationContext()).getString("nl.brick.ONESIGNAL_APP_ID");
            if (appId != null && !appId.equals("")) {
                OneSignal.setLocationShared(false);
                OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

                // OneSignal Initialization
                OneSignal.setNotificationOpenedHandler(new NotificationOpenHandler(this));
                OneSignal.initWithContext(this);
                OneSignal.setAppId(appId);
            }
        }
        catch (Throwable throwable) {
            Bugsnag.notify(throwable);
        }
    }

    public static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo application = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                                        PackageManager.GET_META_DATA);

            return application.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}

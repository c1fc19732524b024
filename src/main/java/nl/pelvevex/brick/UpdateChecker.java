/*
 * Fetches a per-package JSON config over HTTP with Volley and calls the listener with the update
 * URL when the installed version code is below the config's min_version_code. Requests share one
 * lazily created static queue. The listener is not called on network errors, on malformed JSON, or
 * when no update is needed.
 */
package nl.pelvevex.brick;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
    private static final String TAG = "UpdateChecker";
    private static RequestQueue queue;

    public interface UpdateListener {
        void onUpdateRequired(String updateUrl);
    }

    public static void checkForUpdate(Context context, UpdateListener listener) {
        String packageName = context.getPackageName();
        // Dots are replaced so the package name can be used as a file name
        String sanitizedPackage = packageName.replace(".", "-");
        // For example, "nl.pelvevex.brick" becomes "nl-pelvevex-brick.json".
        String url = "https://updates.example/.well-known/android/" + sanitizedPackage + ".json";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
            response -> {
                try {
                    // The expected shape is {"android":{"min_version_code":N,"update_url":"..."}};
                    // a missing android object or min_version_code silently means no update.
                    if (response.has("android")) {
                        JSONObject android = response.getJSONObject("android");
                        if (android.has("min_version_code")) {
                            int minVersionCode = android.getInt("min_version_code");
                            if (isUpdateRequired(context, minVersionCode)) {
                                // update_url is only read once an update is required; if it is
                                // absent, getString throws and the JSONException path logs it
                                // without calling the listener.
                                String updateUrl = android.getString("update_url");
                                listener.onUpdateRequired(updateUrl);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing update config", e);
                }
            },
            error -> Log.e(TAG, "Error fetching update config", error)
        );

        // The queue is built once from the application context, so it does not keep a reference to
        // an activity passed in as context.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }

    private static boolean isUpdateRequired(Context context, int minVersionCode) {
        try {
            int currentVersionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            // For example, an installed version of 12 against a minimum of 15 returns true, while
            // 15 against 15 returns false.
            return currentVersionCode < minVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Error getting package info", e);
            return false;
        }
    }
}

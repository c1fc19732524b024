/*
 * Starts MainActivity from the package's launch intent and checks the URL its WebView loaded, with
 * and without the "intentUrl" extra. launch is package-visible and static so that other tests can
 * reuse it.
 */
package nl.pelvevex.brick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the launcher activity as Android does, with the given extra when it is not null. */
    static MainActivity launch(String intentUrl) {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent resolves the manifest's launcher component, so this test also fails if
        // MainActivity is not the launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intentUrl != null) intent.putExtra("intentUrl", intentUrl);
        // setup() drives create, start and resume, so onCreate has already loaded the URL when the
        // activity is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void webViewLoadsIntentUrlElseLaunchUrl() {
        WebView webView = launch(null).findViewById(R.id.webview);
        // With no extra, the test expects launch_url to resolve to this address.
        assertEquals("https://app.example/", shadowOf(webView).getLastLoadedUrl());

        webView = launch("https://app.example/news").findViewById(R.id.webview);
        assertEquals("https://app.example/news", shadowOf(webView).getLastLoadedUrl());
    }
}

/*
 * Loads the web app into the layout's WebView and then starts an update check. The app URL comes
 * from the "intentUrl" extra when present, else from the launch_url string resource. Whenever the
 * checker calls back with a URL, UpdateActivity is started with that URL unchanged as its extra.
 */
package nl.pelvevex.brick;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the web app: the "intentUrl" extra when a notification gave one, else the launch URL.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WebView webView = findViewById(R.id.webview);
        String url = getIntent().getStringExtra("intentUrl");
        webView.loadUrl(url != null ? url : getString(R.string.launch_url));

        // The lambda captures this activity, so the new UpdateActivity is started from the
        // MainActivity that ran the check.
        UpdateChecker.checkForUpdate(this, updateUrl -> {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra(UpdateActivity.EXTRA_UPDATE_URL, updateUrl);
            startActivity(intent);
        });
    }
}

/*
 * Shows the update-required screen, whose button opens the URL passed in the "update_url" extra
 * with whatever app handles ACTION_VIEW for it.
 */
package nl.pelvevex.brick;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateActivity extends AppCompatActivity {
    public static final String EXTRA_UPDATE_URL = "update_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        Button updateButton = findViewById(R.id.update_button);
        updateButton.setOnClickListener(v -> {
            // The extra is read at click time; when it is missing, the button does nothing.
            String updateUrl = getIntent().getStringExtra(EXTRA_UPDATE_URL);
            if (updateUrl != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                startActivity(intent);
            }
        });
    }
}

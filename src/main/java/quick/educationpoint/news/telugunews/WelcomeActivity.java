/*
 * Launcher screen that shows nothing: it starts First and finishes at once, so pressing Back on
 * First leaves the app. id is a static that the whole package can read.
 */
package quick.educationpoint.news.telugunews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher. Holds the app's id, which every request sends as app_id, and opens First.
 */
public class WelcomeActivity extends AppCompatActivity {
    static String id = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, First.class));
        finish();
    }
}

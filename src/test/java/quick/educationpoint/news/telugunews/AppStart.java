/*
 * Walks the app's launch chain and saves a picture of the last screen reached. Each intent that a
 * screen starts is taken from the application shadow and built into a fully set-up activity, until
 * a screen starts nothing more.
 */
package quick.educationpoint.news.telugunews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: WelcomeActivity, then each activity that the app
 * starts in turn, against the backend at ServiceGenerator.API_BASE_URL (the stand-in,
 * python3 stubs/server.py). Writes target/app-start.png of the screen it reaches.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.setupActivity(WelcomeActivity.class);
        // getNextStartedActivity removes the intent it returns, so the loop ends once the newest
        // screen starts nothing.
        for (Intent next; (next = shadowOf(screen.getApplication()).getNextStartedActivity()) != null; ) {
            // The class is looked up by name from the intent's component, so every intent in the
            // chain must be explicit.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        WithServer.layout(screen);
        // The canvas has a fixed 480 by 800 size; the decor view is drawn into it after
        // WithServer.layout(screen).
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.getWindow().getDecorView().draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + ": target/app-start.png");
    }
}

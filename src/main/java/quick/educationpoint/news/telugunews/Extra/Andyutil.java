/*
 * Holds the app's only progress dialog in a static field: showing a new one closes the old one,
 * and removing dismisses it if it is on screen.
 */
package quick.educationpoint.news.telugunews.Extra;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole app: showing a new one replaces the one showing.
 */
public class Andyutil {
    private static ProgressDialog progressDialog;

    public static void showCustomProgressDialog(Context context, String message, boolean cancelable) {
        removeCustomProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void removeCustomProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a second remove does
        // nothing and the dialog's context is no longer held.
        progressDialog = null;
    }
}

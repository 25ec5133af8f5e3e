/*
 * Wraps the app's private "telugunews" preferences file, which holds the user id; the two ad unit
 * ids are read from string resources, not from preferences.
 */
package quick.educationpoint.news.telugunews.Extra;

import android.content.Context;
import android.content.SharedPreferences;

import quick.educationpoint.news.telugunews.R;

/**
 * The logged-in user's id ("" until LoginActivity stores one) and the ad unit ids.
 */
public class PreferenceHelper {
    private static final String USER_ID = "user_id";
    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("telugunews", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // Returns an empty string, never null, when unset; "" marks that no user has logged in.
        return preferences.getString(USER_ID, "");
    }

    public void putUserId(String userId) {
        // apply() writes to disk in the background, but the new value can be read at once through
        // any helper on the same file.
        preferences.edit().putString(USER_ID, userId).apply();
    }

    public String getAd1() {
        return context.getString(R.string.ad1);
    }

    public String getAd2() {
        return context.getString(R.string.ad2);
    }
}

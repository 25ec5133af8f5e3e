/*
 * Tests the login gate on the detail screen and the login screen itself, with scripted login and
 * viewlist answers. logIn fills both fields and taps the button.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import quick.educationpoint.news.telugunews.Extra.PreferenceHelper;

public class LoginTest extends WithServer {
    static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void withNoUserTheButtonsOpenLoginWhichStoresTheUserSoReviewsOpen() {
        answers.put("login", form -> json("{'status':'true','msg':'Welcome','data':[{'user_id':'7','email':'ravi@example.com'}]}"));
        answers.put("viewlist", form -> NO_REVIEW);
        Alldetail all = alldetail(VARTHA);
        // With no stored user, both the add-review button and the rating area open LoginActivity
        // and not a dialog.
        for (int button : new int[] {R.id.addreview, R.id.relative}) {
            all.findViewById(button).performClick();
            started(LoginActivity.class);
        }
        all.findViewById(R.id.Reviews).performClick();
        LoginActivity login = started(LoginActivity.class);
        logIn(login, "ravi@example.com", "ravi123");
        // finish() runs only after a "true" status, so waiting for isFinishing waits for the
        // answer.
        waitFor(login::isFinishing);
        assertEquals("ravi@example.com", posts("login").get(0).get("email"));
        assertEquals("ravi123", posts("login").get(0).get("password"));
        // "1" is WelcomeActivity.id, which every login sends.
        assertEquals("1", posts("login").get(0).get("app_id"));
        // A new helper reads the same preferences file, so the stored "7" can be seen from any
        // context.
        assertEquals("7", new PreferenceHelper(all).getUserId());
        all.findViewById(R.id.Reviews).performClick();
        // The same Reviews button now opens view_rate, because the stored id is no longer empty.
        started(view_rate.class);
    }

    @Test
    public void aRefusedLoginOrAnErrorStatusShowsAMessageAndStoresNothing() {
        answers.put("login", form -> json("{'status':'false','msg':'Wrong email or password','data':[]}"));
        alldetail(VARTHA).findViewById(R.id.Reviews).performClick();
        LoginActivity login = started(LoginActivity.class);
        logIn(login, "ravi@example.com", "nope");
        waitFor(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        answers.put("login", form -> null);
        logIn(login, "ravi@example.com", "ravi123");
        // A null answer is served as status 500. Gson's body is then null, and LoginActivity's
        // onFailure toasts the HttpException's message.
        waitFor(() -> "HTTP 500 Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", new PreferenceHelper(login).getUserId());
    }
}

/*
 * Tests the review dialog of the detail screen with a logged-in user. The dialog shows the own
 * review from the latest viewlist answer, and OK posts the review and the rating as two separate
 * forms. Failed posts and empty text are reported by toasts, and the rating area posts only a
 * rating. Every test starts as user 7, with all three endpoints answering success.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quick.educationpoint.news.telugunews.Extra.PreferenceHelper;

public class ReviewDialogTest extends WithServer {
    /** The own review that viewlist answers with, or "" for none. */
    volatile String myReview = "{'name':'Ravi','review':'Nice paper','rating':'4.0'}";
    Alldetail all;

    @Before
    public void logInAndOpen() {
        // Stored before the screen opens, so the dialog buttons skip the login step.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putUserId("7");
        // The lambda reads myReview on every request, so a test can change the own review between
        // openings.
        answers.put("viewlist", form -> page(1, myReview, "Kiran"));
        answers.put("givereview", form -> json("{'status':'true','msg':'Review saved','data':[]}"));
        answers.put("giverating", form -> json("{'status':'true','msg':'Rating saved','data':[]}"));
        all = alldetail(VARTHA);
    }

    /** Opens the dialog with the given button once viewlist has answered. */
    Dialog open(int button) {
        // Counting the earlier posts makes a second opening wait for its own viewlist request, not
        // an older one.
        int asked = posts("viewlist").size();
        all.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> posts("viewlist").size() > asked);
        // The extra runs after the post is seen let the answer reach the dialog before the
        // assertions.
        run(10);
        return dialog;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void addReviewShowsTheOwnReviewAndOkPostsTheReviewAndTheRating() {
        Dialog dialog = open(R.id.addreview);
        assertEquals("Nice paper", text(dialog, R.id.myreview));
        assertEquals(4f, ((RatingBar) dialog.findViewById(R.id.myratingbar)).getRating(), 0.01f);
        ((EditText) dialog.findViewById(R.id.review)).setText("Better now");
        ((RatingBar) dialog.findViewById(R.id.ratingBar1)).setRating(5);
        dialog.findViewById(R.id.okay).performClick();
        // OK closes the dialog at once, before either post is answered.
        assertFalse(dialog.isShowing());
        // Waits for both the rating post and a newer dialog, the alert that shows the review
        // answer's msg.
        waitFor(() -> posts("giverating").size() == 1 && ShadowDialog.getLatestDialog() != dialog);
        Map<String, String> review = posts("givereview").get(0);
        assertEquals(Map.of("app_id", "1", "user_id", "7", "media_id", "11", "review", "Better now"), review);
        // The rating goes out as float text, "5.0", not "5".
        assertEquals(Map.of("app_id", "1", "user_id", "7", "media_id", "11", "rating", "5.0"), posts("giverating").get(0));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Review saved", text(alert, android.R.id.message));
    }

    @Test
    public void postsAnsweredWithAnErrorStatusAreShownAsNotSaved() {
        answers.put("givereview", form -> null);
        answers.put("giverating", form -> null);
        Dialog dialog = open(R.id.addreview);
        ((EditText) dialog.findViewById(R.id.review)).setText("Better now");
        dialog.findViewById(R.id.okay).performClick();
        // Two failed posts give two toasts, one for each form.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("Your review was not saved"));
        assertTrue(ShadowToast.showedToast("Your rating was not saved"));
    }

    @Test
    public void okWithEmptyTextPostsNothingAndKeepsTheDialog() {
        Dialog dialog = open(R.id.addreview);
        dialog.findViewById(R.id.okay).performClick();
        assertEquals("Please Enter your Review !!!", ShadowToast.getTextOfLatestToast());
        // The extra runs check that nothing is posted late.
        run(15);
        assertTrue(dialog.isShowing());
        assertTrue(posts("givereview").isEmpty() && posts("giverating").isEmpty());
    }

    @Test
    public void theRatingAreaPostsTheRatingEvenWithEmptyText() {
        Dialog dialog = open(R.id.relative);
        ((RatingBar) dialog.findViewById(R.id.ratingBar1)).setRating(3);
        dialog.findViewById(R.id.okay).performClick();
        // With empty text the rating area still toasts, yet it closes the dialog and posts the
        // rating.
        assertEquals("entersomthing", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        waitFor(() -> posts("giverating").size() == 1);
        assertEquals("3.0", posts("giverating").get(0).get("rating"));
        run(15);
        assertTrue(posts("givereview").isEmpty());
    }

    @Test
    public void theDialogShowsTheOwnReviewOfTheLatestAnswerOrNone() {
        open(R.id.addreview).dismiss();
        // Because the text changes between openings, the second dialog must show the newer review;
        // nothing is kept from the first answer.
        myReview = "{'name':'Ravi','review':'Changed my mind','rating':'2.0'}";
        Dialog dialog = open(R.id.addreview);
        assertEquals("Changed my mind", text(dialog, R.id.myreview));
        dialog.dismiss();
        // With "" for no own review, the dialog must clear the field and not keep the last text.
        myReview = "";
        assertEquals("", text(open(R.id.addreview), R.id.myreview));
    }
}

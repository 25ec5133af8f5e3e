/*
 * Tests the review list screen against the mock server from WithServer. It checks that the user's
 * own review comes first and each page is fetched once, in order. It checks that nothing is
 * fetched after the last page, and that a status other than true raises an alert whose OK closes
 * the screen. Each test puts its viewlist answer before the screen opens.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quick.educationpoint.news.telugunews.Extra.PreferenceHelper;

public class ViewRateTest extends WithServer {
    @Before
    public void logIn() {
        // Runs before each test, so a user id is stored by the time any screen starts.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putUserId("7");
    }

    @Test
    public void reviewsShowTheOwnFirstThenEachPageOnceInOrder() {
        // Page 1 reports 2 pages and carries the own review plus Anil and Bala, and any other page
        // gives only Chitra. Four names in this order therefore show that page 2 was fetched once
        // and appended after page 1.
        answers.put("viewlist", form -> form.get("page").equals("1")
                ? page(2, "{'name':'Me','review':'Mine','rating':'4.0'}", "Anil", "Bala")
                : page(2, "", "Chitra"));
        alldetail(VARTHA).findViewById(R.id.Reviews).performClick();
        view_rate reviews = started(view_rate.class);
        assertEquals("Reviews", reviews.getTitle());
        waitFor(() -> texts(reviews, R.id.viewrecycle, R.id.username).size() == 4);
        assertEquals(List.of("Me", "Anil", "Bala", "Chitra"), texts(reviews, R.id.viewrecycle, R.id.username));
        assertEquals("Mine", texts(reviews, R.id.viewrecycle, R.id.userreview).get(0));
        // The second post is the page-2 request, and media_id 11 is VARTHA's id, carried over by
        // Alldetail.
        assertEquals("11", posts("viewlist").get(1).get("media_id"));
        assertEquals("2", posts("viewlist").get(1).get("page"));
    }

    @Test
    public void noRequestFollowsTheLastPage() {
        // Set by hand because this test opens the screen directly, skipping the Alldetail step
        // that supplies id 11 in the first test.
        Alldetail.mediaid = "11";
        answers.put("viewlist", form -> page(1, "", "Anil"));
        view_rate reviews = Robolectric.setupActivity(view_rate.class);
        waitFor(() -> texts(reviews, R.id.viewrecycle, R.id.username).size() == 1);
        // Idles about 15 rounds of roughly 20 ms after the only page, so a stray second request
        // would have had time to be posted.
        run(15);
        assertEquals(1, posts("viewlist").size());
    }

    @Test
    public void aStatusOtherThanTrueShowsTheAlertWhoseOkClosesTheScreen() {
        Alldetail.mediaid = "11";
        answers.put("viewlist", form -> NO_REVIEW);
        view_rate reviews = Robolectric.setupActivity(view_rate.class);
        // The progress dialog is an AlertDialog too, and shows until the answer comes.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Gathering the Review and Ratings from all Respected user, Will display soon.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(reviews::isFinishing);
    }
}

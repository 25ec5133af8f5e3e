/*
 * Tests the media list screen: the form it posts, the rows and ratings it shows, the search by
 * name, and that its progress dialog is always closed.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.widget.SearchView;
import android.widget.RatingBar;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DetailTest extends WithServer {
    @Test
    public void listsTheMediaOfTheTypeWithTheirRatings() {
        answers.put("getjoblist", form -> list(media("11", "Vartha", "3.5", ""), media("12", "Patrika", "0", "")));
        Detail detail = detail(R.id.channels);
        waitFor(() -> texts(detail, R.id.sayri_recycler_view, R.id.title).size() == 2);
        // No user has logged in, so user_id goes out empty; media_type 2 comes from the channels
        // button.
        assertEquals(Map.of("app_id", "1", "media_type", "2", "user_id", ""), posts("getjoblist").get(0));
        assertEquals(List.of("Vartha", "Patrika"), texts(detail, R.id.sayri_recycler_view, R.id.title));
        // avg_rating is shown as its raw text, "0" included, next to the stars parsed from it.
        assertEquals(List.of("3.5", "0"), texts(detail, R.id.sayri_recycler_view, R.id.avg_star));
        RatingBar stars = rows(detail, R.id.sayri_recycler_view).get(0).findViewById(R.id.first_rating);
        assertEquals(3.5f, stars.getRating(), 0.01f);
        // The progress dialog shown while loading must be gone after a successful answer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchNarrowsTheRowsByNameAndClearingBringsThemBack() {
        answers.put("getjoblist", form -> list(media("11", "Vartha", "3.5", ""), media("12", "Patrika", "0", ""),
                media("13", "Andhra Vartha", "1", "")));
        Detail detail = detail(R.id.channels);
        waitFor(() -> texts(detail, R.id.sayri_recycler_view, R.id.title).size() == 3);
        SearchView search = find(detail.getWindow().getDecorView(), SearchView.class);
        // Matching ignores case and finds the query anywhere in a name: "VARTHA" keeps the two
        // names that contain it and drops the third, in list order.
        search.setQuery("VARTHA", false);
        assertEquals(List.of("Vartha", "Andhra Vartha"), texts(detail, R.id.sayri_recycler_view, R.id.title));
        // An empty query brings back the full list in its first order.
        search.setQuery("", false);
        assertEquals(List.of("Vartha", "Patrika", "Andhra Vartha"), texts(detail, R.id.sayri_recycler_view, R.id.title));
    }

    @Test
    public void aFailedRequestOrAnErrorStatusLeavesNoProgressDialog() {
        // Each pass opens a new Detail; the progress dialog must appear first and then be closed
        // by the failure path.
        for (int tries = 0; tries < 2; tries++) {
            detail(R.id.channels);
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog);
            waitFor(() -> !progress.isShowing());
            // The first try's connection is dropped; the second is answered with status 500.
            answers.put("getjoblist", form -> null);
        }
    }
}

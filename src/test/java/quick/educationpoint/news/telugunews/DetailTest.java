package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DetailTest extends WithServer {
    static List<String> names(Detail detail) {
        List<String> names = new ArrayList<>();
        for (View row : rows(detail, R.id.sayri_recycler_view)) {
            names.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheMediaOfTheTypeWithTheirRatings() {
        answers.put("getjoblist", form -> list(media("11", "Vartha", "3.5", ""), media("12", "Patrika", "0", "")));
        Detail detail = detail(R.id.channels);
        waitFor(() -> names(detail).size() == 2);
        Map<String, String> sent = posts("getjoblist").get(0);
        assertEquals("1", sent.get("app_id"));
        assertEquals("2", sent.get("media_type"));
        assertEquals("", sent.get("user_id"));
        View row = rows(detail, R.id.sayri_recycler_view).get(0);
        assertEquals("Vartha", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("3.5", ((TextView) row.findViewById(R.id.avg_star)).getText().toString());
        assertEquals(3.5f, ((RatingBar) row.findViewById(R.id.first_rating)).getRating(), 0.01f);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchNarrowsTheRowsByNameAndClearingBringsThemBack() {
        answers.put("getjoblist", form -> list(media("11", "Vartha", "3.5", ""), media("12", "Patrika", "0", ""),
                media("13", "Andhra Vartha", "1", "")));
        Detail detail = detail(R.id.channels);
        waitFor(() -> names(detail).size() == 3);
        SearchView search = find(detail.getWindow().getDecorView(), SearchView.class);
        search.setQuery("VARTHA", false);
        assertEquals(List.of("Vartha", "Andhra Vartha"), names(detail));
        search.setQuery("", false);
        assertEquals(List.of("Vartha", "Patrika", "Andhra Vartha"), names(detail));
    }

    @Test
    public void aFailedRequestLeavesNoProgressDialog() {
        detail(R.id.channels);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
    }
}

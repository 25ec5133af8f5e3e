/*
 * Tests the media detail screen against scripted backend answers: opening it from a Detail row,
 * what it shows, how its link buttons act, and what Back does.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AlldetailTest extends WithServer {
    @Test
    public void tappingARowOpensItsDetailWithAButtonPerLink() {
        // The tapped second row carries VARTHA, so the screen must show that item's name,
        // description and rating and not those of row 0.
        answers.put("getjoblist", form -> list(media("10", "Patrika", "0", ""), VARTHA));
        Detail detail = detail(R.id.newspapers);
        waitFor(() -> rows(detail, R.id.sayri_recycler_view).size() == 2);
        rows(detail, R.id.sayri_recycler_view).get(1).findViewById(R.id.sayri_layout).performClick();
        Alldetail all = started(Alldetail.class);
        assertEquals("Vartha", all.getTitle());
        assertEquals("Vartha", ((TextView) all.findViewById(R.id.text)).getText().toString());
        assertEquals("About Vartha", ((TextView) all.findViewById(R.id.description)).getText().toString());
        // The text rating must appear as 3.5 stars; the tolerance absorbs float rounding.
        assertEquals(3.5f, ((RatingBar) all.findViewById(R.id.ratingBar2)).getRating(), 0.01f);
        List<View> links = rows(all, R.id.recycler_list);
        assertEquals(2, links.size());
        // There is one button per link, in the answer's order, each labelled with the link's name.
        assertEquals("E-Paper", ((Button) links.get(0)).getText().toString());
        assertEquals("Site", ((Button) links.get(1)).getText().toString());
    }

    @Test
    public void aLinkOpensItsUrlOrToastsWhenItCannot() {
        Alldetail all = alldetail(VARTHA);
        List<View> links = rows(all, R.id.recycler_list);
        links.get(0).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The first link's url is handed unchanged to an ACTION_VIEW intent.
        assertEquals("https://example.com/epaper", view.getDataString());
        links.get(1).performClick();
        // The second link opens no activity and shows this toast instead.
        assertEquals("Sorry ! Can't open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithNoInterstitialLoadedClosesTheScreen() {
        Alldetail all = alldetail(VARTHA);
        // With no interstitial ad loaded, Back must finish the screen directly and not wait for an
        // ad.
        all.onBackPressed();
        assertTrue(all.isFinishing());
    }
}

/*
 * Follows the launch from WelcomeActivity to First, then taps each button in turn. Each tap must
 * set First.type, open Detail with the right title, and make the i-th getjoblist post carry
 * media_type i+1.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends WithServer {
    @Test
    public void welcomeOpensFirstWhoseButtonsOpenDetailWithTheirType() {
        answers.put("getjoblist", form -> list());
        Robolectric.setupActivity(WelcomeActivity.class);
        First first = started(First.class);
        int[] buttons = {R.id.newspapers, R.id.channels, R.id.special};
        String[] titles = {"News Papers List", "News Channel List", "Telugu Special"};
        for (int i = 0; i < 3; i++) {
            first.findViewById(buttons[i]).performClick();
            assertEquals(i + 1, First.type);
            assertEquals(titles[i], started(Detail.class).getTitle());
            // Copied to a final local so the waiting lambda can capture it, since i keeps
            // changing.
            int sent = i + 1;
            waitFor(() -> posts("getjoblist").size() == sent);
            assertEquals(String.valueOf(sent), posts("getjoblist").get(i).get("media_type"));
        }
    }
}

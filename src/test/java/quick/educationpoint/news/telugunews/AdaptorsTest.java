/*
 * Robolectric tests of two list adapters, called directly with no RecyclerView. Fixtures are
 * single-quoted JSON passed through WithServer.json and parsed by Gson into the app's own model
 * classes. bound creates a holder in a throwaway parent and binds one position, and text reads a
 * TextView from that bound row.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quick.educationpoint.news.telugunews.Aadapter.Adaptor3;
import quick.educationpoint.news.telugunews.Aadapter.Adaptor4;
import quick.educationpoint.news.telugunews.model.Login.Datum;

@RunWith(RobolectricTestRunner.class)
public class AdaptorsTest {
    final Context context = RuntimeEnvironment.getApplication();

    static <T> T fromJson(String json, TypeToken<T> type) {
        // TypeToken keeps the generic element type, which Gson needs to build a List<Datum> rather
        // than a list of maps.
        return new Gson().fromJson(WithServer.json(json), type.getType());
    }

    <H extends RecyclerView.ViewHolder> H bound(RecyclerView.Adapter<H> adapter, int position) {
        // A plain FrameLayout is enough as the parent when inflating a row.
        H holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void adaptor3ShowsEachLoginByEmail() {
        List<Datum> logins = fromJson("[{'user_id':'1','email':'a@example.com'},{'user_id':'2','email':'b@example.com'}]",
                new TypeToken<List<Datum>>() {});
        Adaptor3 adaptor = new Adaptor3(logins, R.layout.mymedia_item, context);
        assertEquals(2, adaptor.getItemCount());
        // Position 1 shows that each row is bound from its own index and not always from the first
        // row.
        assertEquals("b@example.com", text(bound(adaptor, 1), R.id.title2));
    }

    @Test
    public void adaptor4ShowsNamesHandsDeleteTheRowPositionAndFilters() {
        ArrayList<dataforadd> rows = fromJson("[{'name':'One'},{'name':'Two'}]", new TypeToken<ArrayList<dataforadd>>() {});
        List<Integer> deleted = new ArrayList<>();
        Adaptor4 adaptor = new Adaptor4(rows, R.layout.dataforadd_item, context, deleted::add);
        RecyclerView.ViewHolder second = bound(adaptor, 1);
        assertEquals("Two", text(second, R.id.tvnames1));
        second.itemView.findViewById(R.id.btndelte1).performClick();
        // The delete button passes the bound row's position, here 1, to the callback given to the
        // constructor.
        assertEquals(List.of(1), deleted);
        // setFilter replaces the rows outright, so afterwards only the one new row counts.
        adaptor.setFilter(fromJson("[{'name':'Three'}]", new TypeToken<ArrayList<dataforadd>>() {}));
        assertEquals(1, adaptor.getItemCount());
        assertEquals("Three", text(bound(adaptor, 0), R.id.tvnames1));
    }
}

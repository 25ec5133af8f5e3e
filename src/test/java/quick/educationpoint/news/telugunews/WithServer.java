/*
 * Base for Robolectric tests that run the app against a local MockWebServer. Before each test the
 * server starts and ServiceGenerator.API_BASE_URL is pointed at it, so the app's calls arrive in
 * dispatch. Tests fill answers per endpoint and later read what was posted from posts. The static
 * helpers drive the main looper until a condition holds, open screens the way the app does, build
 * JSON answers in the app's formats, and read texts out of laid-out RecyclerView rows.
 */
package quick.educationpoint.news.telugunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quick.educationpoint.news.telugunews.New.ServiceGenerator;

/**
 * Answers the app from a MockWebServer: each endpoint's answer is computed from the posted form
 * (null gives status 500); an endpoint with no answer drops the connection. Every post is kept by
 * endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {
    final MockWebServer server = new MockWebServer();
    /**
     * Keyed by path without its leading slash, such as "viewlist". It is a concurrent map because
     * dispatch runs on the server's thread while the test writes from its own.
     */
    final Map<String, Function<Map<String, String>, String>> answers = new ConcurrentHashMap<>();
    /**
     * Each endpoint's decoded forms, in arrival order; the lists are made synchronized in
     * posts(path).
     */
    final Map<String, List<Map<String, String>>> posts = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading "/", so "/viewlist" becomes the key "viewlist"; a query string
                // would stay part of the key.
                String path = request.getPath().substring(1);
                Map<String, String> form = form(request.getBody().readUtf8());
                // Every request is recorded before the answer is looked up, even one that gets no
                // answer, so tests can count attempts.
                posts(path).add(form);
                Function<Map<String, String>, String> answer = answers.get(path);
                if (answer == null) {
                    // With no answer the connection closes before any reply, so the app sees a
                    // network failure rather than an HTTP status.
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
                String body = answer.apply(form);
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Must come after start(), because the port is only known once the server is bound.
        ServiceGenerator.API_BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    List<Map<String, String>> posts(String path) {
        // computeIfAbsent gives exactly one list per path, even when the server thread and the
        // test ask at the same moment.
        return posts.computeIfAbsent(path, p -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * Parses a form body: "a=1&b" gives a→"1" and b→"". The split limit of 2 keeps later '=' in
     * the value, so "a=x=y" gives a→"x=y". A repeated key keeps its last value, and an empty body
     * yields a single "" key mapped to "".
     */
    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        try {
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this only turns the checked exception into a
            // test failure.
            throw new AssertionError(e);
        }
        return form;
    }

    /** JSON written with ' for ". */
    static String json(String text) {
        // Every ' becomes ", so values written this way cannot contain an apostrophe.
        return text.replace('\'', '"');
    }

    /** Runs the main looper, where the app's callbacks arrive, for a while. */
    static void run(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // Idling runs every task already queued on the main looper, and the 20 ms sleep lets
            // network threads post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitFor(BooleanSupplier condition) {
        // Allows up to 250 rounds of about 20 ms, roughly five seconds. The final assert fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            run(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the activity that the app asked for last, which must be of the given class. */
    static <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // intent can be claimed only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity from the app's own intent, so its extras reach onCreate.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A getjoblist item, with links written as "{'name':..,'url':..}". */
    static String media(String id, String name, String rating, String links) {
        // Returns ' form; media does not call json, so the result must pass through list or
        // alldetail, which convert it.
        return "{'media_id':'" + id + "','name':'" + name + "','description':'About " + name
                + "','avg_rating':'" + rating + "','media_detail':[" + links + "]}";
    }

    /** A media item with two links, the second without a url. */
    static final String VARTHA = media("11", "Vartha", "3.5",
            "{'name':'E-Paper','url':'https://example.com/epaper'},{'name':'Site'}");

    static String list(String... media) {
        // Joins media items into a status-true answer and converts the whole text with json at
        // once.
        return json("{'status':'true','msg':'ok','data':[" + String.join(",", media) + "]}");
    }

    /** A viewlist answer of status "false". */
    static final String NO_REVIEW = json("{'status':'false','msg':'No review yet','page':1,'data':[]}");

    /** A viewlist page: the own review's JSON (or ""), and the others by name. */
    static String page(int pages, String mine, String... others) {
        List<String> items = new ArrayList<>();
        for (String other : others) {
            items.add("{'name':'" + other + "','review':'About " + other + "','rating':'3.0'}");
        }
        // The page count goes out as a JSON number while other values are strings. The own and
        // other reviews sit in one data element, so page(2, "", "Chitra") gives an empty my_review
        // and one other_review.
        return json("{'status':'true','msg':'ok','page':" + pages + ",'data':[{'my_review':[" + mine
                + "],'other_review':[" + String.join(",", items) + "]}]}");
    }

    /** Detail as the given button of First opens it. */
    static Detail detail(int button) {
        // Clicks the button on a freshly set-up First, then claims the Detail that the click
        // started.
        Robolectric.setupActivity(First.class).findViewById(button).performClick();
        return started(Detail.class);
    }

    /** Alldetail as a row's tap opens it. */
    static Alldetail alldetail(String media) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Alldetail.class)
                .putExtra("intentData", json(media)).putExtra("from", "main");
        return Robolectric.buildActivity(Alldetail.class, intent).setup().get();
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Fixed 480x800 exact specs give the window a size, so the RecyclerView lays out and
        // creates the rows that fit.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** The shown rows of a list, laid out. */
    static List<View> rows(Activity activity, int list) {
        layout(activity);
        RecyclerView recycler = activity.findViewById(list);
        List<View> rows = new ArrayList<>();
        // Only attached children are counted, so rows beyond the 800-pixel height are not
        // returned.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    /** The text of the given view in each shown row of a list. */
    static List<String> texts(Activity activity, int list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity, list)) {
            // Every row must hold a TextView with that id, or this throws.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, testing the view itself before its children, so the first match in layout
        // order is returned, or null if none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

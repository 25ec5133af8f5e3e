/*
 * Shows the ratings and reviews for one media item, loading them page by page from the server as
 * the user scrolls. onCreate sets up a banner ad, builds the REST service and asks for page 1; a
 * scroll listener calls getrate again when the last row comes into view. Each response is parsed
 * with LoganSquare, and the user's own review is placed ahead of the others in one shared list.
 * The adapter is created on the first success and only notified after that. CURRENT_PAGE,
 * TOTAL_PAGES and HAS_MORE_ITEMS carry the paging state between calls; a false status shows a
 * dialog that closes the screen.
 */
package quick.educationpoint.news.telugunews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quick.educationpoint.news.telugunews.Aadapter.ViewAdaptor;
import quick.educationpoint.news.telugunews.Extra.Andyutil;
import quick.educationpoint.news.telugunews.Extra.PreferenceHelper;
import quick.educationpoint.news.telugunews.Network.NetworkRequestNew;
import quick.educationpoint.news.telugunews.Network.RestApi;
import quick.educationpoint.news.telugunews.Network.RestApiBuilder;
import quick.educationpoint.news.telugunews.model.review.Datas;
import quick.educationpoint.news.telugunews.model.review.MyReviewItem;
import quick.educationpoint.news.telugunews.model.review.OtherReviewItem;
import quick.educationpoint.news.telugunews.model.review.RateandReview;

public class view_rate extends AppCompatActivity {

    RecyclerView recyclerView;
    List<Datas> infomore;
    List<MyReviewItem> myReviewItems;
    List<OtherReviewItem> otherReviewItems;
    ViewAdaptor adaptor;
    PreferenceHelper preferenceHelper;
    RateandReview rateandReview;
    LinearLayoutManager linearLayoutManager, linearLayoutManagers;
    ProgressBar progressBar;
    /**
     * Starts true so the first time the bottom is reached can load. It is cleared when a load
     * starts and set again only when the user drags, so one drag triggers at most one request.
     */
    private boolean userScrolled = true;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    int myLastVisiblePos;
    private boolean firstget = true;

    /**
     * Next page to request, starting at 1; it goes up after each successful response.
     */
    private int CURRENT_PAGE = 1;
    /**
     * Page count from the last response, compared with CURRENT_PAGE to decide whether more pages
     * exist.
     */
    private int TOTAL_PAGES = 1;
    private boolean HAS_MORE_ITEMS = true;


    private RestApi rest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_rate);

        preferenceHelper = new PreferenceHelper(this);

        infomore = new ArrayList<>();
        myReviewItems = new ArrayList<>();
        otherReviewItems = new ArrayList<>();

        setTitle("Reviews");

        //Google ADS code heree
        RelativeLayout adContainer = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from stored preferences.
        mAdView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        rest= RestApiBuilder.buildRetrofitService();
        getrate();

        recyclerView = findViewById(R.id.viewrecycle);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the dragging state re-arms loading; scrolls that start in code do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = linearLayoutManager.getChildCount();
                Log.v("scr", "" + visibleItemCount);

                totalItemCount = linearLayoutManager.getItemCount();
                pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the user has scrolled to the end of the list
                if (userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                    // Example: 10 items with 4 visible and the first visible at 6 gives 6 + 4 ==
                    // 10, so the next page is requested once; the flag stays false until the next
                    // drag.
                    userScrolled = false;

                    if(HAS_MORE_ITEMS){
                        getrate();
                    }
                }

            }
        });

    }


    private void getrate() {

        // The progress dialog appears only for the first page; later pages load without it.
        if(CURRENT_PAGE ==1){
            Andyutil.showCustomProgressDialog(this, "Loading...", false);
        }


        final HashMap<String,String> meMap=new HashMap<>();

        // app_id and media_id are read from static fields of WelcomeActivity and Alldetail, and
        // whatever they hold at call time is sent.
        meMap.put("app_id", WelcomeActivity.id);
        meMap.put("user_id", preferenceHelper.getUserId());
        meMap.put("media_id", Alldetail.mediaid);
        // Asks for CURRENT_PAGE as text, for example "2" on the second successful call.
        meMap.put("page", String.valueOf(CURRENT_PAGE));



        NetworkRequestNew.performAsyncRequest(rest.viewlist(meMap), (data) -> {
            Log.d("ID", " > > " + data);
            try {
                rateandReview = LoganSquare.parse(data, RateandReview.class);

                String sts = rateandReview.getStatus();

                int pages = rateandReview.getPage();

                Log.v("pages",""+pages);

                TOTAL_PAGES = pages;

                // The status is compared as a string, so only the exact text "true" counts as
                // success.
                if (sts.equals("true")) {

                    infomore.addAll(rateandReview.getData());

                    // infomore collects every page's data, so each page's reviews are read from
                    // this answer; the user's own review comes on page 1 only.
                    myReviewItems = rateandReview.getData().get(0).getMyReview();

                    Log.v("my_review",infomore.get(0).getMyReview().toString());

                    // The user's own review, if there is one, is copied into the OtherReviewItem
                    // shape so that one adapter can show it first.
                    OtherReviewItem other = new OtherReviewItem();
                    if (myReviewItems.size() != 0) {
                        other.setName(myReviewItems.get(0).getName());
                        other.setReview(myReviewItems.get(0).getReview());
                        other.setRating(myReviewItems.get(0).getRating());

                        otherReviewItems.add(other);
                    }
                    // Appending to the same list the adapter holds lets notifyDataSetChanged show
                    // the new page below the earlier ones.
                    otherReviewItems.addAll(rateandReview.getData().get(0).getOtherReview());


                    Log.v("reviews",String.valueOf(otherReviewItems.size()));
                    Andyutil.removeCustomProgressDialog();


                    // The first success creates and attaches the adapter; later pages only notify
                    // it.
                    if (firstget) {
                        firstget = false;
                        if (infomore.size() > 0) {
                            adaptor = new ViewAdaptor(otherReviewItems, R.layout.viewmore_item, getApplicationContext());
                            recyclerView.setAdapter(adaptor);
                        } else {
                            adaptor.notifyDataSetChanged();
                        }

                    } else {

                       Andyutil.removeCustomProgressDialog();
                        if(adaptor == null){
                            adaptor = new ViewAdaptor(otherReviewItems, R.layout.viewmore_item, getApplicationContext());
                            recyclerView.setAdapter(adaptor);
                        } else {
                            adaptor.notifyDataSetChanged();
                        }
                    }

                    // Example: the server reports 3 pages. After page 1, 3 > 1, so more pages
                    // remain and CURRENT_PAGE becomes 2. After page 3, 3 > 3 fails, HAS_MORE_ITEMS
                    // turns false and scrolling stops making requests.
                    if(TOTAL_PAGES > CURRENT_PAGE){
                        HAS_MORE_ITEMS = true;
                        CURRENT_PAGE=CURRENT_PAGE + 1;
                    }else{
                        HAS_MORE_ITEMS = false;
                        CURRENT_PAGE=CURRENT_PAGE + 1;
                    }

                    Andyutil.removeCustomProgressDialog();

                } else {
                    Andyutil.removeCustomProgressDialog();
                    // Pressing OK closes this screen as well as the dialog.
                    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                finish();
                                break;
                        }
                    };

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(view_rate.this);
                    dlgAlert.setMessage("Gathering the Review and Ratings from all Respected user, Will display soon.");
                    dlgAlert.setPositiveButton("OK", dialogClickListener);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            } catch (IOException e) {
               // If LoganSquare can't parse the response, this only removes the progress dialog
               // and prints the stack trace; the list stays as it was.
               Andyutil.removeCustomProgressDialog();
                e.printStackTrace();
            }

        }, (error) -> {
          // Network failures are only logged. The page number does not move, so the next drag that
          // reaches the bottom asks for the same page again.
          Andyutil.removeCustomProgressDialog();
            Log.d("ERROR ", "" + error);
        });

    }


}

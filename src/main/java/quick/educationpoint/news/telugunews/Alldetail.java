/*
 * Shows one media item passed in as JSON in the "intentData" extra: its name, description, average
 * rating and a list of its media details, with a banner ad and an interstitial ad. Two clickable
 * views open the same rating dialog for a logged-in user, or the login screen when no user id is
 * stored. Opening the dialog builds the RestApi and calls getrate, which fills the dialog's
 * own-review fields when its reply arrives. The dialog's OK button posts the typed review through
 * getDatas and the star value through ratings. All three requests read the static mediaid, which
 * onCreate sets before any click can reach them.
 */
package quick.educationpoint.news.telugunews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quick.educationpoint.news.telugunews.Aadapter.recycleAdaptor;
import quick.educationpoint.news.telugunews.Extra.Andyutil;
import quick.educationpoint.news.telugunews.Extra.PreferenceHelper;
import quick.educationpoint.news.telugunews.Network.NetworkRequestNew;
import quick.educationpoint.news.telugunews.Network.RestApi;
import quick.educationpoint.news.telugunews.Network.RestApiBuilder;
import quick.educationpoint.news.telugunews.New.ServiceGenerator;
import quick.educationpoint.news.telugunews.model.channellist.Chennallist;
import quick.educationpoint.news.telugunews.model.channellist.Datum;
import quick.educationpoint.news.telugunews.model.channellist.mediadetails;
import quick.educationpoint.news.telugunews.model.review.Datas;
import quick.educationpoint.news.telugunews.model.review.MyReviewItem;
import quick.educationpoint.news.telugunews.model.review.OtherReviewItem;
import quick.educationpoint.news.telugunews.model.review.RateandReview;
import quick.educationpoint.news.telugunews.servieces.interfaces;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Alldetail extends AppCompatActivity {
   /**
    * Item decoded from the intent in onCreate. Its id, name, description, average rating and
    * detail list feed the header views and the RecyclerView.
    */
   Datum media;
  List<mediadetails> media_details;
  PreferenceHelper preferenceHelper;
    List<String> data;
    List<String> urls;
    RecyclerView recyclerView;
    recycleAdaptor adaptor;
    String tag;
    InterstitialAd interstitial;
    public AdRequest adRequest1;

    Context context;
    /**
     * Static, so it holds the id of the item most recently opened in any Alldetail. getDatas,
     * ratings and getrate all send it as media_id.
     */
    static String mediaid;
    RatingBar rt;
    EditText review;
    /**
     * reviews holds the dialog text as read on OK. getDatas sends this field and does not read the
     * EditText for the value it posts.
     */
    String reviews,Rate;
    TextView Rating;
    /**
     * ratingbar1 is the dialog's input bar that ratings() reads. ratingbar2 is the header bar that
     * shows the item's average rating.
     */
    RatingBar ratingbar1,ratingbar2;

    /**
     * Dialog bar that getrate sets to the user's saved rating, when the user has one.
     */
    RatingBar myratingbar;
    /**
     * Static copies of the user's own review, filled by getrate from the first entry of my_review.
     */
    static String myname,myreview,myrate;
    TextView newsname;
    ImageView thumbnail_image_header;
    TextView description;
    Button addreview,viewmore;
    boolean status;
    TextView myreviews;
    List<Datas> infomore;
    List<MyReviewItem> myReviewItems;

    static ArrayList<String> name;
    static ArrayList<String> rew;
    static ArrayList<String> rating;
    TextView ur,medai_name;
    LinearLayoutManager linearLayoutManager;
    List<OtherReviewItem> otherReviewItems;

    RateandReview rateandReview;
    /**
     * Built on each dialog open, just before getrate, because getrate calls rest.viewlist.
     */
    RestApi rest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alldetail);
        Intent i=getIntent();
        infomore  = new ArrayList<>();
        myReviewItems = new ArrayList<>();
        otherReviewItems = new ArrayList<>();


        ratingbar2=findViewById(R.id.ratingBar2);


        preferenceHelper = new PreferenceHelper(this);

        /*
        Banner Add
         */
        RelativeLayout adContainer = findViewById(R.id.adMobView);
        // The banner is created in code, takes its unit id from stored preferences, and is added
        // to the adMobView container before it loads.
        AdView mAdView = new AdView(Alldetail.this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The second stored id is used both here and as the interstitial unit id below.
        MobileAds.initialize(this, preferenceHelper.getAd2());
        adRequest1 = new AdRequest.Builder().build();
        interstitial =  new InterstitialAd(this);


        interstitial.setAdUnitId(preferenceHelper.getAd2());
        // The interstitial is loaded up front so that onBackPressed can show it at once if it is
        // ready.
        interstitial.loadAd(adRequest1);

        // Closing the interstitial finishes the activity, so a back press that shows the ad leaves
        // the screen only after the ad is dismissed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });




        RelativeLayout relativeLayout=findViewById(R.id.relative);
        String desciption;
        String nme;
        thumbnail_image_header = findViewById(R.id.thumbnail_image_header);
        newsname=findViewById(R.id.text);
        medai_name=findViewById(R.id.medai_name);
        description=findViewById(R.id.description);



        addreview=findViewById(R.id.addreview);
        viewmore=findViewById(R.id.Reviews);
        // Callers must pass a "from" extra, because Log.d below throws NullPointerException on a
        // null message.
        String from=i.getStringExtra("from");




        Gson gson = new Gson();
        // The "intentData" extra must hold a JSON Datum. If the extra is missing, media is null
        // and getMediaId below throws.
        media = gson.fromJson(i.getStringExtra("intentData"), Datum.class);


        Log.d("fromDetail",from);

        mediaid=media.getMediaId();
        nme=media.getName();
        this.setTitle(nme);
        newsname.setText(nme);


        desciption = media.getDescription();
        String rating = media.getAvgRating();


        media_details =media.getMediaDetail();
        // The average rating must be a numeric string, for example "3.5", which shows three and a
        // half stars. A null value or a non-numeric one throws here.
        ratingbar2.setRating(Float.parseFloat(rating));


        Log.v("media_details",media_details+"");
        medai_name.setText(nme);
        description.setText(desciption);
        recyclerView=findViewById(R.id.recycler_list);
        linearLayoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each mediadetails entry becomes one row inflated from R.layout.url.
        adaptor=new recycleAdaptor(media_details,R.layout.url,getApplicationContext());
        recyclerView.setAdapter(adaptor);

        // The stored user id decides the route. An empty or missing id opens login, and any other
        // id opens the review list screen.
        viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(preferenceHelper.getUserId())) {
                    Intent i = new Intent(Alldetail.this, LoginActivity.class);
                    startActivity(i);
                } else {

                    Intent i = new Intent(Alldetail.this, view_rate.class);
                    startActivity(i);
                }
            }
        });

        // Opens the rating dialog. getrate's reply writes into myreviews and myratingbar, so those
        // fields are taken from the new dialog on the next lines, before that reply is handled.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(preferenceHelper.getUserId())) {
                    Intent i = new Intent(Alldetail.this, LoginActivity.class);
                    startActivity(i);
                } else {


                    rest = RestApiBuilder.buildRetrofitService();
                    getrate();
                    final Dialog dialog = new Dialog(Alldetail.this);
                    dialog.setContentView(R.layout.rating_dailouge);
                    dialog.setTitle("Title...");

                    Button okay = dialog.findViewById(R.id.okay);
                    Button cancel = dialog.findViewById(R.id.cancle);
                    ratingbar1 = dialog.findViewById(R.id.ratingBar1);
                    myratingbar = dialog.findViewById(R.id.myratingbar);
                    review = dialog.findViewById(R.id.review);
                    myreviews = dialog.findViewById(R.id.myreview);


                    // This value is replaced on OK, where the text is read again.
                    reviews = review.getText().toString();
                    dialog.show();
                    okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                             reviews = review.getText().toString();

                            // An empty review only shows a toast and posts nothing, but ratings()
                            // below still posts the star value, and the dialog closes in both
                            // cases.
                            if (reviews.isEmpty()) {
                                Toast.makeText(Alldetail.this, "entersomthing", Toast.LENGTH_SHORT).show();

                            } else {
                                getDatas();
                            }
                            ratings();

                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                }
            }
        });








        // Opens the same dialog as the header view does, with a different OK rule.
        addreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(preferenceHelper.getUserId())) {
                    Intent i = new Intent(Alldetail.this, LoginActivity.class);
                    startActivity(i);
                } else {


                    rest = RestApiBuilder.buildRetrofitService();
                    getrate();
                    final Dialog dialog = new Dialog(Alldetail.this);
                    dialog.setContentView(R.layout.rating_dailouge);
                    dialog.setTitle("Title...");

                    Button okay = dialog.findViewById(R.id.okay);
                    Button cancel = dialog.findViewById(R.id.cancle);
                    ratingbar1 = dialog.findViewById(R.id.ratingBar1);
                    myratingbar = dialog.findViewById(R.id.myratingbar);
                    review = dialog.findViewById(R.id.review);
                    myreviews = dialog.findViewById(R.id.myreview);


                    dialog.show();

                    okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            reviews = review.getText().toString();
                            Log.v("review", reviews);

                            // Here an empty review posts neither the review nor the rating, and
                            // the dialog stays open for another try. Non-empty text posts the
                            // review, then the rating, then closes the dialog.
                            if (TextUtils.isEmpty(reviews)) {
                                Toast.makeText(Alldetail.this, "Please Enter your Review !!!", Toast.LENGTH_SHORT).show();

                            } else {
                                getDatas();
                                ratings();
                                dialog.dismiss();
                            }


                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                }
            }
        });
    }


    /**
     * Posts the review held in the reviews field, so that field must be read from the EditText
     * first. It also sends the app id, the stored user id and mediaid. The server's message is
     * shown in an alert; an error status or a failed post is shown in a toast.
     */
    public void getDatas()
    {

        // A new service is created on each call, using the fixed credentials that ServiceGenerator
        // takes.
        interfaces inter = ServiceGenerator.createService(interfaces.class, "admin", "password");

        HashMap<String, String> meMap = new HashMap<>();

        Log.v("review",""+review.getText().toString());
        // The fields are sent as a map. app_id comes from the static id on WelcomeActivity, and
        // user_id comes from stored preferences.
        meMap.put("app_id", WelcomeActivity.id);
        meMap.put("user_id",preferenceHelper.getUserId());
        meMap.put("media_id",mediaid);
        meMap.put("review", reviews);

        Call<Chennallist> call = inter.givereview(meMap);

        /*
        Success Callback
         */
        call.enqueue(new Callback<Chennallist>() {
            @Override
            public void onResponse(Call<Chennallist> call, Response<Chennallist> response) {
                // Retrofit gives a null body for a non-2xx status. Passing that to onFailure gives
                // HTTP errors and network errors the same toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The alert's OK button only closes the alert.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                };
                // The server reply must carry a msg. Its text is shown unchanged in the alert.
                Log.v("givereview",""+response.body().getMsg().toString());
               String msgs=response.body().getMsg().toString();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Alldetail.this);
                dlgAlert.setMessage(""+msgs);
                dlgAlert.setPositiveButton("OK", dialogClickListener);

                // Back or an outside tap can also close the alert.
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();

            }

            /*
            Failure Callback
             */


            @Override
            public void onFailure(Call<Chennallist> call, Throwable t) {
                Log.v("givereview","failed");
                Toast.makeText(Alldetail.this, "Your review was not saved", Toast.LENGTH_SHORT).show();

            }
        });


    }


    /**
     * Sends the dialog's star value as String.valueOf(float), so 4 stars is sent as "4.0" and 3.5
     * stars as "3.5". The server's reply is only logged; an error status or a failed post is shown
     * in a toast.
     */
    public void ratings()
    {

        interfaces inter = ServiceGenerator.createService(interfaces.class, "admin", "password");

        HashMap<String, String> meMap = new HashMap<>();


        // ratingbar1 is assigned only when a dialog is built, so ratings() relies on a dialog
        // having been opened first.
        String Rate=String.valueOf(ratingbar1.getRating());
        Log.v("rating",""+Rate);
        meMap.put("app_id", WelcomeActivity.id);
        meMap.put("user_id",preferenceHelper.getUserId());
        meMap.put("media_id",mediaid);
        meMap.put("rating", Rate);

        Call<Chennallist> call = inter.giverating(meMap);

        /*
        Success Callback
         */
        call.enqueue(new Callback<Chennallist>() {
            @Override
            public void onResponse(Call<Chennallist> call, Response<Chennallist> response) {
                // Same null-body routing as in getDatas. A successful reply is only logged.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                Log.v("giverating",""+response.body().getMsg().toString());

            }

            /*
            Failure Callback
             */


            @Override
            public void onFailure(Call<Chennallist> call, Throwable t) {
                Toast.makeText(Alldetail.this, "Your rating was not saved", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Loads the first page of reviews for this media item and fills the dialog with the user's own
     * review and rating, when there is one. It expects the status "true" and at least one Datas
     * entry. The rating must parse as a float.
     */
    private void getrate(){
        // Only page "1" is requested, and the user's own review is read from that page.
        HashMap<String, String> meMap = new HashMap<>();
        meMap.put("app_id", WelcomeActivity.id);

        meMap.put("user_id",preferenceHelper.getUserId());
        meMap.put("media_id",mediaid);
        meMap.put("page", "1");



        // The first lambda gets the raw reply text on success, and the second gets the error.
        NetworkRequestNew.performAsyncRequest(rest.viewlist(meMap),
                (data) -> {
                    Log.d("ID" ," > > "+data);
                    try {
                        // LoganSquare throws IOException on unparsable JSON, which the catch below
                        // handles by dropping the progress dialog and printing the trace.
                        rateandReview = LoganSquare.parse(data, RateandReview.class);
                        String sts = rateandReview.getStatus();
                        Log.v("status",sts);
                        // Only the exact status "true" fills the dialog. Any other status leaves
                        // the dialog fields as they are.
                        if (sts.equals("true")) {
                            // infomore is appended to on every call and never cleared, so the
                            // user's own review is read from this answer, not from infomore.
                            infomore.addAll(rateandReview.getData());


                            myReviewItems = rateandReview.getData().get(0).getMyReview();
                            Log.v("my_review", "" + myReviewItems.toString());
                            // A user who has not reviewed this media yet has none to show.
                            if (!myReviewItems.isEmpty()) {
                                myname = myReviewItems.get(0).getName();
                                myreview = myReviewItems.get(0).getReview();
                                myrate = myReviewItems.get(0).getRating();
                                myreviews.setText(myreview);
                                // The stored rating is a numeric string, for example "4", which
                                // sets four stars.
                                myratingbar.setRating((Float.parseFloat(myrate)));
                                Log.v("my_review", myreview);
                            }


                            Andyutil.removeCustomProgressDialog();

                        }}catch (IOException e){
                        Andyutil.removeCustomProgressDialog();
                        e.printStackTrace();
                    }
                },
                (error) -> {
                    // A failed request only removes the progress dialog, and the rating dialog
                    // stays blank.
                    Andyutil.removeCustomProgressDialog();
                });
    }


    /**
     * With a loaded interstitial, back shows the ad and onAdClosed finishes the activity.
     * Otherwise back finishes the activity at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }
}

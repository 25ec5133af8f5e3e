/*
 * Lists media items of one kind in a single-column list, with a search box that filters them by
 * name. onCreate reads the static First.type: 1 requests media_type "1", 2 requests "2", and any
 * other value requests "3". All three use the same getjoblist call and show a progress dialog
 * until a reply or failure arrives. Each reply is appended to data, and a new Adaptor over data is
 * attached to the list. The search listener filters data and passes the matches to that adaptor's
 * setFilter. A banner ad loads into the adMobView container.
 */
package quick.educationpoint.news.telugunews;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import quick.educationpoint.news.telugunews.Aadapter.Adaptor;
import quick.educationpoint.news.telugunews.Extra.Andyutil;
import quick.educationpoint.news.telugunews.Extra.PreferenceHelper;
import quick.educationpoint.news.telugunews.New.ServiceGenerator;
import quick.educationpoint.news.telugunews.model.channellist.Chennallist;
import quick.educationpoint.news.telugunews.model.channellist.Datum;
import quick.educationpoint.news.telugunews.model.channellist.mediadetails;
import quick.educationpoint.news.telugunews.servieces.interfaces;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Detail extends AppCompatActivity  {
    RecyclerView recyclerView;
    /**
     * The full, unfiltered list. Replies are appended to it and it is never cleared, and search
     * always filters from it, so an emptied query brings back every item.
     */
    ArrayList<Datum> data;
    ArrayList<mediadetails> data1;
    Adaptor adaptor;
    static ArrayList<String> namelist,urllist;
    GridLayoutManager gridLayoutManager;
    ProgressBar progressBar;
    private PreferenceHelper preferenceHelper;

    String productname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail2);
        preferenceHelper = new PreferenceHelper(this);

        recyclerView=findViewById(R.id.sayri_recycler_view);
        // A span count of 1 gives one item per row.
        gridLayoutManager=new GridLayoutManager(Detail.this,1);
        recyclerView.setLayoutManager(gridLayoutManager);
        data =new ArrayList<>();


        RelativeLayout adContainer = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        /*
        Ad Loading
         */
        mAdView.loadAd(adRequest);


        namelist=new ArrayList<>();
        data1=new ArrayList<>();
        urllist=new ArrayList<>();
        // This adaptor covers the empty list and is not attached to the RecyclerView. It lets
        // search call setFilter before any reply has arrived.
        adaptor=new Adaptor(data,R.layout.listofchennal,getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The three branches differ only in the title and in which loader runs.
        if(First.type==1)
        {
            setTitle("News Papers List");
            getNewspaper();
        }
        else if(First.type==2)
        {
            this.setTitle("News Channel List");
            GetMedia();
        }
        else {
            this.setTitle("Telugu Special");
            getOther();
        }



    }


/*
   Getting NewsList
    */
    public void getNewspaper()
    {
        // The progress dialog is removed in both the success and failure callbacks.
        Andyutil.showCustomProgressDialog(Detail.this, "Loading...", false);
        interfaces inter = ServiceGenerator.createService(interfaces.class, "admin", "password");
        HashMap<String, String> meMap = new HashMap<>();
        meMap.put("app_id", WelcomeActivity.id);
        // The three loaders differ only in this media_type value.
        meMap.put("media_type", "1");
        meMap.put("user_id", preferenceHelper.getUserId());

        Call<Chennallist> call = inter.getjoblist(meMap);

        /*
        Success Callback
         */
        call.enqueue(new Callback<Chennallist>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onResponse(Call<Chennallist> call, Response<Chennallist> response) {
                // A null body, as on a non-2xx status, is handled as a failure, which only removes
                // the progress dialog.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The reply's data list must be non-null, because addAll throws on null.
                data.addAll(response.body().getData());

                // This replaces the adaptor from onCreate, so later search filtering acts on the
                // adaptor the list is showing.
                adaptor = new Adaptor(data, R.layout.listofchennal, getApplicationContext());
                recyclerView.setAdapter(adaptor);
                Log.v("response",response.message());

                Andyutil.removeCustomProgressDialog();

            }

            /*
            Failure Callback
             */


            @Override
            public void onFailure(Call<Chennallist> call, Throwable t) {
                Andyutil.removeCustomProgressDialog();

            }
        });


    }


    /*
    Getting TvList
     */
    public void GetMedia()
    {
        Andyutil.showCustomProgressDialog(Detail.this, "Loading...", false);
        interfaces inter = ServiceGenerator.createService(interfaces.class, "admin", "password");
        HashMap<String, String> meMap = new HashMap<>();
        meMap.put("app_id", WelcomeActivity.id);
        // Same request as getNewspaper, with media_type "2".
        meMap.put("media_type", "2");
        meMap.put("user_id", preferenceHelper.getUserId());

        Call<Chennallist> call = inter.getjoblist(meMap);



        call.enqueue(new Callback<Chennallist>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onResponse(Call<Chennallist> call, Response<Chennallist> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                data.addAll(response.body().getData());

                adaptor = new Adaptor(data, R.layout.listofchennal, getApplicationContext());
                recyclerView.setAdapter(adaptor);
                Andyutil.removeCustomProgressDialog();

            }

            /*
           Failure Callback
            */
            @Override
            public void onFailure(Call<Chennallist> call, Throwable t) {
                Andyutil.removeCustomProgressDialog();

            }
        });


    }

    /*
    Getting teluguSpecial
     */
    public void getOther()
    {
        Andyutil.showCustomProgressDialog(Detail.this, "Loading...", false);
        interfaces inter = ServiceGenerator.createService(interfaces.class, "admin", "password");
        HashMap<String, String> meMap = new HashMap<>();
        meMap.put("app_id", WelcomeActivity.id);
        // Same request as getNewspaper, with media_type "3".
        meMap.put("media_type", "3");
        meMap.put("user_id", preferenceHelper.getUserId());

        Call<Chennallist> call = inter.getjoblist(meMap);


        /*
        Success Callback
         */
        call.enqueue(new Callback<Chennallist>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onResponse(Call<Chennallist> call, Response<Chennallist> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                data.addAll(response.body().getData());

                adaptor = new Adaptor(data, R.layout.listofchennal, getApplicationContext());
                recyclerView.setAdapter(adaptor);
                Andyutil.removeCustomProgressDialog();

            }

            /*
           Failure Callback
            */
            @Override
            public void onFailure(Call<Chennallist> call, Throwable t) {
                Andyutil.removeCustomProgressDialog();

            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem search=menu.findItem(R.id.search);
        // The search menu item's action view is a SearchView, and the filter listener is attached
        // to it here.
        final SearchView searchView=(SearchView) MenuItemCompat.getActionView(search);
        search(searchView);



        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);

    }


    private void search(SearchView searchView) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // already happens on every text change.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {

                Log.d("searchstring",newText);
                // Both the query and each name are lower-cased, so matching is a case-insensitive
                // substring test. For example, "Ne" matches "Daily News" because "daily news"
                // contains "ne".
                String s = newText.toLowerCase();
                ArrayList<Datum> filteredData = new ArrayList<>();
                for (Datum media : data) {
                    // Every item must have a non-null name, because toLowerCase is called on it.
                    final String media_name = media.getName().toLowerCase();
                    if (media_name.contains(s)) {
                        filteredData.add(media);

                    }
                }
                // An empty query matches every name, since each string contains "", so the whole
                // list comes back.
                adaptor.setFilter(filteredData);

                return true;
            }
        });
    }


}

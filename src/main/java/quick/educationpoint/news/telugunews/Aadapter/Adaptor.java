/*
 * Shows a list of channel entries as rows of a title, the average rating as text and a star bar,
 * and opens the detail screen for a tapped row. The RecyclerView calls onCreateViewHolder to
 * inflate the row layout given to the constructor, then onBindViewHolder to fill that row from the
 * list. Each row's click listener turns its entry into JSON and passes it to Alldetail. setFilter
 * swaps in a new list and redraws every row.
 */
package quick.educationpoint.news.telugunews.Aadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import quick.educationpoint.news.telugunews.Alldetail;
import quick.educationpoint.news.telugunews.R;
import quick.educationpoint.news.telugunews.model.channellist.Datum;

public class Adaptor extends RecyclerView.Adapter<Adaptor.AdaptorViewHolder> {

    private List<Datum> data;
    private int rowLayout;
    private Context context;


    /**
     * Holds one row's views, looked up once when the row is inflated so that binding does not
     * search the view tree again.
     */
    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {

        LinearLayout sayrilayout;
        TextView titles,avg_rating;
        CardView cardView;
        RatingBar ratingBar;


        public AdaptorViewHolder(View v) {
            super(v);
            sayrilayout = v.findViewById(R.id.sayri_layout);
            titles = v.findViewById(R.id.title);
            avg_rating=v.findViewById(R.id.avg_star);
            cardView = v.findViewById(R.id.ids);
            ratingBar=v.findViewById(R.id.first_rating);


        }
    }

    public Adaptor(List<Datum> data, int rowLayout, Context context) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    @NonNull
    public AdaptorViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

        return new AdaptorViewHolder(view);
    }

    /**
     * Written by a row's click listener just before it is serialized; every row shares this one
     * field.
     */
    Datum itemdata;

    @Override
    public void onBindViewHolder(@NonNull final AdaptorViewHolder holder, final int position) {



        holder.titles.setText(data.get(position).getName());

        holder.avg_rating.setText(data.get(position).getAvgRating());

        // The average rating arrives as text, so parseFloat turns "3.5" into 3.5 stars; text that
        // is not a number makes it throw NumberFormatException.
        holder.ratingBar.setRating(Float.parseFloat(data.get(position).getAvgRating()));


        holder.sayrilayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Uses the position captured when this row was last bound.
                itemdata = data.get(position);

                Intent in = new Intent(context.getApplicationContext(), Alldetail.class);


                Gson gson = new Gson();
                // The whole entry travels as one JSON string under the "intentData" key, and
                // "from" is set to "main", for the detail screen to read back.
                String intentData = gson.toJson(itemdata);
                in.putExtra("intentData", intentData);

                Log.d("intentData", intentData);
                in.putExtra("from", "main");
                // Starting an activity from a context that is not an Activity requires a new task,
                // and context may be such a context.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);


            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();

    }


    public void setFilter(ArrayList<Datum> filteredData) {
        // Copies the filtered items into a fresh list, so the adapter no longer refers to the list
        // it was built with or to the caller's list.
        data = new ArrayList<>();
        data.addAll(filteredData);
        notifyDataSetChanged();
    }

}

/*
 * Shows reviews as rows of user name, review text and star rating. The list is held by reference,
 * so items the caller appends show after notifyDataSetChanged. Binding parses each rating string
 * into the star bar. When the list size reads zero it opens an "OK" dialog saying no data was
 * found; otherwise it only logs.
 */
package quick.educationpoint.news.telugunews.Aadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import quick.educationpoint.news.telugunews.R;
import quick.educationpoint.news.telugunews.model.review.OtherReviewItem;

public class ViewAdaptor extends RecyclerView.Adapter<ViewAdaptor.AdaptorViewHolder>{


    /**
     * Held by reference, not copied, so the caller can keep appending pages to it.
     */
    private List<OtherReviewItem> data;
    private int rowLayout;
    private Context context;


    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {

        TextView titles,review;
        RatingBar rate;


        public AdaptorViewHolder(View v) {
            super(v);
            titles = v.findViewById(R.id.username);
            review = v.findViewById(R.id.userreview);
            rate = v.findViewById(R.id.userrating);


        }
    }

    public ViewAdaptor(List<OtherReviewItem> data, int rowLayout, Context context) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public AdaptorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

        return new AdaptorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptorViewHolder holder, int position) {

      holder.titles.setText(data.get(position).getName());
      holder.review.setText(data.get(position).getReview());
      // Rating text such as "4" becomes 4.0 stars; text that is not a number makes parseFloat
      // throw NumberFormatException.
      holder.rate.setRating(Float.parseFloat(data.get(position).getRating()));
        if(data.size()==0){

            Log.d("reviews","empty");

            // Only the positive button is handled, and it just closes the dialog.
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            break;

                    }
                }
            };

            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
            dlgAlert.setMessage("Data not Found");

            dlgAlert.setPositiveButton("OK", dialogClickListener);
            // Cancelable, so the back button also dismisses the dialog.
            dlgAlert.setCancelable(true);
            dlgAlert.create().show();

        }else {
            Log.v("reviews","not empty");
        }

    }

    @Override
    public int getItemCount() {
        // Logged on each call, and the RecyclerView asks for the count often.
        Log.v("size",""+data.size());
     return data.size();
    }
}

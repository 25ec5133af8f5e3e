/*
 * Lists login records as rows that show only each record's email address. Rows are inflated from
 * the layout resource passed in and filled from the list, which is held by reference. Changes to
 * that list show after the adapter is notified. getItemCount logs the size each time it is called.
 */
package quick.educationpoint.news.telugunews.Aadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import quick.educationpoint.news.telugunews.R;
import quick.educationpoint.news.telugunews.model.Login.Datum;

public class Adaptor3 extends RecyclerView.Adapter<Adaptor3.AdaptorViewHolder3>{

    private List<Datum> data;
    private int rowLayout;
    private Context context;


    /**
     * Caches one row's container, title and card views; binding fills only the title.
     */
    public static class AdaptorViewHolder3 extends RecyclerView.ViewHolder {

    LinearLayout sayrilayout;
    TextView titles;
    CardView cardView;


    public AdaptorViewHolder3(View v) {
        super(v);
        sayrilayout = v.findViewById(R.id.mymedia_layout);
        titles = v.findViewById(R.id.title2);
        cardView = v.findViewById(R.id.ids2);


    }
}

    public Adaptor3(List<Datum> data, int rowLayout, Context context) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    @NonNull
    public AdaptorViewHolder3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

        return new AdaptorViewHolder3(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptorViewHolder3 holder, int position) {
        // Rows get no click handling; binding only sets the email text.
        holder.titles.setText(data.get(position).getEmail());
    }

    @Override
    public int getItemCount() {
     // The RecyclerView asks for the count often, so this line logs on every layout pass.
     Log.d("size3",""+data.size());
        return data.size();

    }

}

/*
 * Shows a list of saved items by name, each with a delete button, and reports delete taps to the
 * Deletitem listener given to the constructor. The adapter only passes the tapped position on.
 * Removing the item and refreshing the list are left to the listener. setFilter replaces the shown
 * list with a copy of the given one and redraws all rows.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import quick.educationpoint.news.telugunews.R;
import quick.educationpoint.news.telugunews.dataforadd;

public class Adaptor4 extends RecyclerView.Adapter<Adaptor4.Adaptor4ViewHolder> {
    private ArrayList<dataforadd> data;
    private int rowLayout;
    private Context context;
    /**
     * Receives delete taps; the click handler calls it with no null check, so it must be set.
     */
    Deletitem deletitem;





    public static class Adaptor4ViewHolder extends RecyclerView.ViewHolder {

    LinearLayout sayrilayout;
    TextView titles;
    CardView cardView;

    Button btndelte1;


    public Adaptor4ViewHolder(View v) {
        super(v);
        sayrilayout = v.findViewById(R.id.lineear4);
        titles = v.findViewById(R.id.tvnames1);
        cardView = v.findViewById(R.id.ids4);
        btndelte1=v.findViewById(R.id.btndelte1);


    }
}

    public Adaptor4(ArrayList<dataforadd> data, int rowLayout, Context context,Deletitem listener) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
        deletitem = listener;
    }

    @Override
    @NonNull
    public Adaptor4ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

        return new Adaptor4ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adaptor4ViewHolder holder, final int position) {
        holder.titles.setText(data.get(position).getName());
        // Tapping the row itself does nothing, but setting a listener still makes the row
        // clickable.
        holder.sayrilayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    });

        holder.btndelte1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position from the last bind, for example 2 for the third row.
                deletitem.onDeleteClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        Log.d("size4",""+data.size());
        return data.size();

    }
    /**
     * Callback that the adapter's owner supplies to act on a delete tap at a given row index.
     */
    public interface Deletitem{
        void onDeleteClick(int position);
    }


    public void setFilter(ArrayList<dataforadd> filteredData) {
        data = new ArrayList<>();
        data.addAll(filteredData);
        notifyDataSetChanged();
    }

}

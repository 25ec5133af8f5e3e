/*
 * Shows a list of media links as buttons labelled with each entry's name. Tapping one asks Android
 * to open its URL in whatever app handles it. Any exception while starting that activity, such as
 * when no app can handle the URL, is caught and logged. A short toast then tells the user the link
 * can't be opened.
 */
package quick.educationpoint.news.telugunews.Aadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import java.util.List;

import quick.educationpoint.news.telugunews.R;
import quick.educationpoint.news.telugunews.model.channellist.mediadetails;

public class recycleAdaptor extends RecyclerView.Adapter<recycleAdaptor.AdaptorViewHolder>{

private List<mediadetails> urls;
private int rowLayout;
private Context context;


public static class AdaptorViewHolder extends RecyclerView.ViewHolder {

    Button name;


    public AdaptorViewHolder(View v) {
        super(v);
        // Each row is one button, which both shows the name and takes the tap.
        name = v.findViewById(R.id.name);



    }
}

    public recycleAdaptor(List<mediadetails> urls, int rowLayout, Context context) {
        this.urls = urls;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    @NonNull
    public recycleAdaptor.AdaptorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

        return new recycleAdaptor.AdaptorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull recycleAdaptor.AdaptorViewHolder holder, int position) {
        holder.name.setText(urls.get(position).getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i1 = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse does not check the string, so an unusable URL only shows up when
                    // startActivity throws.
                    i1.setData(Uri.parse(urls.get(position).getUrl()));
                    // Needed because starting an activity from a context that is not an Activity
                    // requires a new task.
                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i1);
                } catch(Exception e) {
                    Log.d("error",e.toString());
                    Toast.makeText(context.getApplicationContext(),"Sorry ! Can't open this link",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

}

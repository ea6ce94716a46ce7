/*
 * Shows notifications as rows, each with a title, a date-time text and an HTML body rendered in a
 * WebView. The constructor takes the list and keeps a LayoutInflater from the given context, which
 * onCreateViewHolder uses to inflate content_vsnoti for every row. onBindViewHolder reads the
 * DataVsNoti at the position and pushes its notification HTML, t_datetime and title into the
 * holder's views; rows have no click handling.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.adaptervs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.DataVsNoti;

import java.util.Collections;
import java.util.List;

public class AdapterVsNoti extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private LayoutInflater inflater;
        private Context context;
        /**
         * Starts as an empty list, but the constructor replaces it with the caller's list
         * reference, so getItemCount follows that list.
         */
        List<DataVsNoti> data = Collections.emptyList();
        int currentPos = 0;



    public AdapterVsNoti(Context context, List<DataVsNoti> data) {
            inflater = LayoutInflater.from(context);
            this.context=context;
            this.data = data;
        }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.content_vsnoti,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyHolder.
        MyHolder myHolder= (MyHolder) holder;
        final DataVsNoti current = data.get(position);

        // WebView settings are applied again on every bind, since a recycled holder may be bound
        // to any row.
        myHolder.notiWebview.getSettings().setJavaScriptEnabled(true);
        myHolder.notiWebview.setHorizontalScrollBarEnabled(false);
        myHolder.notiWebview.setScrollbarFadingEnabled(true);
        // Loaded with a base URL, the body is not read as URL-encoded, so '%' and '#' show as they are;
        // the charset in the MIME type lets non-ASCII text in the HTML render as intended.
        myHolder.notiWebview.loadDataWithBaseURL(null, current.notification,
                "text/html; charset=utf-8", "utf-8", null);
        myHolder.textStatus.setText(current.t_datetime);
        myHolder.title.setText(current.title);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    class MyHolder extends RecyclerView.ViewHolder  {

        TextView textStatus,title;
        WebView notiWebview;

        public MyHolder(View itemView) {
            super(itemView);
            textStatus = (TextView) itemView.findViewById(R.id.textStatus);
            title = (TextView) itemView.findViewById(R.id.title);

            notiWebview = (WebView)itemView.findViewById(R.id.notiWebview);

        }



    }
}

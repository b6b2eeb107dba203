/*
 * Fills one RecyclerView row per VideoData with its thumbnail, title, subject and duration. On a
 * tap it either starts MainActivity with the whole VideoData as an extra or opens
 * SubscriptionInfoDialog. The tapped item is looked up in the list by the index stored in the
 * row's view id, so the list must not change between a bind and a tap without a rebind.
 */
package com.ralverio.edutech.recyclerView.dashboardAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import java.util.ArrayList;

/**
 * Horizontal row of the videos the student opened last. A tap plays the video, or shows the
 * subscription prompt for a paid video that was not bought (same rule as FavVideoListingAdapter).
 */
public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<VideoData> serviceDetailLists;

    public ContinueWatchingAdapter(Context context, ArrayList<VideoData> serviceDetailLists) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show after a notify.
        this.serviceDetailLists = serviceDetailLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.continue_watching_adapter_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoData videoData = serviceDetailLists.get(position);
        ParentActivity.setImageWithGlide(context, videoData.getVideoImageUrl(), holder.imgVideoThumb, R.drawable.default_thumb_videoimage);
        holder.tvTitle.setText(videoData.getFileName());
        holder.tvSubjectName.setText(videoData.getSubject_name() == null ? "" : videoData.getSubject_name());
        holder.tvVideoDuration.setText(videoData.getVideoTime() == null ? "" : videoData.getVideoTime());
        // The position is stored as the view id so the click handler can read the item index.
        holder.view.setId(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at tap time using the id set during bind; for example, the third
                // row has id 2 and gives serviceDetailLists.get(2).
                VideoData data = serviceDetailLists.get(v.getId());
                // A free video plays at once, and the match ignores case, so "Free" and "FREE"
                // count. So does any video whose paid flag is 1 or more, whatever its free/paid
                // text.
                if ("free".equalsIgnoreCase(data.getVideoPaidOrFree()) || data.getPaidVideo() >= 1) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("videoData", data);
                    context.startActivity(intent);
                } else if (data.getPaidVideo() == 0) {
                    new SubscriptionInfoDialog(context, data.getSemister_name()).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imgVideoThumb;
        TextView tvTitle;
        TextView tvSubjectName;
        TextView tvVideoDuration;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            imgVideoThumb = (ImageView) view.findViewById(R.id.imgVideoThumb);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvSubjectName = (TextView) view.findViewById(R.id.tvSubjectName);
            tvVideoDuration = (TextView) view.findViewById(R.id.tvVideoDuration);
        }
    }
}

/*
 * Lists the videos on the video details screen, numbers the rows from "01" and sets each row's
 * play icon by whether the video may be watched. A video marked "free" shows the green icon, and a
 * tap restarts MainActivity with that VideoData. A paid video with getPaidVideo() of 1 or more
 * does the same. A paid video with 0 shows the grey icon, and a tap opens SubscriptionInfoDialog
 * with its semester name. The row whose video id equals videoIdPlaying is tinted with the primary
 * color and made unclickable.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import java.util.ArrayList;

/*For showing the videos in video details page*/
public class VideoDetailsVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    private ArrayList<VideoData> serviceDetailLists;
    private MainActivity context;
    /**
     * Replaced on each showSubscriptionDialog call, so only the latest dialog stays referenced.
     */
    SubscriptionInfoDialog subscriptionInfoDialog;
    /**
     * Id of the video currently open; the row that matches it is tinted and not clickable.
     */
    int videoIdPlaying=0;

    public VideoDetailsVideosAdapter(MainActivity context, ArrayList<VideoData> serviceDetailLists, int videoId) {

        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
        this.videoIdPlaying=videoId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_details_videos_list_container, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final VideoData data = serviceDetailLists.get(position);
        myViewHolder.tvTitle.setText(data.getFileName());
        myViewHolder.tvVideoSize.setText(data.getVideoSize());
        myViewHolder.tvVideoDuration.setText(data.getVideoTime());
        // Pads to two digits: position 0 gives "01", position 8 gives "09" and position 9 gives
        // "10".
        myViewHolder.imgVideoPic.setText(String.valueOf(position < 9 ? ("0" + (position + 1)) : position + 1));

        // A free video always gets the green icon; for any other video, getPaidVideo() of exactly
        // 0 gives grey and any other value gives green.
        if (data.getVideoPaidOrFree().equalsIgnoreCase("free")) {

            myViewHolder.imgIsFree.setImageResource(R.drawable.listing_play_enable_green);
        } else {

            if (data.getPaidVideo() == 0) {
                myViewHolder.imgIsFree.setImageResource(R.drawable.listing_play_grey);
            } else {
                myViewHolder.imgIsFree.setImageResource(R.drawable.listing_play_enable_green);
            }
        }
        /*For going the video playing activity*/
        myViewHolder.view.setId(position);
        // Each branch looks the video up again from the position kept in the row's id.
        // setOnClickListener makes the view clickable again, which is why setClickable for the
        // playing row comes after this call.
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (serviceDetailLists.get(view.getId()).getVideoPaidOrFree().equalsIgnoreCase("free")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("videoData", serviceDetailLists.get(view.getId()));
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    context.finish();
                } else if (serviceDetailLists.get(view.getId()).getPaidVideo() == 0) {
                    showSubscriptionDialog(serviceDetailLists.get(view.getId()).getSemister_name());
                } else if (serviceDetailLists.get(view.getId()).getPaidVideo() >= 1) {

                    // Reached only for paid values of 1 or more; a negative value matches no
                    // branch, so the tap does nothing.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("videoData", serviceDetailLists.get(view.getId()));
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    context.finish();
                }
            }
        });

        /*For disabling click of selected the video in list*/
        myViewHolder.view.setClickable(!(data.getVideoId() == videoIdPlaying));
        // Cleared first because holders are recycled; without this, a row reused from the playing
        // video would stay tinted.
        myViewHolder.imgIsFree.clearColorFilter();
        if (data.getVideoId() == videoIdPlaying)
        {
            myViewHolder.imgIsFree.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }

    /*Pop up showing of the subscription info*/
    public void showSubscriptionDialog(String semisterName) {
        subscriptionInfoDialog = new SubscriptionInfoDialog(context, semisterName);
        subscriptionInfoDialog.show();
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }


    /**
     * Every field is optional, so a missing id leaves it null; imgVideoPic is a TextView that
     * holds the row number.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tvTitle)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tvVideoSize)
        @Nullable
        TextView tvVideoSize;
        @BindView(R.id.tvVideoDuration)
        @Nullable
        TextView tvVideoDuration;


        @BindView(R.id.imgVideoPic)
        @Nullable
        TextView imgVideoPic;
        @BindView(R.id.imgIsFree)
        @Nullable
        ImageView imgIsFree;

        public MyViewHolder(View itemview) {
            super(itemview);
            view = itemview;
            ButterKnife.bind(this, itemview);
        }
    }
}

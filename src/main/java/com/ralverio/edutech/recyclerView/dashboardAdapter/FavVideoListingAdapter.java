/*
 * Lists favourite videos with a two-digit number, a title and a size, and lets the user open a
 * video or unfavourite it. Tapping the favourite icon opens a confirmation dialog. Choosing Yes
 * asks ParentActivity.synchDataAddToFav to send the change with 0, and the video is removed and
 * the list redrawn only when its callback reports success. Tapping the row opens MainActivity with
 * the video when it is free or paid for, and otherwise shows the subscription dialog. Both
 * listeners find their video through the position stored in the clicked view's id.
 */
package com.ralverio.edutech.recyclerView.dashboardAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.EventCallBack;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import java.util.ArrayList;

public class FavVideoListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    int LASTINDEX = -1;
    /**
     * Holds the latest confirmation dialog so its button listeners can dismiss it. Each tap on a
     * favourite icon replaces it.
     */
    CommonDialog commonDialog;
    SubscriptionInfoDialog subscriptionInfoDialog;
    private ParentActivity context;
    private ArrayList<VideoData> serviceDetailLists;

    public FavVideoListingAdapter(ParentActivity context, ArrayList<VideoData> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_video_listing_adapter_containor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder myHolder = (MyViewHolder) holder;
        VideoData modal = serviceDetailLists.get(position);

        myHolder.tvTitle.setText(modal.getFileName());
        myHolder.tvVideoSize.setText(modal.getVideoSize());

        // Pads single-digit numbers: position 0 shows "01", position 8 shows "09", and position 9
        // shows "10".
        myHolder.imgVideoPic.setText(position < 9 ? "0" + (position + 1) : (position + 1) + "");

        myHolder.imgAddToFav.setId(position);
        myHolder.imgAddToFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once when the icon is tapped, so the dialog and the callback both use the
                // index that was tapped at that moment.
                final int indexRemove = v.getId();

                commonDialog = new CommonDialog(context,
                        "Alert", "Are you sure you want to remove from favourite list?",
                        null, "Yes", "No", R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video id is sent as a string with 0. Removal waits for the
                        // callback's boolean, so on a false result the row stays in the list.
                        context.synchDataAddToFav(context, String.valueOf(serviceDetailLists.get(indexRemove).getVideoId()), 0, new EventCallBack() {
                            @Override
                            public void getEvent(boolean b, Object data) {
                                if (b) {
                                    serviceDetailLists.remove(indexRemove);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        // The dialog closes right after the request starts, without waiting for
                        // the callback.
                        commonDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing No rebinds every row without changing the data.
                        notifyDataSetChanged();
                        commonDialog.dismiss();
                    }
                }, null, R.color.redcolor, R.drawable.info_i);

                commonDialog.show();
            }
        });
        myHolder.view.setId(position);
        myHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A video counts as free when getVideoPaidOrFree() equals "free", ignoring case.
                // For other videos, getPaidVideo() decides: 0 shows the subscription dialog for
                // the semester name, 1 or more opens MainActivity as for a free video, and a
                // negative value does nothing.
                if (serviceDetailLists.get(v.getId()).getVideoPaidOrFree().equalsIgnoreCase("free")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("videoData", serviceDetailLists.get(v.getId()));
                    context.startActivity(intent);
                } else {
                    if (serviceDetailLists.get(v.getId()).getPaidVideo() == 0)
                        showSubscriptionDialog(serviceDetailLists.get(v.getId()).getSemister_name());
                    else if (serviceDetailLists.get(v.getId()).getPaidVideo() >= 1) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("videoData", serviceDetailLists.get(v.getId()));
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new SubscriptionInfoDialog for the given name and keeps it in
     * subscriptionInfoDialog before showing it.
     */
    public void showSubscriptionDialog(String subject_name) {
        subscriptionInfoDialog = new SubscriptionInfoDialog(context, subject_name);
        subscriptionInfoDialog.show();
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgVideoPic)
        @Nullable
        TextView imgVideoPic;

        @BindView(R.id.tvTitle)
        @Nullable
        TextView tvTitle;

        @BindView(R.id.tvVideoSize)
        @Nullable
        TextView tvVideoSize;

        @BindView(R.id.imgAddToFav)
        ImageView imgAddToFav;

        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}

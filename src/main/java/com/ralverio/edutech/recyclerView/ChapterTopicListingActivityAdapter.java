/*
 * Shows a chapter's videos as numbered rows and routes taps on each row to playback, favouriting
 * or downloading. onBindViewHolder fills a row from the VideoData at its position and picks icons
 * from the free/paid fields and the download status. It also stores the position as the id of
 * three clickable views, so their listeners can find the item again. Every tap passes the same
 * access check: a "free" video or a paidVideo of 1 or more goes ahead, and a paidVideo of 0 opens
 * the subscription dialog. Download taps go through callDownloadService, which reads and writes
 * the Room record and may start DownloadFileService.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.customClasses.CircularProgressBar;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.EventCallBack;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.service.DownloadFileService;
import com.ralverio.edutech.utils.Loggers;

import java.io.File;
import java.util.ArrayList;

public class ChapterTopicListingActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements ApplicationConfig {

    /**
     * Holds the position most recently passed to onBindViewHolder.
     */
    int LASTINDEX = -1;
    /**
     * This is the same list the activity passed in, not a copy. Listeners and callDownloadService
     * mutate or replace its entries, and every position and view id is an index into it.
     */
    private ArrayList<VideoData> serviceDetailLists;
    private ChapterTopicListingActivity context;
    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    CommonDialog commonDialog;
    SubscriptionInfoDialog subscriptionInfoDialog;

    public ChapterTopicListingActivityAdapter(ChapterTopicListingActivity context, ArrayList<VideoData> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_topic_listing_adapter_container, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder1, final int position) {
        // onCreateViewHolder only ever creates MyViewHolder, so this cast holds for every row.
        final MyViewHolder holder = (MyViewHolder) holder1;
        final VideoData ad = serviceDetailLists.get(position);

        // The bar is hidden first because a recycled holder may still show the previous row's
        // state. Only the status 3, 2 and 0 branches below show it again.
        holder.mProgressBar.setVisibility(View.GONE);
        holder.tvTitle.setText(ad.getFileName());
        holder.tvVideoSize.setText(ad.getVideoSize());
        holder.tvVideoDuration.setText(ad.getVideoTime());
        // Builds a two-digit row number from the zero-based position: position 0 shows "01",
        // position 8 shows "09" and position 9 shows "10".
        holder.imgVideoPic.setText(position < 9 ? "0" + (position + 1) : "" + (position + 1));

        // A "free" value in any case, or a nonzero paidVideo, gets the green play icon. Only a
        // non-free video with paidVideo 0 gets the grey one.
        if (ad.getVideoPaidOrFree() != null && ad.getVideoPaidOrFree().equalsIgnoreCase("free")) {
            holder.imgIsFree.setImageResource(R.drawable.listing_play_enable_green);
        } else {
            if (ad.getPaidVideo() == 0) {
                holder.imgIsFree.setImageResource(R.drawable.listing_play_grey);
            } else {
                holder.imgIsFree.setImageResource(R.drawable.listing_play_enable_green);
            }
        }
        LASTINDEX = position;
        // Clears any red tint a recycled holder carries from a downloaded row. Only the downloaded
        // branch sets the tint again.
        holder.isDownloaded.clearColorFilter();
        // Sets the default stroke width of 5. The downloaded branch narrows it to 2.
        holder.mProgressBar.setForegroundStrokeWidth((float) 5);
        // Status 4 or progress 100 counts as downloaded whatever the other field says, shown as a
        // red-tinted download icon with the bar hidden. Statuses 3, 2 and 0 show the bar with
        // pause, play and stop icons. Any other status shows the plain download icon.
        if (ad.getVideoDownloadingStatus() == 4 || ad.getProgress() == 100) {
            holder.mProgressBar.setVisibility(View.GONE);
            holder.isDownloaded.setImageResource(R.drawable.ic_file_download_grey_700_24dp);
            holder.isDownloaded.setColorFilter(Color.parseColor("#e80935"));
            holder.mProgressBar.setProgress(ad.getProgress());
            holder.mProgressBar.setForegroundStrokeWidth((float) 2);

        } else if (ad.getVideoDownloadingStatus() == 3) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.isDownloaded.setImageResource(R.drawable.ic_pause_colorprim_24dp);
            holder.mProgressBar.setProgress(ad.getProgress());

        } else if (ad.getVideoDownloadingStatus() == 2) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.isDownloaded.setImageResource(R.drawable.ic_play_arrow_red_300_24dp);
            holder.mProgressBar.setProgress(ad.getProgress());
        } else if (ad.getVideoDownloadingStatus() == 0) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.isDownloaded.setImageResource(R.drawable.ic_stop_colorprim_24dp);
            holder.mProgressBar.setProgress(ad.getProgress());
        } else {
            if ("free".equalsIgnoreCase(ad.getVideoPaidOrFree())) {
                holder.isDownloaded.setImageResource(R.drawable.ic_file_download_grey_700_24dp);
            } else {
                if (ad.getPaidVideo() == 0) {
                    holder.isDownloaded.setImageResource(R.drawable.ic_file_download_grey_700_24dp);
                } else {
                    holder.isDownloaded.setImageResource(R.drawable.ic_file_download_grey_700_24dp);
                }
            }
        }
        // isFavourite 0 shows the unselected heart. Any other value shows the selected one.
        if (ad.getIsFavourite() == 0) {
            holder.imgAddToFav.setImageResource(R.drawable.ic_favourite_unselected);
        } else {
            holder.imgAddToFav.setImageResource(R.drawable.ic_favourite_selected);
        }
        // Stores the row position as the view's id, replacing its layout id, so the listener finds
        // its item through view.getId().
        holder.imgAddToFav.setId(position);
        holder.imgAddToFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("free".equalsIgnoreCase(serviceDetailLists.get(view.getId()).getVideoPaidOrFree())) {
                    // Toggles the value: 0 becomes 1, and any other value becomes 0.
                    int isFav = serviceDetailLists.get(view.getId()).getIsFavourite() == 0 ? 1 : 0;
                    // The list entry and the rows are updated only when the activity's callback
                    // reports success. A failed sync leaves the heart as it was.
                    context.synchDataAddToFav(String.valueOf(serviceDetailLists.get(view.getId()).getVideoId()), isFav, new EventCallBack() {
                        @Override
                        public void getEvent(boolean status, Object object) {
                            if (status) {

                                serviceDetailLists.get(view.getId()).setIsFavourite(isFav);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {

                    // For a non-free video, paidVideo 0 opens the subscription dialog for its
                    // semester, and 1 or more gets the same toggle as a free video. A negative
                    // value does nothing.
                    if (serviceDetailLists.get(view.getId()).getPaidVideo() == 0) {
                        showSubscriptionDialog(serviceDetailLists.get(view.getId()).getSemister_name());
                    } else if (serviceDetailLists.get(view.getId()).getPaidVideo() >= 1) {

                        int isFav = serviceDetailLists.get(view.getId()).getIsFavourite() == 0 ? 1 : 0;
                        context.synchDataAddToFav(String.valueOf(serviceDetailLists.get(view.getId()).getVideoId()), isFav, new EventCallBack() {
                            @Override
                            public void getEvent(boolean status, Object object) {
                                if (status) {
                                    serviceDetailLists.get(view.getId()).setIsFavourite(isFav);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        });
        // A whole-row tap passes the same access check, then starts MainActivity with the item as
        // the "videoData" extra.
        holder.view.setId(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("free".equalsIgnoreCase(serviceDetailLists.get(view.getId()).getVideoPaidOrFree())) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("videoData", serviceDetailLists.get(view.getId()));
                    context.startActivity(intent);
                } else {

                    if (serviceDetailLists.get(view.getId()).getPaidVideo() == 0) {
                        showSubscriptionDialog(serviceDetailLists.get(view.getId()).getSemister_name());
                    } else if (serviceDetailLists.get(view.getId()).getPaidVideo() >= 1) {

                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("videoData", serviceDetailLists.get(view.getId()));
                        context.startActivity(intent);
                    }
                }
            }
        });
        holder.rLDownLoad.setId(position);
        holder.rLDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A download tap, after the access check, runs callDownloadService only when
                // storage permission is granted. Otherwise it asks the activity to request
                // permission and downloads nothing on this tap.
                if ("free".equalsIgnoreCase(serviceDetailLists.get(view.getId()).getVideoPaidOrFree())) {
                    if (context.checkStoragePermission()) {
                        callDownloadService(view.getId());
                    } else {
                        context.requestStoragePermission();
                    }
                } else {
                    if (serviceDetailLists.get(view.getId()).getPaidVideo() == 0) {
                        showSubscriptionDialog(serviceDetailLists.get(view.getId()).getSemister_name());
                    } else if (serviceDetailLists.get(view.getId()).getPaidVideo() >= 1) {
                        if (context.checkStoragePermission()) {
                            callDownloadService(view.getId());
                        } else {
                            context.requestStoragePermission();
                        }
                    }
                }
            }
        });
    }

    /**
     * Acts on one list position according to its stored Room record. It either offers to delete a
     * finished download, changes the status of a record in status 3 or 0, or queues a new
     * download. The delete listener captures position, so that position must still index the same
     * item when the dialog is confirmed.
     */
    public void callDownloadService(final int position) {

        /*for space check*/
        if (DownloadFileService.isAvailable(context, serviceDetailLists.get(position).getVideoSize())) {
            // Reached when DownloadFileService.isAvailable returns true for the item's size
            // string. A snackbar is shown, and neither the record nor the list is changed.
            Snackbar.make(context.toolbar, "You don't have sufficient storage,Please make space", Snackbar.LENGTH_LONG)
                    .setActionTextColor(android.graphics.Color.RED).show();
            return;
        }

        // The stored record, looked up by video id, decides the branch. The list entry is used
        // only when no record exists or the record is in status -1 or 2.
        VideoData download = AppDatabase.getAppDatabase(context).videoDataDao().findByID(serviceDetailLists.get(position).getVideoId());
        // A finished record (status 4 or progress 100) is not downloaded again. Instead the user
        // is asked whether to delete it.
        if (download != null && (download.getVideoDownloadingStatus() == 4 || download.getProgress() == 100)) {
            final VideoData downloadModelDelete = download;
            commonDialog = new CommonDialog(context,
                    "Alert",
                    "Are you sure you want to delete video?",
                    null,
                    "Yes",
                    "No",
                    R.drawable.ic_thumb_up_grey_400_48dp,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebuilds the saved file's path from the video id plus the extension
                            // taken from the download URL. For example, id 42 with a URL ending in
                            // .mp4 gives the name "42.mp4" under the service's path.
                            File file = new File(DownloadFileService.getFilePath(context, downloadModelDelete.getVideoId() + "." + MimeTypeMap.getFileExtensionFromUrl(downloadModelDelete.getVideo_download_url() + "")).toString());
                            if (file.exists()) {
                                file.delete();
                            }
                            downloadModelDelete.setVideoDownloadingStatus(-1);
                            AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(downloadModelDelete);
                            AppDatabase.getAppDatabase(context).videoDataDao().delete(downloadModelDelete);

                            // Confirming reloads the activity's list and removes the item at the
                            // captured position, then refreshes all rows.
                            context.replaceAllListNew();
                            context.deletItem(position);
                            notifyDataSetChanged();
                            commonDialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining also reloads the activity's list and refreshes, so the
                            // rows show the stored state.
                            context.replaceAllListNew();
                            notifyDataSetChanged();
                            commonDialog.dismiss();
                        }
                    },
                    null, R.color.redcolor, R.drawable.info_i);
            commonDialog.show();
        } else if (download != null && download.getVideoDownloadingStatus() != -1 && download.getVideoDownloadingStatus() != 2) {
            // Status 3 becomes 2, and the service is sent stopService=true. Status 0 becomes -1,
            // and only the record is saved. Any other status that reaches this branch saves
            // nothing.
            if (download.getVideoDownloadingStatus() == 3) {
                download.setVideoDownloadingStatus(2);
                AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(download);
                Intent intent = new Intent(context, DownloadFileService.class);
                intent.putExtra("stopService", true);
                context.startService(intent);
            } else if (download.getVideoDownloadingStatus() == 0) {
                download.setVideoDownloadingStatus(-1);
                AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(download);
            }
        } else {
            // With no record, or a record in status -1 or 2, the list entry itself is marked
            // status 0, tagged with the branch id and name from the activity's loginData, and
            // stored.
            download = serviceDetailLists.get(position);
            download.setVideoDownloadingStatus(0);
            download.setBranch_id(context.loginData.getDATA().getVas_branch_id());
            download.setBranch_name(context.loginData.getDATA().getBrach_name());

            AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(download);
            // Starts the service with stopService=false only when the DAO's findProgressVideo(3)
            // returns null. Otherwise the new record is left stored with status 0.
            if (AppDatabase.getAppDatabase(context).videoDataDao().findProgressVideo(3) == null) {
                Intent intent = new Intent(context, DownloadFileService.class);
                intent.putExtra("stopService", false);
                context.startService(intent);
            }
        }
        // Every branch past the storage check ends here. The list slot takes whichever object was
        // acted on, either the stored record or the list entry, and the row is rebound with it as
        // the payload.
        serviceDetailLists.set(position, download);
        notifyItemChanged(position, download);
        Loggers.D("ic_error ", "1");
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tvVideoSize)
        TextView tvVideoSize;
        @Nullable
        @BindView(R.id.isDownloaded)
        ImageView isDownloaded;
        @BindView(R.id.rLDownLoad)
        RelativeLayout rLDownLoad;
        @Nullable
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imgAddToFav)
        ImageView imgAddToFav;
        @BindView(R.id.mProgressBar)
        CircularProgressBar mProgressBar;
        @Nullable
        @BindView(R.id.imgVideoPic)
        TextView imgVideoPic;
        @Nullable
        @BindView(R.id.tvVideoDuration)
        TextView tvVideoDuration;
        @Nullable
        @BindView(R.id.imgIsFree)
        ImageView imgIsFree;

        /**
         * The row's root view, kept so that the whole-row click listener can be set on it.
         */
        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the activity must call a notify method after
        // changing it.
        return serviceDetailLists.size();
    }

    /**
     * Replaces the stored dialog on each call, so the field only reaches the most recent one.
     */
    public void showSubscriptionDialog(String semesterName) {
        subscriptionInfoDialog = new SubscriptionInfoDialog(context, semesterName);
        subscriptionInfoDialog.show();
    }


}

/*
 * Lists videos under sticky chapter headers and lets the user play, queue, pause or cancel, and
 * delete each download. Each row's icon and progress bar come from the item's progress and the
 * integer status from getVideoDownloadingStatus. A tap on the download area goes through
 * callDownloadService. That method reads the video's stored record from the Room database, changes
 * the status, writes it back, may start DownloadFileService, then replaces the list entry and
 * redraws the row. Deleting removes the file and the record, then calls eventCallBack so the owner
 * can rebuild the list. Each clickable view keeps its bind-time position as its view id, and the
 * listeners use that id to find the item.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.customClasses.CircularProgressBar;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.EventCallBack;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.service.DownloadFileService;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Util;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedVideoListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, ApplicationConfig {
    /**
     * The caller's list object itself is kept. Replacements made by callDownloadService are
     * visible to whoever passed it in.
     */
    private ArrayList<VideoData> serviceDetailLists;
    private ParentActivity context;
    /**
     * Holds the last dialog created. The button listeners dismiss whatever this field points to
     * when they run.
     */
    CommonDialog commonDialog;
    EventCallBack eventCallBack;
    ArrayList<Integer> expandedListStatus = new ArrayList<>();

    public DownloadedVideoListingAdapter(ParentActivity context, List<VideoData> customerDataList, EventCallBack eventCallBack) {
        // The cast requires the passed list to be an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        this.serviceDetailLists = (ArrayList) customerDataList;
        this.context = context;
        this.eventCallBack = eventCallBack;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the chapter id parsed as a long, so rows of one chapter share a header
        // only when they sit next to each other. A null or non-numeric chapter id throws
        // NumberFormatException.
        return Long.parseLong(((VideoData) getItem(position)).getChapter_id());

    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videodownload_header_title, parent, false);
        return new HeaderViewHolder(v);
    }

    /**
     * Returns the raw list element and throws IndexOutOfBoundsException for a position outside the
     * list.
     */
    public Object getItem(int position) {
        return serviceDetailLists.get(position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        final VideoData item = serviceDetailLists.get(position);
        final HeaderViewHolder holder = (HeaderViewHolder) viewholder;
        // The header takes its title from the chapter name of the row at this position, which is
        // the row the sticky header sits above.
        holder.headeTitle.setText(item.getChapter_name());
        holder.expandableView.setId(position);

        holder.expandableView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.download_video_listing_adapter_container, parent, false);
        return new MyViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        final VideoData serviceDetail = serviceDetailLists.get(position);
        holder.tvTitle.setText(serviceDetail.getVideoName());
        holder.tvVideoSize.setText(serviceDetail.getVideoSize());
        holder.tvVideoDuration.setText(serviceDetail.getVideoTime());
        holder.mProgressBar.setProgress(serviceDetail.getProgress());
        holder.tvTopic.setText(serviceDetail.getTopicName());
        // Shows a one-based row number padded to two digits below ten. Position 0 gives "01",
        // position 8 gives "09" and position 9 gives "10".
        holder.imgVideoPic.setText(String.valueOf(position < 9 ? "0" + (position + 1) : (position + 1)));
        // Completion is checked first, so an item at 100 percent shows the done icon with the bar
        // hidden whatever its status code is.
        if (serviceDetail.getVideoDownloadingStatus() == 4 || serviceDetail.getProgress() == 100) {
            holder.mProgressBar.setVisibility(View.INVISIBLE);
            holder.imgDownload.setImageResource(R.drawable.ic_done_colorprim_24dp);
            holder.mProgressBar.setProgress(serviceDetail.getProgress());
        } else if (serviceDetail.getVideoDownloadingStatus() == 3) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.imgDownload.setImageResource(R.drawable.ic_pause_colorprim_24dp);
            holder.mProgressBar.setProgress(serviceDetail.getProgress());
        } else if (serviceDetail.getVideoDownloadingStatus() == 2) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.imgDownload.setImageResource(R.drawable.ic_play_arrow_red_300_24dp);
            holder.mProgressBar.setProgress(serviceDetail.getProgress());
        } else if (serviceDetail.getVideoDownloadingStatus() == 0) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.imgDownload.setImageResource(R.drawable.ic_stop_colorprim_24dp);
            holder.mProgressBar.setProgress(serviceDetail.getProgress());
        } else {
            holder.imgDownload.setImageResource(R.drawable.ic_file_download_grey_700_24dp);
        }
        // The position is stored as the view id so the shared click handling reads the item at
        // click time from serviceDetailLists.
        holder.view.setId(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only progress 100 opens MainActivity with the VideoData as the "videoData"
                // extra. A status of 4 alone is not enough here.
                if (serviceDetailLists.get(view.getId()).getProgress() == 100) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("videoData", serviceDetailLists.get(view.getId()));
                    context.startActivity(intent);
                } else {
                    // For any unfinished item, a single-button dialog is shown whose only action
                    // dismisses it.
                    commonDialog = new CommonDialog(
                            context,
                            "Oops!",
                            "Video not downloaded yet. Please wait!",
                            null,
                            "Cancel",
                            null,
                            R.drawable.ic_thumb_up_grey_400_48dp,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonDialog.dismiss();
                                }
                            }, null, null, R.color.redcolor, R.drawable.ic_close_black_48dp);
                    commonDialog.show();
                }

            }
        });
        holder.rlyDownload.setId(position);
        holder.rlyDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without storage permission the click only requests it, so the user must tap
                // again after granting.
                if (context.checkStoragePermission()) {
                    callDownloadService(view.getId());
                } else {
                    context.requestStoragePermission();
                }
            }
        });

        holder.isDownloaded.setId(position);
        holder.isDownloaded.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Status is read from the database record rather than the list item, so this sees
                // changes the download service has written.
                final VideoData downloadModelDelete = AppDatabase.getAppDatabase(context).videoDataDao().findByID(serviceDetailLists.get(view.getId()).getVideoId());
                // Deletion is refused when no record exists or the status is 3 or 0; only a toast
                // is shown.
                if (downloadModelDelete == null || downloadModelDelete.getVideoDownloadingStatus() == 3 || downloadModelDelete.getVideoDownloadingStatus() == 0) {
                    Util.ShowToast(context, "Please stop video downloading");
                } else {
                    commonDialog = new CommonDialog(
                            context,
                            "Alert",
                            "Are you sure you want to delete video?",
                            null,
                            "Yes",
                            "No",
                            R.drawable.ic_thumb_up_grey_400_48dp,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The file name is the video id, a dot and the extension taken
                                    // from the download URL. For example, id 15 with a URL ending
                                    // in .mp4 gives "15.mp4". Prefixing "" turns a null URL into
                                    // the text "null" instead of passing null.
                                    File file = new File(DownloadFileService.getFilePath(context, downloadModelDelete.getVideoId() + "." + MimeTypeMap.getFileExtensionFromUrl("" + downloadModelDelete.getVideo_download_url())).toString());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    // The record is saved once with status -1 and then deleted
                                    // from the table.
                                    downloadModelDelete.setVideoDownloadingStatus(-1);
                                    AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(downloadModelDelete);
                                    AppDatabase.getAppDatabase(context).videoDataDao().delete(downloadModelDelete);
                                    // The adapter does not remove the row itself, so the owner is
                                    // told through getEvent(true, null) to reload.
                                    eventCallBack.getEvent(true, null);
                                    ParentActivity.removeNotification(context, 0);
                                    commonDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commonDialog.dismiss();
                        }
                    }, null, R.color.redcolor, R.drawable.info_i);
                    commonDialog.show();
                }
            }
        });
    }

    /**
     * Changes one video's download state from its stored record. No record, status -1 or status 2
     * queues the list item as status 0. Status 3 becomes 2 and the service is sent stopService
     * true. Status 0 becomes -1. Status 4 or progress 100 changes nothing, and any other status
     * also saves nothing. In every case the list slot is replaced and the row redrawn.
     */
    public void callDownloadService(int position) {
        VideoData data = AppDatabase.getAppDatabase(context).videoDataDao().findByID(serviceDetailLists.get(position).getVideoId());
        // Nothing to do once the video is fully downloaded
        if (data == null || data.getVideoDownloadingStatus() != 4 && data.getProgress() != 100) {
            if (data != null && data.getVideoDownloadingStatus() != -1 && data.getVideoDownloadingStatus() != 2) {
                if (data.getVideoDownloadingStatus() == 3) {
                    data.setVideoDownloadingStatus(2);
                    AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(data);

                    Intent intent = new Intent(context, DownloadFileService.class);
                    intent.putExtra("stopService", true);
                    context.startService(intent);
                } else if (data.getVideoDownloadingStatus() == 0) {
                    data.setVideoDownloadingStatus(-1);
                    AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(data);
                }
            } else {
                // Queue the video and start the service if no download is running
                data = serviceDetailLists.get(position);
                // Queuing saves the list item itself with status 0 and the branch from the
                // activity's loginData, which must already be loaded.
                data.setVideoDownloadingStatus(0);
                data.setBranch_id(context.loginData.getDATA().getVas_branch_id());
                data.setBranch_name(context.loginData.getDATA().getBrach_name());
                AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(data);
                // The service is started only when findProgressVideo(3) returns null; otherwise
                // the video just stays queued as status 0.
                if (AppDatabase.getAppDatabase(context).videoDataDao().findProgressVideo(3) == null) {
                    Intent intent = new Intent(context, DownloadFileService.class);
                    intent.putExtra("stopService", false);
                    context.startService(intent);
                }
            }
        }

        // The slot receives the database record in every case except queuing, where data is the
        // list item itself. The row is then refreshed with data as the change payload.
        serviceDetailLists.set(position, data);
        notifyItemChanged(position, data);
        Loggers.D("ic_error ", "1");
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.imgIsFree)
        ImageView imgIsFree;
        @Nullable
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.imgVideoPic)
        TextView imgVideoPic;
        @Nullable
        @BindView(R.id.tvVideoSize)
        TextView tvVideoSize;
        @Nullable
        @BindView(R.id.tvTopic)
        TextView tvTopic;
        @Nullable
        @BindView(R.id.tvVideoDuration)
        TextView tvVideoDuration;
        @Nullable
        @BindView(R.id.imgDownload)
        ImageView imgDownload;
        @BindView(R.id.isDownloaded)
        ImageView isDownloaded;
        @BindView(R.id.rlyDownload)
        RelativeLayout rlyDownload;
        @BindView(R.id.mProgressBar)
        CircularProgressBar mProgressBar;

        /**
         * The row's root view; it carries the position id and the play click.
         */
        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a chapter header's views, found directly by id. headeTitle comes from the view with id
     * monthTitle.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headeTitle;
        public ImageView imgExpandCollaopseView;
        public LinearLayout expandableView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headeTitle = (TextView) itemView.findViewById(R.id.monthTitle);
            imgExpandCollaopseView = (ImageView) itemView.findViewById(R.id.imgExpandCollaopseView);
            expandableView = (LinearLayout) itemView.findViewById(R.id.expandableView);
        }
    }
}

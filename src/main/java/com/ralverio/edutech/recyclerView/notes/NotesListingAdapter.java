/*
 * Lists a chapter's notes, numbering each row and giving it a button that downloads the note's PDF
 * or opens one already downloaded. Downloaded state is kept in a local table through
 * SqliteDbAdapter. getDataNotes returns a non-empty string when a matching record exists, and
 * insertDataNotes adds a record before the download starts. Each bind reads that state to pick the
 * button's icon and enabled state. Each click checks storage permission, then the is_show flag,
 * and then downloads the file, opens it, or shows a subscription dialog.
 */
package com.ralverio.edutech.recyclerView.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotes;
import com.ralverio.edutech.utils.SqliteDbAdapter;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class NotesListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    private ParentActivity context;
    private ArrayList<ChapterNotes> serviceDetailLists;
    int LASTINDEX = -1;
    CommonDialog commonDialog;

    /**
     * One helper is created per adapter in the constructor and shared by every bind and click.
     */
    private SqliteDbAdapter helper;


    public NotesListingAdapter(ParentActivity context, ArrayList<ChapterNotes> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
        helper = new SqliteDbAdapter(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_listing_more_conatiner, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * tvTitle and imgVideoPic are nullable, but imgAddToFav has no Nullable mark and its lookup is
     * required, so the row layout must contain that id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        @Nullable
        TextView tvTitle;

        @BindView(R.id.imgAddToFav)
        public ImageView imgAddToFav;

        @BindView(R.id.imgVideoPic)
        @Nullable
        TextView imgVideoPic;

        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ChapterNotes serviceDetailList = serviceDetailLists.get(position);
        myViewHolder.tvTitle.setText(serviceDetailList.getName());
        // Shows a one-based, two-digit row number. Position 0 gives "01", position 8 gives "09"
        // and position 9 gives "10", after which numbers print without padding.
        myViewHolder.imgVideoPic.setText(position < 9 ? ("0" + (position + 1)) : (position + 1)+"");
        // The button's id carries the item position for the click handler
        myViewHolder.imgAddToFav.setId(position);

        // is_show 0 gets the grey play icon and any other value gets the download icon. Enabled is
        // reset to true because a recycled holder may still be disabled from a previously bound
        // downloaded note.
        myViewHolder.imgAddToFav.setImageResource(serviceDetailList.getIs_show()==0?R.drawable.listing_play_grey:R.drawable.ic_video_details_download);
        myViewHolder.imgAddToFav.setEnabled(true);

        // Looks up a stored record keyed by branch id, education id, subject id, note name and
        // chapter id. A non-empty result marks the note as downloaded, which overrides the icon
        // and disables the button.
        String shipment = helper.getDataNotes(serviceDetailList.getBranch_id(),
                serviceDetailList.getEducation_id(),
                serviceDetailList.getSubject_id(),
                serviceDetailList.getName(),
                serviceDetailList.getChapterId());
        if (!shipment.isEmpty()) {
            myViewHolder.imgAddToFav.setImageResource(R.drawable.ic_video_details_downloaded);
            myViewHolder.imgAddToFav.setEnabled(false);
        }


        myViewHolder.imgAddToFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the position back from the view id set during bind, then fetches the note
                // afresh from the list.
                int s = v.getId();
                final ChapterNotes serviceDetailList = serviceDetailLists.get(s);
                // The folder path has the form Notes/education/branch/semester/subject/chapter.
                // The same string is stored in the record and passed to both the download and the
                // view calls, so both resolve to the same location.
                final String path = "Notes/" + serviceDetailList.getEducation_name()
                        + "/" + serviceDetailList.getBranch_name()
                        + "/" + serviceDetailList.getSemister_name()
                        + "/" + serviceDetailList.getSubject_name()
                        + "/" + serviceDetailList.getChapterName();

                if (context.checkStoragePermission()) {
                    // Only is_show equal to 1 allows a download or view. Any other value opens
                    // SubscriptionInfoDialog with the semester name.
                    if (serviceDetailList.getIs_show() == 1) {
                        // The lookup is repeated at click time because a download may have been
                        // recorded since this row was bound.
                        String shipment = helper.getDataNotes(serviceDetailList.getBranch_id(),
                                serviceDetailList.getEducation_id(),
                                serviceDetailList.getSubject_id(),
                                serviceDetailList.getName(),
                                serviceDetailList.getChapterId());
                        if (shipment.isEmpty()) {

                            // The record is inserted before the download call, so any later lookup
                            // already reports the note as downloaded.
                            helper.insertDataNotes(
                                    serviceDetailList.getBranch_id(),
                                    serviceDetailList.getBranch_name(),
                                    serviceDetailList.getEducation_id(),
                                    serviceDetailList.getEducation_name(),
                                    serviceDetailList.getSubject_id(),
                                    serviceDetailList.getSubject_name(),
                                    serviceDetailList.getChapterId(),
                                    serviceDetailList.getChapterName(),
                                    serviceDetailList.getSemister_id(),
                                    serviceDetailList.getSemister_name(),
                                    serviceDetailList.getName(),
                                    serviceDetailList.getPdf_name(),
                                    path);
                            Util.downloadManager(context, serviceDetailList.getPdf_name(), serviceDetailList.getName(), path);
                            // Updates this holder directly instead of notifying the adapter,
                            // marking the note as downloaded and blocking further taps.
                            myViewHolder.imgAddToFav.setImageResource(R.drawable.ic_video_details_downloaded);
                            myViewHolder.imgAddToFav.setEnabled(false);

                        } else {
                            Toast.makeText(context, "Notes already downloaded.", Toast.LENGTH_LONG).show();
                            // The note is already recorded, so the user sees a notice and the file
                            // is opened from the same stored path.
                            Util.ViewFile(context, serviceDetailList.getPdf_name(), serviceDetailList.getName(), path);
                        }

                    }else{

                        new SubscriptionInfoDialog(context, serviceDetailList.getSemister_name()).show();
                    }


                } else {

                    // Without storage permission nothing is downloaded or recorded, and the
                    // request is handed to the activity.
                    context.requestStoragePermission();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per note in the list passed to the constructor.
        return serviceDetailLists.size();
    }

}

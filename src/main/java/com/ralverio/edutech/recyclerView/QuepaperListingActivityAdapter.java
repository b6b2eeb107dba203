/*
 * Lists question papers, one row per ChapterNotes item. Each row shows a two-digit serial number,
 * a title and a status icon. The icon is grey when the item is locked and a download icon
 * otherwise. It becomes a downloaded icon when SqliteDbAdapter holds a record matching the item's
 * branch, education, subject, name and chapter. Tapping a row with storage permission held works
 * as follows. A locked item opens SubscriptionInfoDialog. An unrecorded item is first recorded in
 * the database and then downloaded into a folder path built from its names. An already-recorded
 * item opens the saved file.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotes;
import com.ralverio.edutech.utils.SqliteDbAdapter;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class QuepaperListingActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    /**
     * Held by reference. Positions index into it both when binding and, through the row's id, when
     * a row is clicked.
     */
    private ArrayList<ChapterNotes> serviceDetailLists;
    private ParentActivity context;
    /**
     * One database adapter serves the whole list. Binding uses it for lookups, and clicks use it
     * for lookups and inserts.
     */
    private SqliteDbAdapter helper;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        View view;

        @Nullable
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @Nullable
        @BindView(R.id.imgVideoPic)
        public TextView imgVideoPic;

        @Nullable
        @BindView(R.id.tvNotesDownload)
        public ImageView tvNotesDownload;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            ButterKnife.bind(this, view);
        }
    }

    public QuepaperListingActivityAdapter(Context context, ArrayList<ChapterNotes> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        // Any Context is accepted but cast to ParentActivity. The caller must pass a
        // ParentActivity, or construction throws ClassCastException.
        this.context = (ParentActivity) context;
        helper = new SqliteDbAdapter(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quespaper_list_adapter_container, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ChapterNotes item = serviceDetailLists.get(position);

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvTitle.setText(item.getName());
        // Positions below 9 get a leading zero. Position 0 shows "01", position 8 shows "09", and
        // position 9 shows "10".
        myViewHolder.imgVideoPic.setText(position < 9 ? "0" + (position + 1) : String.valueOf(position + 1));

        // The tag holds the item so the listener can read is_show, the pdf name and the name from
        // the tapped view itself.
        myViewHolder.view.setTag(item);
        // The id holds the position so the listener can fetch the same item from
        // serviceDetailLists.
        myViewHolder.view.setId(position);

        // An is_show of 0 picks the grey icon, and any other value picks the download icon. The
        // click handler below downloads only when is_show is exactly 1.
        myViewHolder.tvNotesDownload.setImageResource(item.getIs_show() == 0 ? R.drawable.listing_play_grey : R.drawable.ic_video_details_download);

        // This lookup uses the same five keys as the check in the click handler. A non-empty
        // result overrides the icon chosen above with the downloaded icon and disables the icon
        // view.
        if (!helper.getData(item.getBranch_id(),
                item.getEducation_id(),
                item.getSubject_id(),
                item.getName(),
                item.getChapterId()).isEmpty()){
            myViewHolder.tvNotesDownload.setImageResource(R.drawable.ic_video_details_downloaded);
            myViewHolder.tvNotesDownload.setEnabled(false);
        }

        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChapterNotes item = serviceDetailLists.get(v.getId());
                // The path is "QuestionPaper/" followed by the education, branch, semester and
                // subject names, separated by slashes. For example, names E, B, S and J give
                // "QuestionPaper/E/B/S/J".
                String folderPath = "QuestionPaper/" +item.getEducation_name()+ "/"+item.getBranch_name()+"/"+item.getSemister_name()+"/"+item.getSubject_name();

                if (context.checkStoragePermission()) {

                    // is_show is read from the tag, while the other fields come from the list by
                    // id. Both refer to the same item as long as the list has not changed since
                    // this row was bound.
                    if (((ChapterNotes) v.getTag()).getIs_show() == 1) {
                        if (helper.getData(item.getBranch_id(),
                                item.getEducation_id(),
                                item.getSubject_id(),
                                item.getName(),
                                item.getChapterId()).isEmpty()) {
                            // The record is written before the download starts. From here on this
                            // item counts as downloaded, both for later taps and for binding.
                            helper.insertData(
                                    item.getBranch_id(),
                                    item.getBranch_name(),
                                    item.getEducation_id(),
                                    item.getEducation_name(),
                                    item.getSubject_id(),
                                    item.getSubject_name(),
                                    item.getChapterId(),
                                    item.getChapterName(),
                                    item.getSemister_id(),
                                    item.getSemister_name(),
                                    item.getName(),
                                    item.getPdf_name(),
                                    folderPath);
                            Util.downloadManager(context, ((ChapterNotes) v.getTag()).getPdf_name(), ((ChapterNotes) v.getTag()).getName(), folderPath);
                            // The icon is updated at once, so the row shows the new state without
                            // waiting for a rebind.
                            myViewHolder.tvNotesDownload.setImageResource(R.drawable.ic_video_details_downloaded);
                            myViewHolder.tvNotesDownload.setEnabled(false);
                        } else {
                            Toast.makeText(context, "Question paper already downloaded.", Toast.LENGTH_LONG).show();
                            // An existing record means the file is opened instead, using the same
                            // pdf name, name and folder path that the download used.
                            Util.ViewFile(context, ((ChapterNotes) v.getTag()).getPdf_name(), ((ChapterNotes) v.getTag()).getName(), folderPath);
                        }
                    } else {
                        // When is_show is not 1, the tap shows a dialog with the semester name
                        // instead of downloading anything.
                        new SubscriptionInfoDialog(context,item.getSemister_name()).show();
                    }
                } else {
                    // Without permission the tap only requests it, and nothing is recorded or
                    // downloaded until the user taps again.
                    context.requestStoragePermission();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }
}

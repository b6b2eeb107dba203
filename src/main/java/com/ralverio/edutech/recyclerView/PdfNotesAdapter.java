/*
 * Lists the PDF notes of one subject under sticky headers that name the level, branch, semester,
 * subject and chapter. Every header and path reads the first level and first branch of
 * educationLevelData, with the semester and subject chosen by the two stored indexes. getHeaderId
 * gives rows of the same chapter equal ids, so they share one header. Tapping a row checks storage
 * permission first, then either downloads the note or opens the subscription dialog, depending on
 * the item's is_show flag.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Context;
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
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotes;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.utils.Util;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class PdfNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, ApplicationConfig {
    /**
     * Indexes into the first branch's semester list and that semester's subject list; both must be
     * in range for every header and click.
     */
    int selectedSemisterPosition, selectedSubjectPosition;
    EducationLevelList educationLevelData;
    private ParentActivity context;
    private ArrayList<ChapterNotes> serviceDetailLists;

    public PdfNotesAdapter(Context context, ArrayList<ChapterNotes> serviceDetailLists, EducationLevelList educationLevelData, int selectedSemisterPosition, int selectedSubjectPosition) {
        this.serviceDetailLists = serviceDetailLists;
        this.educationLevelData = educationLevelData;
        this.selectedSemisterPosition = selectedSemisterPosition;
        this.selectedSubjectPosition = selectedSubjectPosition;
        // The context is cast to ParentActivity, so callers must pass that activity type or
        // construction throws ClassCastException.
        this.context = (ParentActivity) context;
    }

    // Header id is built by concatenating the level, branch, semester, subject and chapter ids
    @Override
    public long getHeaderId(int i) {
        // Every text "null" is stripped before parsing, so missing ids drop out instead of
        // breaking the number. If the ids read as the text 1, 2, 3, 4 and 5, the string becomes
        // "12345" and the header id is 12345. The joined digits must fit in a long, or
        // Long.parseLong throws NumberFormatException.
        ChapterNotes chapterVideoList = (ChapterNotes) getItem(i);
        String headerIdDigits = educationLevelData.getDATA().get(0).getVaelId() + educationLevelData.getDATA().get(0).getBranch_list().get(0).getBranchId()
                + educationLevelData.getDATA().get(0).getBranch_list().get(0).getSemister_list().get(selectedSemisterPosition).getVasem_id()
                + educationLevelData.getDATA().get(0).getBranch_list().get(0).getSemister_list().
                get(selectedSemisterPosition).getSubjects().get(selectedSubjectPosition).getSubjectId() + chapterVideoList.getChapterId();

        return Long.parseLong(headerIdDigits.replace("null", ""));
    }

    /**
     * Returns the item as Object; getHeaderId casts it back to ChapterNotes.
     */
    public Object getItem(int position) {
        return serviceDetailLists.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videodownload_header_title, parent, false);
        return new HeaderViewHolder(view);
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HeaderViewHolder holderView = (HeaderViewHolder) holder;
        final ChapterNotes cvl = serviceDetailLists.get(position);
        // The header title is the path level/branch/semester/subject/chapter, taken from this
        // position's chapter.
        String vael_name = educationLevelData.getDATA().get(0).getVaelName();
        String branch_name = educationLevelData.getDATA().get(0).getBranch_list().get(0).getBranchName();
        String semister_name = educationLevelData.getDATA().get(0).getBranch_list().get(0).getSemister_list().get(selectedSemisterPosition).getVasem_name();
        String subject_name = educationLevelData.getDATA().get(0).getBranch_list().get(0).getSemister_list().
                get(selectedSemisterPosition).getSubjects().get(selectedSubjectPosition).getSubjectName();

        String chapterDetails = vael_name + "/" + branch_name + "/" + semister_name + "/" + subject_name + "/" + cvl.getChapterName();

        holderView.headeTitle.setText(chapterDetails);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quespaper_list_adapter_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChapterNotes cvl = serviceDetailLists.get(position);
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.tvTitle.setText(cvl.getName());
        // The item is stored as the tag, and the click listener reads it from there instead of
        // looking up a position.
        myViewHolder.view.setTag(cvl);
        myViewHolder.view.setId(position);
        myViewHolder.view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Without storage permission the tap only requests it, and the user has to
                        // tap again once it is granted.
                        if (context.checkStoragePermission()) {
                            String vael_name = educationLevelData.getDATA().get(0).getVaelName();
                            String branch_name = educationLevelData.getDATA().get(0).getBranch_list().get(0).getBranchName();
                            String semister_name = educationLevelData.getDATA().get(0).getBranch_list().get(0).getSemister_list().get(selectedSemisterPosition).getVasem_name();
                            String subject_name = educationLevelData.getDATA().get(0).getBranch_list().get(0).getSemister_list().
                                    get(selectedSemisterPosition).getSubjects().get(selectedSubjectPosition).getSubjectName();


                            // An is_show value of 1 downloads the PDF under the note's name, into
                            // a folder path built from the level, branch, semester, subject and
                            // topic names; any other value opens the subscription dialog for the
                            // semester.
                            if(((ChapterNotes) view.getTag()).getIs_show()==1) {
                                Util.downloadManager(context, ((ChapterNotes) view.getTag()).getPdf_name(),
                                        ((ChapterNotes) view.getTag()).getName(), "Notes"
                                                + vael_name + "/" + branch_name + "/" + semister_name + "/" + subject_name +"/" + ((ChapterNotes) view.getTag()).getTopicName());

                            }else {
                                new SubscriptionInfoDialog(context,semister_name).show();
                            }

                        } else {
                            context.requestStoragePermission();
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    /**
     * Both fields are nullable to match the optional binding, so a layout without these ids leaves
     * them null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;


        @Nullable
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @Nullable
        @BindView(R.id.tvNotesDownload)
        public ImageView tvNotesDownload;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The header holder finds its title through the monthTitle id in the header layout instead of
     * using annotation binding.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headeTitle;

        public HeaderViewHolder(View view) {
            super(view);
            headeTitle = view.findViewById(R.id.monthTitle);
        }
    }
}

/*
 * Lists a subject's chapters as cards showing title, branches and a watched-versus-total video
 * count with a progress bar. Tapping a card opens the chapter's topic list, passing the chosen
 * ChapterData and the Subject in the Intent. Each card's view holder is filled by ButterKnife from
 * the inflated layout, and onBindViewHolder then writes the chapter values into those views.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ChapterListingActivity;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.chapterdata.ChapterData;
import com.ralverio.edutech.models.subjects.Subject;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ChapterListingActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    Subject subject;
    private ArrayList<ChapterData> serviceDetailLists;
    private ChapterListingActivity context;

    /**
     * The context must be a ChapterListingActivity; any other Context fails the cast here. The
     * list is stored as given, so later changes to it show up after a refresh.
     */
    public ChapterListingActivityAdapter(Context context, ArrayList<ChapterData> kDate, Subject subject) {
        this.serviceDetailLists = kDate;
        this.subject = subject;
        this.context = ((ChapterListingActivity) context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_listing_adapter_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // the item view's id is set to its position so the click handler can look up the chapter
        ChapterData tempService = serviceDetailLists.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The id is rewritten on every bind, so a recycled view always maps to the row it
        // currently shows.
        myViewHolder.view.setId(position);
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChapterTopicListingActivity.class);
                // ChapterData is cast to Serializable so it can travel as an Intent extra.
                intent.putExtra("chapterData", (Serializable) serviceDetailLists.get(v.getId()));
                intent.putExtra("subject", subject);
                context.startActivity(intent);
            }
        });
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // throwing.
        myViewHolder.tvTitle.setText("" + tempService.getChapterTitle());
        myViewHolder.tvSubjectName.setText("" + tempService.getBranchesStr());
        // For 3 viewed of 10 videos this shows "3/10".
        myViewHolder.tvVideoCount.setText(tempService.getViewCount() + "/" + tempService.getVideoCount());
        myViewHolder.tvSeenProgerss.setText(tempService.getViewCount() + " Watched");
        // Both counts are parsed as integers; null or non-numeric text throws
        // NumberFormatException here. With max 10 and progress 3 the bar is 30% full.
        myViewHolder.progress_limit.setMax(Integer.parseInt(tempService.getVideoCount()));
        myViewHolder.progress_limit.setProgress(Integer.parseInt(tempService.getViewCount()));
        // The chapter image is hidden on every card.
        myViewHolder.imgChapterPic.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgChapterPic)
        @Nullable
        public ImageView imgChapterPic;
        @BindView(R.id.progress_limit)
        @Nullable
        public ProgressBar progress_limit;
        @BindView(R.id.tvTitle)
        @Nullable
        public TextView tvTitle;
        @BindView(R.id.tvSubjectName)
        @Nullable
        public TextView tvSubjectName;
        @BindView(R.id.tvVideoCount)
        @Nullable
        public TextView tvVideoCount;
        @BindView(R.id.tvSeenProgerss)
        @Nullable
        public TextView tvSeenProgerss;
        /**
         * Keeps the item root so onBindViewHolder can set its id and click listener.
         */
        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            // Fills the annotated fields. A field whose id is missing from the layout stays null.
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Shows a list of chapters as collapsible headers, each of which expands into a nested list of
 * that chapter's notes. onCreateViewHolder inflates a row and onBindViewHolder fills in the title
 * and wires the header click. The click flips the chapter's expanded flag in the shared list and
 * rebinds every row. The next bind then either builds a NotesListingAdapter for the chapter's
 * notes or hides the nested list. Expanded state lives in the ChapterData objects rather than in
 * the views, so it survives view recycling.
 */
package com.ralverio.edutech.recyclerView.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.chapterdata.ChapterData;

import java.util.ArrayList;

public class HeaderNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    private ParentActivity context;
    private ArrayList<ChapterData> serviceDetailLists;

    public HeaderNotesAdapter(ParentActivity context, ArrayList<ChapterData> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_dashbrd_chapter_container, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The fields are marked nullable, but onBindViewHolder uses all four without checks, so the
     * inflated row layout must contain each id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvChapterName)
        @Nullable
        TextView tvChapterName;

        @BindView(R.id.imgExpandCollaopseView)
        @Nullable
        ImageView imgExpandCollaopseView;

        @BindView(R.id.recyclerView)
        @Nullable
        RecyclerView recyclerView;

        @BindView(R.id.expandableView)
        @Nullable
        LinearLayout expandableView;

        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Fills the annotated fields from views found under itemView.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // position comes from the RecyclerView and is within 0 to getItemCount()-1, which is the
        // list size.
        final ChapterData serviceDetailList = serviceDetailLists.get(position);
        myViewHolder.tvChapterName.setText(serviceDetailList.getChapterTitle());

        // The header view's id carries the item position for the click handler
        myViewHolder.expandableView.setId(position);
        myViewHolder.expandableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, tapping the header bound at position 2 toggles
                // serviceDetailLists.get(2), turning expanded to collapsed or the reverse.
                serviceDetailLists.get(v.getId()).setExpanded(!serviceDetailLists.get(v.getId()).isExpanded());
                // Rebinds all rows, so the toggled chapter picks up its new colour, icon and
                // nested list in the branch below.
                notifyDataSetChanged();
            }
        });

        if (serviceDetailList.isExpanded()) {
            myViewHolder.expandableView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_blue_app));
            myViewHolder.imgExpandCollaopseView.setImageResource(R.drawable.ic_remove_white_24dp);
            myViewHolder.recyclerView.setVisibility(View.VISIBLE);
            // A new nested adapter is built on every bind of an expanded row. Its constructor also
            // creates its own SqliteDbAdapter helper.
            NotesListingAdapter nestedAdapter = new NotesListingAdapter(context, serviceDetailList.getChapterNotes());
            myViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            myViewHolder.recyclerView.setAdapter(nestedAdapter);
        } else {
            myViewHolder.expandableView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            myViewHolder.imgExpandCollaopseView.setImageResource(R.drawable.ic_add_white_24dp);
            myViewHolder.recyclerView.setVisibility(View.GONE);
            // Collapsed rows hide the nested list and drop its child views. The adapter set during
            // an earlier expanded bind is not replaced here.
            myViewHolder.recyclerView.removeAllViews();
        }

    }

    @Override
    public int getItemCount() {
        // One header row per chapter in the list passed to the constructor.
        return serviceDetailLists.size();
    }

}

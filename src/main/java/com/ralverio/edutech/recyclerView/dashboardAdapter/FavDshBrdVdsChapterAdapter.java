/*
 * Shows chapters as collapsible rows. Tapping a row's header flips that chapter's expanded flag.
 * An expanded chapter shows a nested vertical list of its videos through FavVideoListingAdapter,
 * and a collapsed one hides that list. The expanded state lives on each ChapterData in the list,
 * not in the adapter, so every toggle changes the model and calls notifyDataSetChanged() to redraw
 * all rows from it.
 */
package com.ralverio.edutech.recyclerView.dashboardAdapter;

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

public class FavDshBrdVdsChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    private ParentActivity context;
    private ArrayList<ChapterData> serviceDetailLists;

    public FavDshBrdVdsChapterAdapter(ParentActivity context, ArrayList<ChapterData> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_dashbrd_chapter_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ChapterData mModal = serviceDetailLists.get(position);
        myViewHolder.tvChapterName.setText(mModal.getChapterTitle());
        // The position is stored as the header's view id, and the click handler reads it back
        // through v.getId(). It is reset on every bind, so a recycled holder points at its new
        // chapter.
        myViewHolder.expandableView.setId(position);
        myViewHolder.expandableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag and rebinds all rows. For example, tapping row 2 while its
                // isExpanded() is false makes it true, so the next bind of row 2 takes the
                // expanded branch below.
                serviceDetailLists.get(v.getId()).setExpanded(!serviceDetailLists.get(v.getId()).isExpanded());
                notifyDataSetChanged();

            }
        });
        // Colour, icon and visibility are all set in both branches, so a recycled holder never
        // keeps the look of the chapter it showed before.
        if (mModal.isExpanded()) {
            myViewHolder.expandableView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_blue_app));
            myViewHolder.imgExpandCollaopseView.setImageResource(R.drawable.ic_remove_white_24dp);
            myViewHolder.recyclerView.setVisibility(View.VISIBLE);
            // A new nested adapter and layout manager are built on each bind of an expanded row,
            // over that chapter's videos list.
            FavVideoListingAdapter favVideoListingAdapter = new FavVideoListingAdapter(context,
                    mModal.getVideosList());

            myViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            myViewHolder.recyclerView.setAdapter(favVideoListingAdapter);
        } else {
            myViewHolder.expandableView.setBackgroundColor(ContextCompat.getColor(context,R.color.gray));
            myViewHolder.imgExpandCollaopseView.setImageResource(R.drawable.ic_add_white_24dp);
            myViewHolder.recyclerView.setVisibility(View.GONE);
            // Collapsing hides the nested list and drops its child views.
            myViewHolder.recyclerView.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvChapterName)
        @Nullable
        TextView tvChapterName;

        @BindView(R.id.expandableView)
        @Nullable
        LinearLayout expandableView;

        @BindView(R.id.imgExpandCollaopseView)
        @Nullable
        ImageView imgExpandCollaopseView;

        @BindView(R.id.recyclerView)
        @Nullable
        RecyclerView recyclerView;

        /**
         * Keeps the inflated row root.
         */
        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}

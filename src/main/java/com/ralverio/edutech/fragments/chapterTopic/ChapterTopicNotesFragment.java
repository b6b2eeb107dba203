/*
 * Shows a chapter's notes as a vertical list inside ChapterTopicListingActivity, with an error
 * label when there are no notes. The host activity is captured in onCreate and the views are bound
 * in onViewCreated. The notes only arrive through the public UpdateData, which this class never
 * calls itself. UpdateData reads the bound list and label, so it must run after onViewCreated.
 */
package com.ralverio.edutech.fragments.chapterTopic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotes;
import com.ralverio.edutech.recyclerView.QuepaperListingActivityAdapter;

import java.util.ArrayList;

public class ChapterTopicNotesFragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    ChapterTopicListingActivity parentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be ChapterTopicListingActivity; any other host throws
        // ClassCastException here. The activity is later used as the context for the adapter and
        // layout manager.
        parentActivity = (ChapterTopicListingActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chapter_topic_notes, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

    }

    // Notes Data Update
    public void UpdateData(ArrayList<ChapterNotes> chapterNotes) {
        // Each call builds a new adapter and layout manager, so a repeated call replaces the shown
        // notes rather than adding to them. chapterNotes must be non-null, because its size is
        // read below.
        QuepaperListingActivityAdapter listingActivityAdapter = new QuepaperListingActivityAdapter(parentActivity, chapterNotes);
        recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
        recyclerView.setAdapter(listingActivityAdapter);
        // The text is set on every call, but the label only shows for an empty list: three notes
        // hide it, zero notes show it over the empty list.
        tvErrorMessage.setText("No notes available for this chapter");
        if (chapterNotes.size() == 0) {
            tvErrorMessage.setVisibility(View.VISIBLE);
        } else {
            tvErrorMessage.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists the videos of the current chapter by reading the host activity's chapterDataArrayList
 * field directly, rather than taking data through arguments. The host is captured in onCreate.
 * onViewCreated binds the views and then calls UpdateData once to fill the list. Because
 * UpdateData is public, it can also be run again to rebuild the list from whatever the activity's
 * list holds at that moment.
 */
package com.ralverio.edutech.fragments.chapterTopic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ralverio.edutech.recyclerView.ChapterTopicListingActivityAdapter;

public class ChapterTopicVideosFragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerView;
    /**
     * Public, and replaced by a new instance on every UpdateData call, so any outside reference to
     * it goes stale after a refresh.
     */
    public ChapterTopicListingActivityAdapter listingActivityAdapter;
    ChapterTopicListingActivity parentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a ChapterTopicListingActivity host; UpdateData reads that activity's chapter
        // list.
        parentActivity = (ChapterTopicListingActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chapter_topic_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        UpdateData();

    }

    public void UpdateData() {
        // The adapter is given the activity's list object itself, so the list contents come from
        // the host, not from this fragment.
        listingActivityAdapter = new ChapterTopicListingActivityAdapter(parentActivity, parentActivity.chapterDataArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
        recyclerView.setAdapter(listingActivityAdapter);
    }


}

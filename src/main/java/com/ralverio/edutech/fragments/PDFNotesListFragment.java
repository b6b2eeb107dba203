/*
 * Shows the chapter notes of one Subject passed in the arguments as a list, without any network
 * request. newInstance stores the Subject under "data". onViewCreated binds the views, reads it
 * back and calls UpdateData, which builds a HeaderNotesAdapter over the subject's chapter list and
 * toggles the empty message. It uses the same layout as the question-paper list, and UpdateData
 * likewise needs the views bound and the subject loaded first.
 */
package com.ralverio.edutech.fragments;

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
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.recyclerView.notes.HeaderNotesAdapter;

public class PDFNotesListFragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerView;
    ParentActivity parentActivity;
    Subject subject;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    public HeaderNotesAdapter listingActivityAdapter;

    public PDFNotesListFragment() {
    }

    /**
     * The Subject travels in the arguments as a Serializable, so it is restored along with the
     * fragment.
     */
    public static PDFNotesListFragment newInstance(Subject subject) {
        PDFNotesListFragment fragmentFirst = new PDFNotesListFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", subject);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ParentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_topic_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Read here so each recreated view is filled from the arguments again.
        subject = (Subject) getArguments().getSerializable("data");
        UpdateData();
    }

    public void UpdateData() {
        // The chapter list must be non-null, because the adapter receives it and its size is read
        // just below.
        listingActivityAdapter = new HeaderNotesAdapter(parentActivity, subject.getChapterList());
        recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
        recyclerView.setAdapter(listingActivityAdapter);
        // No chapters shows the layout's own error text; otherwise that text is hidden.
        if (subject.getChapterList().size() == 0) {
            tvErrorMessage.setVisibility(View.VISIBLE);
        } else {
            tvErrorMessage.setVisibility(View.GONE);
        }
    }

}

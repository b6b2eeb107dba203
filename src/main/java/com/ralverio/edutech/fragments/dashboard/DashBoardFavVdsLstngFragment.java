/*
 * Lists the chapters of one subject as a page of the favourite-videos pager, with an error label
 * when the subject has no chapters. The pager adapter's getItem stores the Subject as a
 * Serializable under "data". onViewCreated reads it after binding the views, then fills the list
 * once through UpdateData. The page reuses the chapter-topic videos layout, which must contain
 * both the list id and the error label id.
 */
package com.ralverio.edutech.fragments.dashboard;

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
import com.ralverio.edutech.recyclerView.dashboardAdapter.FavDshBrdVdsChapterAdapter;

public class DashBoardFavVdsLstngFragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerView;
    public FavDshBrdVdsChapterAdapter listingActivityAdapter;
    Subject subject;
    ParentActivity parentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a ParentActivity host; it serves as the context for the adapter and layout
        // manager.
        parentActivity = (ParentActivity) getActivity();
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
        subject = new Subject();
        // The subject comes from the arguments; a missing bundle or a null entry makes UpdateData
        // fail when it reads the chapter list.
        subject = (Subject) getArguments().getSerializable("data");
        UpdateData();

    }

    public void UpdateData() {
        // Every call builds a new adapter. The chapter list must be non-null, because its size
        // decides the label: zero chapters show it, five hide it.
        listingActivityAdapter = new FavDshBrdVdsChapterAdapter(parentActivity, subject.getChapterList());
        recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
        recyclerView.setAdapter(listingActivityAdapter);
        if (subject.getChapterList().size() == 0) {
            tvErrorMessage.setVisibility(View.VISIBLE);
        } else {
            tvErrorMessage.setVisibility(View.GONE);
        }
    }
}

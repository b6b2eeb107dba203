/*
 * Lists the downloaded videos for one subject and semester, plus the logged-in user's branch, read
 * from the Room database into a RecyclerView with sticky headers. A message view is shown when
 * there are none. replaceAllListNew refills the shared list from a query. updatListByProgress
 * patches single rows each time a LiveData query for progress 3 emits. The adapter's callback also
 * triggers a full reload. The arguments must come from newInstance, and parentActivity.loginData
 * must already be loaded.
 */
package com.ralverio.edutech.fragments.downloadDshboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.EventCallBack;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.recyclerView.DownloadedVideoListingAdapter;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Util;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class DownloadDashboardListingVideosFragment extends Fragment {
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerView;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    ParentActivity parentActivity;
    /**
     * The adapter receives this same list object, so it is always changed in place (cleared,
     * refilled or set by index), never reassigned.
     */
    ArrayList<VideoData> chapterDataArrayList = new ArrayList<>();
    DownloadedVideoListingAdapter listingActivityAdapter;
    /**
     * Kept so any decoration left from an earlier view creation is removed before a new one is
     * added, which stops headers being drawn twice.
     */
    StickyRecyclerHeadersDecoration headersDecor;

    /**
     * The keys "subjectname" and "semester_name" are the ones replaceAllListNew reads back.
     */
    public static DownloadDashboardListingVideosFragment newInstance(String subject_name, String semester_name) {
        DownloadDashboardListingVideosFragment fragment = new DownloadDashboardListingVideosFragment();
        Bundle args = new Bundle();
        args.putString("subjectname",subject_name);
        args.putString("semester_name",semester_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ParentActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
     return inflater.inflate(R.layout.fragment_download_listing_dshboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // This first load fills the list before the adapter exists, so its notify step is skipped.
        // The second call below notifies the attached adapter.
        replaceAllListNew();
        // Whenever the adapter reports an event, the whole list is reloaded from the database,
        // whatever the flag or object passed.
        listingActivityAdapter = new DownloadedVideoListingAdapter(parentActivity, chapterDataArrayList, new EventCallBack() {
            @Override
            public void getEvent(boolean refreshlist, Object object) {
                replaceAllListNew();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
        recyclerView.setAdapter(listingActivityAdapter);
        if (headersDecor != null) {
            recyclerView.removeItemDecoration(headersDecor);
        }
        // The decoration is built from the adapter, so the adapter has to be created first.
        headersDecor = new StickyRecyclerHeadersDecoration(listingActivityAdapter);
        recyclerView.addItemDecoration(headersDecor);
        replaceAllListNew();

        // The fragment is the lifecycle owner, so changes reach updatListByProgress only while the
        // fragment is active.
        AppDatabase.getAppDatabase(getActivity()).videoDataDao().fetchLiveDataByProgress(3).observe(this, new Observer<VideoData>() {
            @Override
            public void onChanged(@Nullable VideoData videoData) {
                updatListByProgress(videoData);
            }
        });
    }

    /**
     * Example: row 2 holds video 10 with progress 1 and an item arrives for video 10 with progress
     * 3. Row 2 is replaced and only position 2 is redrawn. A matching item with equal progress
     * changes nothing. A null item triggers a full reload. Any exception is shown to the user in a
     * dialog with its message.
     */
    public void updatListByProgress(VideoData videoData) {
        try {
            if (videoData != null) {
                for (int i = 0; i <chapterDataArrayList.size(); i++) {
                    if (videoData.getVideoId() == chapterDataArrayList.get(i).getVideoId()) {
                        if (videoData.getProgress() != chapterDataArrayList.get(i).getProgress()) {
                            chapterDataArrayList.set(i, videoData);
                            listingActivityAdapter.notifyItemChanged(i);
                        }
                    }
                }
                // The match loop never adds or removes rows, so this only re-syncs the empty
                // message with the current list.
                if (chapterDataArrayList.size() == 0) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                } else {
                    tvErrorMessage.setVisibility(View.GONE);

                }

            } else {
                replaceAllListNew();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Util.ShowDialog(parentActivity, ex.getMessage());
        }
        Loggers.D("ic_error ", "2");
    }
    /**
     * Queries by subject name, the user's branch id and semester name. A null result leaves the
     * list and the message view as they were.
     */
    public void replaceAllListNew() {
        List<VideoData> getAllItems = AppDatabase.getAppDatabase(getActivity())
                .videoDataDao().getAllVideosSubjects(getArguments().getString("subjectname"),parentActivity.loginData.getDATA().getVas_branch_id(),getArguments().getString("semester_name"));
        if (getAllItems != null) {
            // Removing the list from itself empties it while keeping the object the adapter holds.
            chapterDataArrayList.removeAll(chapterDataArrayList);
            chapterDataArrayList.addAll(getAllItems);
            if (listingActivityAdapter != null) {
                listingActivityAdapter.notifyDataSetChanged();
            }
            if (chapterDataArrayList.size() == 0) {
                tvErrorMessage.setVisibility(View.VISIBLE);
            } else {
                tvErrorMessage.setVisibility(View.GONE);

            }
        }
    }
}

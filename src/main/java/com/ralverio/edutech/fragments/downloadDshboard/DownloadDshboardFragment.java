/*
 * Checks the downloaded videos against the server and then shows the ones that remain, grouped
 * into semester tabs and subject pages. Once the views are bound, synchVideosExpireData sends the
 * ids of every stored video. Its callback deletes the file and Room row of each video the reply
 * marks expired, then calls setupViewPager. setupViewPager builds semester tabs from the database
 * for the logged-in branch. setSemisterSpinner selects the remembered semester and calls
 * setSubjectTabs, which gives the pager one listing page per subject. The two selected-position
 * fields are shared by the tab listeners and each rebuild, so a rebuild reopens the last semester
 * and subject.
 */
package com.ralverio.edutech.fragments.downloadDshboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterwiseVideoList;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.models.semister_list.SemisterData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.service.DownloadFileService;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DownloadDshboardFragment extends Fragment implements ApplicationConfig, Urls {
    /**
     * Both indexes survive every rebuild, and picking a new semester resets the subject index to
     * 0; each must stay below its tab count or the lookups that use it fail.
     */
    public int selectedSemisterPosition = 0;
    public int selectedSubjectPosition = 0;
    @BindView(R.id.tabLayoutSubjects)
    TabLayout tabLayoutSubjects;
    ArrayList<SemisterData> semisterData;
    /**
     * Replaced with a fresh map on each sync, so keys from an earlier request never carry over.
     */
    HashMap<String, Object> body = new HashMap<>();
    ViewPagerAdapter adapter;
    ParentActivity parentActivity;
    @BindView(R.id.tvNoViewFavourite)
    TextView tvNoViewFavourite;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.progressbarview)
    View progressbarview;
    @BindView(R.id.tabLayoutSemister)
    TabLayout tabLayoutSemister;
    /**
     * Holds the in-flight request for the expiry check started by synchVideosExpireData.
     */
    APIResponce getAPIResponce;

    /**
     * Arguments are an empty Bundle, so every page opens in the same state and depends only on the
     * database and the selected-position fields.
     */
    public static DownloadDshboardFragment newInstance() {
        DownloadDshboardFragment fragment = new DownloadDshboardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ParentActivity, or this cast throws; its loginData supplies the
        // branch id for every database query below.
        parentActivity = (ParentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_dshboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the sync, because synchVideosExpireData shows progressbarview
        // straight away.
        ButterKnife.bind(this, view);
        synchVideosExpireData();
    }

    public void setupViewPager() {
        // A reply that arrives after the user left finds the fragment detached, with no child
        // fragment manager for the subject pages.
        if (!isAdded()) {
            return;
        }

        // Each row returned by getAllSemister becomes one tab, for example three rows give three
        // semester tabs; rows are not merged, so repeated semester rows give repeated tabs.
        ArrayList<SemisterData> semisterData = new ArrayList<>();
        List<VideoData> videoDataList = (AppDatabase.getAppDatabase(parentActivity).videoDataDao().getAllSemister(parentActivity.loginData.getDATA().getVas_branch_id()));
        if (videoDataList != null && videoDataList.size() > 0) {
            for (int i = 0; i < videoDataList.size(); i++) {
                VideoData videoData = videoDataList.get(i);

                SemisterData semisterData1 = new SemisterData();
                semisterData1.setVasem_id(videoData.getSemister_id());
                semisterData1.setVasem_name(videoData.getSemister_name());
                semisterData.add(semisterData1);
            }
        }

        viewpager.removeAllViews();
        // With no semesters the pager adapter is left as it was and only the empty-state text
        // shows.
        if (semisterData.size() > 0) {
            setSemisterSpinner(semisterData);
            tvNoViewFavourite.setVisibility(View.GONE);
            tabLayoutSemister.setVisibility(View.VISIBLE);
            tabLayoutSubjects.setVisibility(View.VISIBLE);
        } else {
            tvNoViewFavourite.setVisibility(View.VISIBLE);
            tabLayoutSemister.setVisibility(View.GONE);
            tabLayoutSubjects.setVisibility(View.GONE);
        }
    }

    /**
     * Called on every semester change; it builds a new adapter each time, which replaces all
     * subject pages of the earlier semester.
     */
    public void setSubjectTabs(String semesterName) {
        ArrayList<Subject> subjects = new ArrayList<>();
        List<VideoData> chapterData = (AppDatabase.getAppDatabase(parentActivity).videoDataDao().getAllSubjectsBySemister(semesterName,parentActivity.loginData.getDATA().getVas_branch_id()));
        if (chapterData != null && chapterData.size() > 0) {
            for (int i = 0; i < chapterData.size(); i++) {
                Subject subjects1 = new Subject();
                VideoData videoData = chapterData.get(i);
                subjects1.setSubjectId(videoData.getSubject_id());
                subjects1.setSubjectName(videoData.getSubject_name());
                subjects.add(subjects1);
            }
        }

        // The child fragment manager keeps the subject pages nested in this fragment's lifecycle.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), subjects,semesterName);
        viewpager.setAdapter(adapter);
        // Keeps up to 50 pages on either side alive, so switching subjects does not recreate their
        // lists.
        viewpager.setOffscreenPageLimit(50);
        tabLayoutSubjects.setupWithViewPager(viewpager);
        tabLayoutSubjects.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedSubjectPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // After a semester change this is 0, so the first subject opens; after a plain rebuild the
        // last subject opened reappears.
        viewpager.setCurrentItem(selectedSubjectPosition);
        Util.setUpTabs(parentActivity, tabLayoutSubjects);
    }


    public void setSemisterSpinner(ArrayList<SemisterData> semisterData) {

        ArrayList<String> semesterlist = new ArrayList<>();
        tabLayoutSemister.removeAllTabs();
        for (int i = 0; i < semisterData.size(); i++) {
            // Tab text is the semester name, and the same name is later passed to the subject
            // query, so the name, not the id, links a tab to its data.
            tabLayoutSemister.addTab(tabLayoutSemister.newTab().setText((semisterData.get(i).getVasem_name())));
            semesterlist.add(semisterData.get(i).getVasem_name());
        }
        // The remembered tab is selected before the listener is added, so a later tap on any other
        // tab, the first one included, changes the semester.
        tabLayoutSemister.getTabAt(selectedSemisterPosition).select();

        tabLayoutSemister.setTabGravity(TabLayout.GRAVITY_FILL);

        // Four or more semesters scroll; three or fewer share the width equally.
        if (semisterData.size() >= 4) {
            tabLayoutSemister.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutSemister.setTabMode(TabLayout.MODE_FIXED);
        }

        tabLayoutSemister.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a semester rebuilds the subject pages for it and starts again from its
                // first subject.
                selectedSemisterPosition = tab.getPosition();
                selectedSubjectPosition = 0;
                setSubjectTabs(semisterData.get(selectedSemisterPosition).getVasem_name());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Moves the indicator and text to the remembered tab at once. It does not fire onTabSelected.
        tabLayoutSemister.setScrollPosition(selectedSemisterPosition, 0f, true);
        Util.setUpTabs(parentActivity, tabLayoutSemister);
        // The pages for the initial semester are loaded here directly, because the selection made
        // above happened before any listener existed.
        setSubjectTabs(semisterData.get(selectedSemisterPosition).getVasem_name());
    }


    /**
     * The state adapter discards pages beyond the offscreen limit and keeps only their saved
     * state, recreating them through getItem.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Subject> subjects;
        String semester_name;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<Subject> subjects, String semester_name) {
            super(fm);
            this.subjects = subjects;
            this.semester_name = semester_name;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the subject and semester names, not ids, to find its videos.
            return DownloadDashboardListingVideosFragment.newInstance(subjects.get(position).getSubjectName(),semester_name);
        }

        @Override
        public int getCount() {
            return subjects.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjects.get(position).getSubjectName();
        }
    }

    /**
     * Joins every stored video id with commas, for example ids 5, 9 and 12 give "5,9,12"; an empty
     * database sends an empty string.
     */
    public void synchVideosExpireData() {
        progressbarview.setVisibility(View.VISIBLE);
        List<VideoData> videoDataArrayList = AppDatabase.getAppDatabase(parentActivity).videoDataDao().getAll();
        String videoIds = "";
        for (int i = 0; i < videoDataArrayList.size(); i++) {

            if (i == 0) {
                videoIds = videoIds + videoDataArrayList.get(i).getVideoId();
            } else {
                videoIds = videoIds + "," + videoDataArrayList.get(i).getVideoId();

            }

        }
        body = new HashMap<>();
        body.put("task", "video_expire_list");
        body.put("studentId", Session.getStringPref(parentActivity, "userid"));
        body.put("videoIds", videoIds);
        // The request carries the session token and user id, and the callback below handles its
        // reply.
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.learning-portal.example/apis/video_expire_list.php", "getVideoExprieList", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int status, String message, String strAPI, JSONObject jsonObject) {
                // The spinner is hidden whatever the status, before the status is examined.
                progressbarview.setVisibility(View.GONE);
                Loggers.D("jsonObject ", "" + jsonObject);
                switch (status) {
                    case 0:
                        try {
                            Gson gson = new Gson();
                            ChapterwiseVideoList chapterwiseVideoList = gson.fromJson(jsonObject.toString(), ChapterwiseVideoList.class);
                            List<VideoData> videoDataList = chapterwiseVideoList.getDATA();
                            // The rows are read again here so the comparison uses the database as
                            // it is when the reply arrives.
                            List<VideoData> videoDatalist = AppDatabase.getAppDatabase(parentActivity).videoDataDao().getAll();
                            // Delete the local file and record of every downloaded video the server reports as expired
                            for (int i = 0; i < videoDatalist.size(); i++) {
                                for (int j = 0; j < videoDataList.size(); j++) {
                                    // A stored video is removed only when its id matches and the
                                    // server flags it expired; the break stops after the first
                                    // match for that video.
                                    if (videoDatalist.get(i).getVideoId() == videoDataList.get(j).getVideoId() && videoDataList.get(j).isExpried()) {
                                        // The file name is the video id plus the extension taken
                                        // from its download URL, for example id 42 with a URL
                                        // ending in ".mp4" gives "42.mp4"; the empty-string
                                        // concatenation turns a null URL into the text "null".
                                        File file = new File(DownloadFileService.getFilePath(parentActivity,videoDatalist.get(i).getVideoId() + "." + MimeTypeMap.getFileExtensionFromUrl(videoDatalist.get(i).getVideo_download_url() + "")).toString());
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        // The row is deleted even when no file existed, so the
                                        // video leaves the list in either case.
                                        AppDatabase.getAppDatabase(parentActivity).videoDataDao().delete(videoDatalist.get(i));
                                        break;
                                    }
                                }
                            }
                            setupViewPager();
                        } catch (Exception e) {
                            setupViewPager();
                            e.printStackTrace();
                        }
                        break;
                    case 606:
                        setupViewPager();
                        break;
                    // Status 2 leaves the screen without tabs, since it skips the rebuild that
                    // every other status runs.
                    case 2:
                        break;
                    default:
                        setupViewPager();
                        break;
                }
            }
        }, 1);
    }
}

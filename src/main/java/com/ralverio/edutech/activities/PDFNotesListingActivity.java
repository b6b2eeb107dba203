/*
 * Loads the student's chapter notes and shows them as two rows of tabs: semesters on top, and
 * below them subjects that page a ViewPager of per-subject note fragments. onCreate binds the
 * views and calls syncData, which posts the stored user id and token and parses the JSON reply
 * into EducationLevelList. When the first level's first branch has semesters, setupViewPager hands
 * them to setSemisterSpinner, which builds the semester tabs and then calls setSubjectTabs for the
 * selected semester. The two selected-position fields are shared by the tab listeners and each
 * rebuild, and syncData resets both to 0.
 */
package com.ralverio.edutech.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.fragments.PDFNotesListFragment;
import com.ralverio.edutech.fragments.dashboard.DashBoardBannerFragment;
import com.ralverio.edutech.models.banner.BannerData;
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.models.educationLevel.EducationLevelData;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.models.semister_list.SemisterData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PDFNotesListingActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tvNoViewFavourite)
    TextView tvNoViewFavourite;
    @BindView(R.id.progressbarview)
    ConstraintLayout progressbarview;
    @BindView(R.id.tabLayoutSemister)
    TabLayout tabLayoutSemister;
    @BindView(R.id.tabLayoutSubjects)
    TabLayout tabLayoutSubjects;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index into the semester list that is read when the semester tabs are rebuilt, and changed by
     * the semester tab listener; it must stay below the current list size.
     */
    public int selectedSemisterPosition = 0;
    public int selectedSubjectPosition = 0;
    ViewPagerAdapter adapter;
    APIResponce getAPIResponce;
    EducationLevelList educationLevelDatas;
    ProgressShowDialog progressShowDialog;
    /**
     * Reused on every syncData call; put replaces the same two keys, so repeated syncs still send
     * exactly task and student_id.
     */
    HashMap<String, Object> body = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_more);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarTitle.setText("Notes");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs after ButterKnife.bind because syncData immediately touches the bound progress and
        // empty-state views.
        syncData();
    }

    public void syncData() {
        // Reset so a reload starts on the first semester and subject, since old indexes could
        // exceed the size of the new lists.
        selectedSemisterPosition = 0;
        selectedSubjectPosition = 0;
        progressbarview.setVisibility(View.VISIBLE);
        tvNoViewFavourite.setVisibility(View.GONE);

        body.put("task", "get_chapter_notes");
        body.put("student_id", Session.getStringPref(PDFNotesListingActivity.this, "userid"));

        String bearerToken  = Session.getStringPref(PDFNotesListingActivity.this, "token");
        String methodName = "chapter_notes";
        String url = "https://www.learning-portal.example/apis/chapter_notes.php";
        // The callback's code picks the branch: 0 parses and shows data, 2 triggers
        // sessionExpireAction, and any other code shows ResponceMessage in a dialog.
        getAPIResponce = new APIResponce(PDFNotesListingActivity.this, bearerToken, url,methodName, body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responce, String ResponceMessage, String token, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                // Hidden before branching, so every response code clears the loading view.
                progressbarview.setVisibility(View.GONE);
                tvNoViewFavourite.setVisibility(View.GONE);
                if (responce == 0) {
                    try {
                        educationLevelDatas = new Gson().fromJson(jsonObject.toString(), EducationLevelList.class);
                        // Only the first education level and its first branch are used: if DATA
                        // has two levels, level 1 is ignored. An exception thrown while parsing or
                        // building tabs is caught and printed, leaving the empty-state text
                        // hidden.
                        if (educationLevelDatas != null && educationLevelDatas.getDATA().size() > 0 && educationLevelDatas.getDATA().get(0).getBranch_list() != null && educationLevelDatas.getDATA().get(0).getBranch_list().size() > 0) {
                            ArrayList<SemisterData> getSemister_list = educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list();
                            if (getSemister_list != null && getSemister_list.size() > 0) {
                                setupViewPager();
                            } else {
                                // An empty or null semester list shows the empty-state text and
                                // hides the subject row.
                                tvNoViewFavourite.setVisibility(View.VISIBLE);
                                tabLayoutSubjects.setVisibility(View.GONE);
                            }
                        } else {
                            tvNoViewFavourite.setVisibility(View.VISIBLE);
                            tabLayoutSubjects.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (responce == 2) {
                    // the login session has expired
                    sessionExpireAction();
                } else if (responce == 606) {
                    // Code 606 gets the same dialog as the general branch below.
                    Util.ShowDialog(PDFNotesListingActivity.this, ResponceMessage);
                } else {
                    Util.ShowDialog(PDFNotesListingActivity.this, ResponceMessage);
                }
            }
        }, 1);
    }

    private void setupViewPager() {
        // Clears pages left from a previous sync before the tabs and adapter are rebuilt.
        viewpager.removeAllViews();
        if (educationLevelDatas == null) {
            educationLevelDatas = new EducationLevelList();
        }
        // Repeats the first-level, first-branch selection from the callback and forwards that
        // branch's semesters.
        if (educationLevelDatas.getDATA().size() > 0 && educationLevelDatas.getDATA().get(0).getBranch_list().size() > 0) {
            final ArrayList<SemisterData> semisterData = educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list();
            setSemisterSpinner(semisterData);
        }
    }

    /**
     * Rebuilds the subject tabs and pages for one semester; a null list returns early and leaves
     * the previous adapter in place.
     */
    public void setSubjectTabs(ArrayList<Subject> subjects) {
        if (subjects == null) {
            return;
        }
        // A new adapter for each call, so the pager shows only the chosen semester's subjects.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), subjects);
        viewpager.setAdapter(adapter);
        // Keeps up to 50 pages on each side alive, so swiping between subjects does not recreate
        // their fragments.
        viewpager.setOffscreenPageLimit(50);
        // Tab titles come from ViewPagerAdapter.getPageTitle, one tab per subject.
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
        // Usually 0, because the semester listener and syncData both reset it before this runs.
        viewpager.setCurrentItem(selectedSubjectPosition);
        Util.setUpTabs(this, tabLayoutSubjects);
        // A semester with no subjects hides the subject row instead of showing an empty strip.
        if (subjects.size() == 0) {
            tabLayoutSubjects.setVisibility(View.GONE);
        } else {
            tabLayoutSubjects.setVisibility(View.VISIBLE);
        }
        tvNoViewFavourite.setVisibility(View.GONE);
    }

    /**
     * Builds one tab per semester, labelled with getVasem_name, then shows the subjects of the
     * selected semester.
     */
    public void setSemisterSpinner(final ArrayList<SemisterData> semisterData) {
        ArrayList<String> semisterList = new ArrayList<>();
        tabLayoutSemister.removeAllTabs();
        for (int k=0;k<semisterData.size();k++) {
            tabLayoutSemister.addTab(tabLayoutSemister.newTab().setText(semisterData.get(k).getVasem_name()));
            semisterList.add(semisterData.get(k).getVasem_name());
        }
        tabLayoutSemister.setTabGravity(TabLayout.GRAVITY_FILL);
        // With 4 or more semesters the row scrolls; with 3 the tabs are fixed and fill the width.
        if (semisterData.size() >= 4) {
            tabLayoutSemister.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutSemister.setTabMode(TabLayout.MODE_FIXED);
        }
        // Selecting a semester resets the subject position to 0 and rebuilds the subject pages for
        // that semester.
        tabLayoutSemister.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedSemisterPosition = tab.getPosition();
                selectedSubjectPosition = 0;
                setSubjectTabs(semisterData.get(selectedSemisterPosition).getSubjects());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setScrollPosition only moves the indicator and does not select the tab, so the listener
        // above is not fired here; the call below builds the subjects directly.
        tabLayoutSemister.setScrollPosition(selectedSemisterPosition, 0, true);
        Util.setUpTabs(this, tabLayoutSemister);
        setSubjectTabs(semisterData.get(selectedSemisterPosition).getSubjects());
    }

    /**
     * Pages one DashBoardBannerFragment for each BannerData, with the count equal to the list
     * size.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {
        ArrayList<BannerData> bannerData;

        public MyAdapter(FragmentManager fm, ArrayList<BannerData> bannerData) {
            super(fm);
            this.bannerData = bannerData;
        }

        @Override
        public int getCount() {
            return bannerData.size();
        }

        @Override
        public Fragment getItem(int position) {
            return DashBoardBannerFragment.newInstance(bannerData.get(position));
        }
    }

    /**
     * Inner adapter that creates one PDFNotesListFragment per subject and titles each page with
     * the subject's name.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Subject> subjects;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<Subject> subjects) {
            super(fm);
            this.subjects = subjects;
        }

        @Override
        public Fragment getItem(int position) {
            return PDFNotesListFragment.newInstance(subjects.get(position));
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
}

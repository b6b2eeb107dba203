/*
 * Shows chapter lists per subject, with a semester tab row, a subject tab row and a ViewPager of
 * GetChapterListFragment pages. onCreate reads the Subject passed as intent extra "data" and the
 * education level JSON stored in the session. setupViewPager then builds semester tabs from the
 * first education level's first branch and preselects the semester that matches the passed
 * subject. Picking a semester tab rebuilds the subject tabs and the pager through setSubjectTabs,
 * which preselects the matching subject. selectedSemisterPosition and selectedSubjectPosition are
 * shared state, and the adapter reads the semester position when it creates each page.
 */
package com.ralverio.edutech.activities.Phase3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.fragments.GetChapterListFragment;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.models.semister_list.SemisterData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class ChapterListingActivity extends ParentActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tabLayoutSemister)
    TabLayout tabLayoutSemister;
    @BindView(R.id.tabLayoutSubjects)
    TabLayout tabLayoutSubjects;
    ViewPagerAdapter adapter;
    EducationLevelList educationLevelDatas;
    Subject subject;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Recreated at the current subject count on every setSubjectTabs call; the adapter stores each
     * page it creates at its position.
     */
    GetChapterListFragment[] getChapterListFragment;
    /**
     * Index into the first branch's semester list; every lookup of semester data and each new
     * page's semester_id reads it.
     */
    public int selectedSemisterPosition = 0;
    public int selectedSubjectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_listing);
        ButterKnife.bind(this);
        // The subject can be null when no extra was passed; the matching code below checks for
        // null before using it.
        subject = (Subject) getIntent().getSerializableExtra("data");
        educationLevelDatas = new Gson().fromJson(Session.getStringPref(this, "SELECTEDEDUCATIONLEVEL"), EducationLevelList.class);
        toolbarTitle.setText("CHAPTER");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupViewPager();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupViewPager() {
        // Stops before touching the pager or tabs when no education level is stored, so both tab
        // rows stay empty.
        if (Session.getStringPref(this, "SELECTEDEDUCATIONLEVEL").length() == 0) {
            return;
        }
        viewPager.removeAllViews();
        educationLevelDatas = new Gson().fromJson(Session.getStringPref(this, "SELECTEDEDUCATIONLEVEL"), EducationLevelList.class);
        // Falls back to an empty list object when parsing yields null.
        if (educationLevelDatas == null) {
            educationLevelDatas = new EducationLevelList();
        }
        // Only the first education level and its first branch are ever shown; other entries in the
        // list are ignored.
        if (educationLevelDatas.getDATA().size() > 0) {
            if (educationLevelDatas.getDATA().get(0).getBranch_list().size() > 0) {
                setSemisterSpinner(educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list());
            }
        }
    }

    public void setSubjectTabs(ArrayList<Subject> subjects) {
        if (subjects == null) return;
        for (int i = 0; i < subjects.size(); i++) {
            // Ids are compared as integers, so "07" matches "7", and a non-numeric id throws
            // NumberFormatException; if several subjects match, the last one wins.
            if (subject != null && Integer.parseInt(subject.getSubjectId()) == Integer.parseInt(subjects.get(i).getSubjectId())) {
                selectedSubjectPosition = i;
            }
        }
        getChapterListFragment = new GetChapterListFragment[subjects.size()];
        // A new adapter replaces every page, so pages built for the previous semester are no
        // longer shown.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), subjects);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the subject tabs from the adapter's page titles, one tab per
        // subject.
        tabLayoutSubjects.setupWithViewPager(viewPager);
        tabLayoutSubjects.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the position in step with the user's choice, so a later rebuild starts
                // from the right tab.
                selectedSubjectPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the preselected subject; for example, if the passed subject's id equals that of
        // the third entry, the pager starts at index 2, otherwise it stays at 0.
        viewPager.setCurrentItem(selectedSubjectPosition);
        Util.setUpTabs(this, tabLayoutSubjects);
    }

    public void setSemisterSpinner(ArrayList<SemisterData> semisterDatas) {
        for (int i = 0; i < semisterDatas.size(); i++) {
            // A semester matches when both numeric ids are present and equal, or when its name
            // equals the subject's semester name ignoring case. The matching tab is added already
            // selected.
            if ((semisterDatas.get(i).getVasem_id() != null && subject != null && subject.getSem_id() != null && Integer.parseInt(semisterDatas.get(i).getVasem_id()) == Integer.parseInt(subject.getSem_id())) || (subject != null && semisterDatas.get(i).getVasem_name().equalsIgnoreCase(subject.getSemester_name()))) {
                selectedSemisterPosition = i;
                tabLayoutSemister.addTab(tabLayoutSemister.newTab().setText(semisterDatas.get(i).getVasem_name()), true);
            } else {
                tabLayoutSemister.addTab(tabLayoutSemister.newTab().setText(semisterDatas.get(i).getVasem_name()), false);
            }
        }
        Util.setUpTabs(this, tabLayoutSemister);
        tabLayoutSemister.setTabGravity(TabLayout.GRAVITY_FILL);
        // With 4 or more semesters the row scrolls; with 3 or fewer the tabs share the fixed
        // width.
        if (semisterDatas.size() >= 4) {
            tabLayoutSemister.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutSemister.setTabMode(TabLayout.MODE_FIXED);
        }
        // This listener is attached after the matching tab was selected, so that selection does
        // not fire it; the explicit call at the end builds the first subject set.
        tabLayoutSemister.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedSemisterPosition = tab.getPosition();
                // A new semester always starts on its first subject, so a subject index from
                // another semester is not carried over.
                selectedSubjectPosition = 0;
                setSubjectTabs(educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list().get(selectedSemisterPosition).getSubjects());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Only builds subject tabs when at least one semester exists, since the lookup by
        // selectedSemisterPosition would otherwise fail.
        if (semisterDatas.size() > 0) {
            setSubjectTabs(educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list().get(selectedSemisterPosition).getSubjects());
        }
    }

    /**
     * Creates one chapter-list page per subject of the current semester and titles each tab with
     * the subject's name.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Subject> subjects;

        public ViewPagerAdapter(FragmentManager supportFragmentManager, ArrayList<Subject> subjects) {
            super(supportFragmentManager);
            this.subjects = subjects;
        }

        @Override
        public Fragment getItem(final int position) {
            // Each page receives the subject id, branch id, semester id and the whole subject in
            // its arguments. The semester id is taken from selectedSemisterPosition at the moment
            // the page is created.
            GetChapterListFragment getChapterListFragment = new GetChapterListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("subject_id", subjects.get(position).getSubjectId());
            // The branch id is converted to a String so the page receives it in the same form as
            // the other ids.
            bundle.putSerializable("branch_id", String.valueOf(educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getBranchId()));
            bundle.putSerializable("semester_id", educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list().get(selectedSemisterPosition).getVasem_id());
            bundle.putSerializable("subjectData", subjects.get(position));
            getChapterListFragment.setArguments(bundle);
            // Recording the page lets the activity reach the fragment for a given subject index.
            ChapterListingActivity.this.getChapterListFragment[position] = getChapterListFragment;
            return ChapterListingActivity.this.getChapterListFragment[position];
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

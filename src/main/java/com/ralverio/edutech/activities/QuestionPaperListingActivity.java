/*
 * Shows question papers grouped by semester and then by subject, in two tab rows above a
 * ViewPager. onCreate sets up the toolbar and calls syncData, which requests the data with the
 * stored user id and token. On success the response becomes an EducationLevelList, and the
 * semester list of its first entry drives setupViewPager, then setSemisterSpinner, then
 * setSubjectTabs. Choosing a semester tab rebuilds the subject tabs and pager, with one
 * GetQuestionPaperListFragment per subject. selectedSemisterPosition and selectedSubjectPosition
 * are shared between the tab listeners and these setup methods, and syncData resets both to 0.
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
import com.ralverio.edutech.fragments.GetQuestionPaperListFragment;
import com.ralverio.edutech.fragments.dashboard.DashBoardBannerFragment;
import com.ralverio.edutech.models.banner.BannerData;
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

public class QuestionPaperListingActivity extends ParentActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayoutSubjects)
    TabLayout tabLayoutSubjects;
    @BindView(R.id.tvNoViewFavourite)
    TextView tvNoViewFavourite;
    /**
     * Replaced each time setSubjectTabs runs, so it always holds the subjects of the current
     * semester.
     */
    ViewPagerAdapter adapter;
    ProgressShowDialog progressShowDialog;
    @BindView(R.id.progressbarview)
    ConstraintLayout progressbarview;
    @BindView(R.id.tabLayoutSemister)
    TabLayout tabLayoutSemister;
    /**
     * Last parsed response; setupViewPager reads it after syncData's callback has filled it.
     */
    EducationLevelList educationLevelDatas;
    /**
     * Index into the first education level's semester list; setSemisterSpinner uses it to pick
     * which subjects to show.
     */
    public int selectedSemisterPosition = 0;
    /**
     * Index of the subject page; reset to 0 whenever the semester changes.
     */
    public int selectedSubjectPosition = 0;
    /**
     * syncData adds to this same map without clearing it, so repeat calls overwrite the same two
     * keys.
     */
    HashMap<String, Object> body = new HashMap<>();
    APIResponce getAPIResponce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_more);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarTitle.setText("Question Paper");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        syncData();
    }

    public void syncData() {
        // Reset so a reload starts at the first semester and its first subject.
        selectedSemisterPosition = 0;
        selectedSubjectPosition = 0;
        progressbarview.setVisibility(View.VISIBLE);
        tvNoViewFavourite.setVisibility(View.GONE);
        // The empty-state text is set in advance but is shown only when the response has no
        // semesters.
        tvNoViewFavourite.setText("Question paper not added.Please check this section soon");
        body.put("task", "get_question_paper");
        body.put("student_id", Session.getStringPref(QuestionPaperListingActivity.this, "userid"));
        getAPIResponce = new APIResponce(QuestionPaperListingActivity.this, Session.getStringPref(QuestionPaperListingActivity.this, "token"), "https://www.app-backend.example/apis/question_papers.php", "question_papers", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int statuscode, String message, String id, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                tvNoViewFavourite.setVisibility(View.GONE);
                // Only status 0 parses the body; 2 goes to session expiry and every other code
                // shows the message in a dialog.
                if (statuscode == 0) {
                    try {
                        educationLevelDatas = new Gson().fromJson(jsonObject.toString(), EducationLevelList.class);
                        // Only index 0 of the education levels is used, and it must have at least
                        // one semester for the tabs to be built.
                        if (educationLevelDatas != null && educationLevelDatas.getDATA().size() > 0
                                && educationLevelDatas.getDATA().get(0).getSemister_list() != null
                                && educationLevelDatas.getDATA().get(0).getSemister_list().size() > 0) {
                            final ArrayList<SemisterData> studentEdutechNotesDatas = educationLevelDatas.getDATA().get(0).getSemister_list();
                            if (studentEdutechNotesDatas != null && studentEdutechNotesDatas.size() > 0) {
                                setupViewPager();
                                tvNoViewFavourite.setVisibility(View.GONE);
                            } else {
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
                } else if (statuscode == 2) {
                    sessionExpireAction();
                } else if (statuscode == 606) {
                    // Status 606 and all other non-zero codes are treated the same way.
                    Util.ShowDialog(QuestionPaperListingActivity.this, message);
                } else {
                    Util.ShowDialog(QuestionPaperListingActivity.this, message);
                }
            }
        }, 1);
    }

    private void setupViewPager() {
        // Clears the pager's child views before new tabs and a new adapter are attached.
        viewpager.removeAllViews();
        if (educationLevelDatas == null) {
            educationLevelDatas = new EducationLevelList();
        }
        if (educationLevelDatas.getDATA().size() > 0 && educationLevelDatas.getDATA().size() > 0) {
            setSemisterSpinner(educationLevelDatas.getDATA().get(0).getSemister_list());
        }
    }

    /**
     * A null list returns early and leaves the previous subject tabs and pager as they were.
     */
    public void setSubjectTabs(ArrayList<Subject> subjects) {
        if (subjects == null) {
            return;
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), subjects);
        viewpager.setAdapter(adapter);
        // Keeps up to 50 pages on each side of the current one alive, so moving between subjects
        // does not rebuild their fragments.
        viewpager.setOffscreenPageLimit(50);
        // Creates one tab per pager page, titled by the adapter's getPageTitle.
        tabLayoutSubjects.setupWithViewPager(viewpager);
        tabLayoutSubjects.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the chosen subject so a later rebuild can return to it through
                // setCurrentItem.
                selectedSubjectPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // After a semester change this is 0, so the first subject page is shown.
        viewpager.setCurrentItem(selectedSubjectPosition);
        Util.setUpTabs(QuestionPaperListingActivity.this, tabLayoutSubjects);
        // An empty subject list still installs an empty adapter but hides the subject tab row.
        if (subjects.size() == 0) {
            tabLayoutSubjects.setVisibility(View.GONE);
        } else {
            tabLayoutSubjects.setVisibility(View.VISIBLE);
        }
    }

    public void setSemisterSpinner(final ArrayList<SemisterData> semisterData) {
        ArrayList<String> arrayList = new ArrayList<>();
        tabLayoutSemister.removeAllTabs();
        // One tab per semester, labelled with the semester name, in the order of the list.
        for (int i = 0; i < semisterData.size(); i++) {
            tabLayoutSemister.addTab(tabLayoutSemister.newTab().setText(semisterData.get(i).getVasem_name()));
            arrayList.add(semisterData.get(i).getVasem_name());
        }
        tabLayoutSemister.setTabGravity(TabLayout.GRAVITY_FILL);
        // Four or more semesters scroll sideways; for example three tabs share the width evenly in
        // fixed mode, while five become scrollable.
        if (semisterData.size() >= 4) {
            tabLayoutSemister.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutSemister.setTabMode(TabLayout.MODE_FIXED);
        }
        tabLayoutSemister.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing semester resets the subject index to 0 before the subject tabs are
                // rebuilt for the new semester.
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
        // Moves the tab indicator to the stored semester, which is 0 after syncData.
        tabLayoutSemister.setScrollPosition(selectedSemisterPosition, 0f, true);
        Util.setUpTabs(QuestionPaperListingActivity.this, tabLayoutSemister);
        // Tabs were added before the listener was attached, so the listener never saw the first
        // selection; this call builds the subject tabs for it directly. It expects a non-empty
        // list, which the callback in syncData has already checked.
        setSubjectTabs(semisterData.get(selectedSemisterPosition).getSubjects());
    }

    /**
     * Pager adapter with one page per subject; getCount, getItem and getPageTitle all index the
     * same list.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Subject> subjects;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<Subject> subjects) {
            super(fm);
            this.subjects = subjects;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are created when the pager asks for them; the state adapter may later destroy
            // pages that lie outside the offscreen limit, keeping their saved state.
            return GetQuestionPaperListFragment.newInstance(subjects.get(position));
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
     * Builds one DashBoardBannerFragment per BannerData entry; being static, it holds no reference
     * to the activity.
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
}

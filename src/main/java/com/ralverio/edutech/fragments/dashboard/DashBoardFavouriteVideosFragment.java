/*
 * Loads the student's favourite videos from the server and shows them as two tab rows, semesters
 * and subjects, above a pager in which each page lists one subject's chapters. syncData resets the
 * selection and sends the request with the stored student id and token. On success it parses the
 * reply into EducationLevelList, using only the first education level's first branch.
 * setSemisterSpinner builds the semester tabs, and choosing a semester rebuilds the subject tabs
 * and pager. Nothing here calls syncData, so the views must already be bound when it runs.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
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

public class DashBoardFavouriteVideosFragment extends Fragment implements ApplicationConfig, Urls {
    ParentActivity parentActivity;
    @BindView(R.id.tvNoViewFavourite)
    TextView tvNoViewFavourite;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayoutSemister)
    TabLayout tabLayoutSemister;
    @BindView(R.id.tabLayoutSubjects)
    TabLayout tabLayoutSubjects;
    ProgressShowDialog progressShowDialog;
    /**
     * A field reused by every syncData call; each call overwrites the same two keys.
     */
    HashMap<String, Object> body = new HashMap<>();
    @BindView(R.id.progressbarview)
    ConstraintLayout progressbarview;
    /**
     * The chosen tab in each row. syncData sets both to zero, and choosing a semester sets the
     * subject index back to zero.
     */
    public int selectedSemisterPosition = 0;
    public int selectedSubjectPosition = 0;
    /**
     * The parsed reply from the last successful request, read again by the semester tab listener.
     */
    EducationLevelList educationLevelDatas;
    APIResponce getAPIResponce;

    /**
     * The arguments bundle is empty; this fragment takes no input.
     */
    public static DashBoardFavouriteVideosFragment newInstance() {
        DashBoardFavouriteVideosFragment f = new DashBoardFavouriteVideosFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ParentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating from the container's context requires a non-null container.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_dash_board_favourite, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Resets to the first semester and subject and shows the overlay before the request. The views
     * are bound in onViewCreated, so this must run after it.
     */
    public void syncData() {
        selectedSemisterPosition = 0;
        selectedSubjectPosition = 0;
        progressbarview.setVisibility(View.VISIBLE);
        tvNoViewFavourite.setVisibility(View.GONE);
        // Clearing old tabs and pages is wrapped so that a failure there does not stop the request
        // from being sent.
        try {
            tabLayoutSemister.removeAllTabs();
            tabLayoutSubjects.removeAllTabs();
            viewpager.removeAllViews();
        } catch (Exception e) {

        }
        body.put("task", "get_favourite_videos");
        body.put("studentId", Session.getStringPref(parentActivity, "userid"));
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.learning.example/apis/favourite_videos.php", "favourite_videos", body, new getCallBackResponce() {
            //onCallResponce ResponceCode 0 = Success, 606 = Error , 2 = session token expire
            @Override
            public void getCallBackResponce(int responceCode, String msg, String dataString, JSONObject jsonObject) {

                Loggers.D("jsonObject ", "" + jsonObject);
                // Whatever the result code, the overlay is hidden and both tab rows are shown
                // before the branches below decide what remains visible.
                progressbarview.setVisibility(View.GONE);
                tvNoViewFavourite.setVisibility(View.GONE);
                tabLayoutSemister.setVisibility(View.VISIBLE);
                tabLayoutSubjects.setVisibility(View.VISIBLE);
                if (responceCode == 0) {
                    try {
                        educationLevelDatas = new Gson().fromJson(jsonObject.toString(), EducationLevelList.class);
                        // The checks run left to right, so no get(0) call reaches an empty list.
                        // For example, one education level with an empty branch list falls to the
                        // else branch, which shows the empty message.
                        if ((educationLevelDatas != null) && (educationLevelDatas.getDATA().size() > 0) && (educationLevelDatas.getDATA().get(0).getBranch_list() != null)
                                && (educationLevelDatas.getDATA().get(0).getBranch_list().size() > 0)) {
                            ArrayList<SemisterData> semisterData = educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list();
                            if ((semisterData != null) && (semisterData.size() > 0)) {
                                setupViewPager();
                            } else {
                                tvNoViewFavourite.setVisibility(View.VISIBLE);
                                tabLayoutSemister.setVisibility(View.GONE);
                                tabLayoutSubjects.setVisibility(View.GONE);
                            }
                        } else {
                            tvNoViewFavourite.setVisibility(View.VISIBLE);
                            tabLayoutSemister.setVisibility(View.GONE);
                            tabLayoutSubjects.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (responceCode == 2) {
                    // An expired token is handed to the host activity.
                    parentActivity.sessionExpireAction();
                } else if (responceCode == 606) {
                    // Both 606 and any other non-zero code show the server's message in a dialog.
                    Util.ShowDialog(parentActivity, msg);
                } else {
                    Util.ShowDialog(parentActivity, msg);
                }
            }
        }, 1);

    }

    /**
     * On the success path this runs only after the checks above have passed. The null guard swaps
     * in an empty list object before the same size checks are repeated.
     */
    private void setupViewPager() {
        viewpager.removeAllViews();
        if (educationLevelDatas == null) {
            educationLevelDatas = new EducationLevelList();
        }
        if ((educationLevelDatas.getDATA().size() > 0) && (educationLevelDatas.getDATA().get(0).getBranch_list().size() > 0)) {
            setSemisterSpinner();
        }
    }

    public void setSubjectTabs(ArrayList<Subject> subjects) {
        // A null subject list leaves the previous pager and subject tabs in place.
        if (subjects == null) {
            return;
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), subjects);
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(0);
        // Binding the tab row to the pager rebuilds the subject tabs from the adapter's page
        // titles, so tabs and pages stay in step.
        tabLayoutSubjects.setupWithViewPager(viewpager);
        tabLayoutSubjects.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the chosen subject; the value is only read by the setCurrentItem call
                // below.
                selectedSubjectPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens at the stored subject, which is 0 after syncData or any semester change.
        viewpager.setCurrentItem(selectedSubjectPosition);
        Util.setUpTabs(parentActivity, tabLayoutSubjects);
    }

    /**
     * Creates pages on demand, one per subject. FragmentStatePagerAdapter may destroy off-screen
     * pages and keep only their saved state, so each page reads its subject from its arguments.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Subject> subjects;

        public ViewPagerAdapter(FragmentManager manager, ArrayList<Subject> subjects) {
            super(manager);
            this.subjects = subjects;
        }

        @Override
        public Fragment getItem(int position) {
            DashBoardFavVdsLstngFragment favDashBoardVideoList = new DashBoardFavVdsLstngFragment();
            Bundle args = new Bundle();
            // Stored under "data", the key that DashBoardFavVdsLstngFragment reads.
            args.putSerializable("data", subjects.get(position));
            favDashBoardVideoList.setArguments(args);
            return favDashBoardVideoList;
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
     * Adds one semester tab for each entry in the first branch's semester list and fills the list
     * variable with the same names. It then chooses the tab mode by count and shows the subjects
     * of the selected semester.
     */
    public void setSemisterSpinner() {
        ArrayList<SemisterData> semisters = educationLevelDatas.getDATA().get(0).getBranch_list().get(0).getSemister_list();
        ArrayList<String> list = new ArrayList<>();
        tabLayoutSemister.removeAllTabs();
        for (int i = 0; i < semisters.size(); i++) {
            tabLayoutSemister.addTab(tabLayoutSemister.newTab().setText(semisters.get(i).getVasem_name()));
            list.add(semisters.get(i).getVasem_name());
        }
        tabLayoutSemister.setTabGravity(TabLayout.GRAVITY_FILL);
        // Four or more semesters make the row scrollable. For example, three semesters are fixed
        // and share the width, while five scroll.
        if (semisters.size() >= 4) {
            tabLayoutSemister.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutSemister.setTabMode(TabLayout.MODE_FIXED);
        }
        tabLayoutSemister.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching semester starts again at its first subject and rebuilds the subject
                // tabs and pages from the stored parsed reply.
                selectedSemisterPosition = tab.getPosition();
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
        // Moves the indicator to the selected semester, which is 0 after syncData. The subject
        // tabs are then filled by the direct setSubjectTabs call below rather than through the
        // listener.
        tabLayoutSemister.setScrollPosition(selectedSemisterPosition, 0f, true);
        Util.setUpTabs(parentActivity, tabLayoutSemister);
        setSubjectTabs(semisters.get(selectedSemisterPosition).getSubjects());

    }
}

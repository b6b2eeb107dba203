/*
 * Lets the student choose subjects, with one tab per education level. onCreate binds the views,
 * reads isUpdate and calls synchData, which requests the levels from the server. A non-empty reply
 * is parsed with Gson into educationLevelData, and setupViewPager then builds one fragment per
 * level from that shared list. isUpdate decides whether back and up work, and it is also passed to
 * every fragment.
 */
package com.ralverio.edutech.activities.NewChanges;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * One tab per education level of the student's subject tree, each a SubjectSelectionFragment.
 * The fragment posts the ticked subjects; in the update flow it returns RESULT_OK through this
 * activity.
 */
public class SubjectSelectionActivity extends ParentActivity implements ApplicationConfig, Urls {

    /**
     * Filled by ButterKnife.bind in onCreate, which must come after setContentView; until then
     * each field is null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * False unless the caller sets the isUpdate extra. In that case the screen is a required step
     * and back is disabled.
     */
    boolean isUpdate = false;
    /**
     * Set only by a successful reply. The adapter reads it, so it must be assigned before
     * setupViewPager attaches the adapter.
     */
    EducationLevelList educationLevelData;
    HashMap<String, Object> body = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_selection);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        toolbarTitle.setText("Choose Subjects");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Without isUpdate there is no screen to go back to, so up and back stay off.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isUpdate);
            getSupportActionBar().setHomeButtonEnabled(isUpdate);
        }
        synchData();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless isUpdate is set, so the user cannot leave this step without
        // choosing.
        if (isUpdate) {
            super.onBackPressed();
        }
    }

    // Loads the student's education levels with their branches, semesters and subjects
    public void synchData() {
        // Each call builds a fresh body with the get_semester task, the student id and the session
        // token; the token is also passed to APIResponce.
        body = new HashMap<>();
        body.put("task", "get_semester");
        body.put("student_id", Session.getStringPref(this, USERID));
        body.put("SESSION_ID", Session.getStringPref(this, TOKEN));
        progressbarview.setVisibility(View.VISIBLE);
        // INVISIBLE, rather than GONE, keeps the layout's space while loading.
        mainLayout.setVisibility(View.INVISIBLE);
        tvErrorMessage.setVisibility(View.GONE);
        new APIResponce(this, Session.getStringPref(this, TOKEN), get_semester, "get_semester", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int status, String message, String tag, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // Status 0 means success. Status 2 means an expired session: a toast, then
                // ParentActivity's session handling. Any other status shows the server's message.
                if (status == 0) {
                    try {
                        // The whole reply is mapped onto EducationLevelList. A missing or empty
                        // DATA shows the server message instead of an empty tab bar.
                        educationLevelData = new Gson().fromJson(jsonObject.toString(), EducationLevelList.class);
                        if (educationLevelData.getDATA() != null && educationLevelData.getDATA().size() > 0) {
                            setupViewPager();
                        } else {
                            tvErrorMessage.setText(message);
                            tvErrorMessage.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure shows the exception message in a snackbar, and the error
                        // text stays hidden.
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }
                } else if (status == 2) {
                    Util.ShowToast(SubjectSelectionActivity.this, message);
                    sessionExpireAction();
                } else {
                    tvErrorMessage.setText(message);
                    tvErrorMessage.setVisibility(View.VISIBLE);
                }
            }
        }, 1);
    }

    private void setupViewPager() {
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates the tabs from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Two levels or fewer share the width as fixed tabs, while three or more scroll; for
        // example, three levels give MODE_SCROLLABLE.
        tabLayout.setTabMode(educationLevelData.getDATA().size() <= 2 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        Util.setUpTabs(this, tabLayout);
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position that has none yet.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets its index, the whole level list, and isUpdate, which selects the
            // update flow.
            return SubjectSelectionFragment.init(position, educationLevelData, isUpdate);
        }

        @Override
        public int getCount() {
            return educationLevelData.getDATA().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from each level's getVaelName.
            return educationLevelData.getDATA().get(position).getVaelName();
        }
    }
}

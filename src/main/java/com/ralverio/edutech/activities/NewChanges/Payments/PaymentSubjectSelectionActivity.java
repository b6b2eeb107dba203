/*
 * Shows purchasable packages in one tab per education level and collects the packages the user
 * ticks before payment. onCreate reads the launch extras and calls synchData. The server callback
 * parses the first DATA element into a PackageList and hands it to setupViewPager, which gives
 * each tab's fragment the whole PackageList plus its own position. selectedList is shared state:
 * PaymentSubjectSelectionAdapter adds and removes packages in it and then calls valiidateButton,
 * and btnCLick forwards it to PaymentConfirmationActivity. currentEvent tracks the visible tab.
 */
package com.ralverio.edutech.activities.NewChanges.Payments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.NewChanges.Payments.paymentConfirmation.PaymentConfirmationActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.models.educationLevel.EducationLevelData;
import com.ralverio.edutech.models.packages.PackageList;
import com.ralverio.edutech.models.packages.Packages;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PaymentSubjectSelectionActivity extends ParentActivity {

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
    @BindView(R.id.btnCLick)
    FloatingActionButton btnCLick;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    ViewPagerAdapter adapter;
    /**
     * Packages the user has ticked across all tabs; public so the row adapter can add and remove
     * entries directly, and sent whole to the confirmation screen.
     */
    public ArrayList<Packages> selectedList = new ArrayList<>();
    /**
     * When false, the screen hides the up arrow and onBackPressed does nothing.
     */
    boolean isUpdate = false;
    APIResponce getAPIResponce;
    /**
     * Server response kept for ViewPagerAdapter, which passes it to every tab fragment.
     */
    PackageList educationLevelData;
    /**
     * Education name of the tab to open first, matched ignoring case in setupViewPager.
     */
    String semesterName;
    HashMap<String, Object> body = new HashMap<>();
    ArrayList<EducationLevelData> chapterDataArrayList = new ArrayList<>();
    /**
     * Index of the selected tab; set from semesterName at setup and updated on each page change.
     */
    public int currentEvent = 0;
    /**
     * Tab titles in page order; owned by the activity, cleared by each new ViewPagerAdapter and
     * filled through addFragment.
     */
    List<String> mFragmentTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_selection);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Defaults to true when the extra is absent, which keeps back navigation and the up arrow
        // enabled.
        isUpdate = getIntent().getBooleanExtra("isUpdate", true);
        semesterName = getIntent().getStringExtra("semesterName");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (isUpdate) {
            toolbarTitle.setText("Choose Package");
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        } else {
            toolbarTitle.setText("Choose Package");
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
        }
        synchData("");
        // The button starts grey because selectedList is empty until the user ticks a package.
        valiidateButton();
    }

    @Override
    public void onBackPressed() {
        // When opened with isUpdate false, back presses are swallowed, so the screen cannot be
        // dismissed this way.
        if (isUpdate) {
            super.onBackPressed();
        }
    }


    // Loads the package list from the server and builds the tabs from it
    public void synchData(String semesterId) {
        // A fresh map on each call, so keys from an earlier request never carry over; the session
        // token goes both in the body and to APIResponce.
        body = new HashMap<>();
        body.put("task", "get_package");
        body.put("student_id", Session.getStringPref(this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(this, "token"));
        // The loader stays visible and the content hidden until the callback below swaps them
        // back.
        progressbarview.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.INVISIBLE);
        tvErrorMessage.setVisibility(View.GONE);
        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://api.eduapp.example/apis/packages.php", "packages", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int status, String message, String encryptMessage, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // Status 0: only the first element of the DATA array is parsed; a missing key or a
                // JSON mismatch lands in the catch and shows a snackbar instead of building tabs.
                if (status == 0) {
                    try {
                        educationLevelData = new Gson().fromJson(jsonObject.getJSONArray("DATA").get(0).toString(), PackageList.class);
                        setupViewPager(viewPager);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }
                } else if (status == 2) {
                    Util.ShowToast(PaymentSubjectSelectionActivity.this, message);
                    sessionExpireAction();
                } else if (status == 606) {
                    tvErrorMessage.setText(message);
                    tvErrorMessage.setVisibility(View.VISIBLE);
                } else {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(message);
                }
            }
        }, 1);
    }

    /**
     * Builds one fragment per package group. The start tab is the last group whose name equals
     * semesterName ignoring case: groups "Class 9" and "Class 10" with semesterName "class 10"
     * give currentEvent 1. With no match, currentEvent keeps its earlier value, which is 0 on
     * first load.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < educationLevelData.getPackageList().size(); i++) {
            if (educationLevelData.getPackageList().get(i).getEducationName().equalsIgnoreCase(semesterName)) {
                currentEvent = i;
            }
            adapter.addFragment(new PaymentSubjectSelectionFragment(), educationLevelData.getPackageList().get(i).getEducationName());
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Up to two tabs stretch to fill the width; three or more scroll.
        if (educationLevelData.getPackageList().size() <= 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Custom tab views are set after setupWithViewPager, because that call recreates the tabs
        // from the adapter's titles.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i, 0, adapter.getPageTitle(i).toString()));
            }
        }
        // Child 0 of the TabLayout holds the tab views; each one is asked to lay out again so its
        // new custom view is measured.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i).requestLayout();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentEvent = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps to the tab chosen above; the listener is attached first, so currentEvent stays in
        // step afterwards.
        viewPager.setCurrentItem(currentEvent);
        Util.setUpTabs(this, tabLayout);
    }

    /**
     * Holds fragments and titles in the order addFragment was called, so each page position equals
     * the index into the package list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
            // Resets the activity-level title list so titles from an earlier adapter do not shift
            // positions.
            mFragmentTitleList = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one, attaching fresh arguments each
            // time: the page position, the full PackageList and isUpdate.
            Fragment fragment = mFragmentList.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putSerializable("data", educationLevelData);
            bundle.putSerializable("isUpdate", isUpdate);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Colours the chosen tab's text with the primary colour and every other tab with the accent
     * colour on a transparent background. Each tab must already have a TextView as its custom
     * view, or the cast throws.
     */
    private void addCustomTab(int selectedPosition) {
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tv = (TextView) tabLayout.getTabAt(i).getCustomView();
            tv.setPadding(0, 0, 36, 0);
            if (i == selectedPosition) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv.setBackgroundResource(android.R.color.transparent);
            }
            try {
                tv.setText(adapter.getPageTitle(i).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btnCLick)
    public void btnCLick() {
        Loggers.D("branchid ", "");
        // Does nothing when nothing is selected; the grey tint from valiidateButton signals this
        // state.
        if (selectedList.size() > 0) {
            Intent intent = new Intent(this, PaymentConfirmationActivity.class);
            // ArrayList is Serializable, so the list travels through the Serializable extra
            // overload.
            intent.putExtra("selectedList", selectedList);
            startActivity(intent);
        }
    }

    // Tints the button to show whether any package is selected
    public void valiidateButton() {
        // Runs at startup and after each toggle in PaymentSubjectSelectionAdapter, so the tint
        // follows the size of selectedList.
        if (selectedList.size() > 0) {
            btnCLick.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
        } else {
            btnCLick.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray)));
        }
    }
}

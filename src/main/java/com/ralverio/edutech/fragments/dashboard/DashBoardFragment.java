/*
 * Shows the student dashboard: a banner pager with a page indicator, a horizontal subject list and
 * a horizontal continue-watching list, all filled from one dashboard API response. onViewCreated
 * binds the views and calls syncData, which posts the request and fills the views from its
 * callback. Returning from subject selection with RESULT_OK calls syncData again. On the first
 * load only, a loading dialog is paired with a six-second timer, and whichever finishes later, the
 * response or the timer, closes it. The callback and the timer share dashBoardData, loadingDialog
 * and countdownTimer to decide this.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.NewChanges.SubjectSelectionActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.indicator.PageIndicatorView;
import com.ralverio.edutech.dialogs.LoadingDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.banner.BannerData;
import com.ralverio.edutech.models.dashboard.DashBoardData;
import com.ralverio.edutech.models.dashboard.DashBoardList;
import com.ralverio.edutech.recyclerView.dashboardAdapter.ContinueWatchingAdapter;
import com.ralverio.edutech.recyclerView.dashboardAdapter.SubjectsDashBoardAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DashBoardFragment extends Fragment implements ApplicationConfig, Urls {
    /**
     * Cast from getActivity in onCreate, so the host must be a ParentActivity, which also supplies
     * sessionExpireAction.
     */
    ParentActivity parentActivity;

    @BindView(R.id.pagerBanner)
    ViewPager pagerBanner;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    /**
     * Null until a response is parsed; the timer and the failure path both test it to decide
     * whether the dialog may close.
     */
    DashBoardData dashBoardData;

    @BindView(R.id.recyclerSubject)
    RecyclerView recyclerSubject;

    @BindView(R.id.recyclerViewContinuewatch)
    RecyclerView recyclerViewContinuewatch;

    @BindView(R.id.recyclerViewFavourite)
    RecyclerView recyclerViewFavourite;

    @BindView(R.id.progressbarview)
    ConstraintLayout progressbarview;

    @BindView(R.id.tvNoViewFavourite)
    TextView tvNoViewFavourite;

    @BindView(R.id.tvNoContinueWatch)
    TextView tvNoContinueWatch;

    APIResponce getAPIResponce;
    /**
     * Reused by every syncData call, which overwrites the same two keys each time.
     */
    HashMap<String, Object> body = new HashMap<>();
    LoadingDialog loadingDialog;
    /**
     * Non-null only while the minimum-display timer runs; the success path reads null as "time
     * already elapsed".
     */
    countdownTimer countdownTimer;

    public static DashBoardFragment newInstance() {
        DashBoardFragment fragment = new DashBoardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ParentActivity) getActivity();
        loadingDialog=new LoadingDialog(parentActivity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_dash_board, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before syncData, which touches progressbarview at once and whose
        // callback fills the other bound views.
        ButterKnife.bind(this, view);
        syncData();
    }

    /**
     * Returns as soon as the request is posted; the views are updated later from the callback.
     */
    public void syncData() {
        progressbarview.setVisibility(View.VISIBLE);
        // On the first load keep the loading dialog up for a minimum time
        if (!Session.getBooleanPref(parentActivity, "ISSHOWDASHBOARDLOADING")) {
            loadingDialog.show();
            // Cancelling an earlier timer stops its onFinish from nulling the new timer's field or
            // closing the dialog early.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // 6000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters,
            // six seconds after start.
            countdownTimer = new countdownTimer(6000, 1000);
            countdownTimer.start();
        }
        body.put("task", "dashboard_api");
        // The student id and the auth token both come from saved session preferences.
        body.put("studentId", Session.getStringPref(parentActivity, "userid"));
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://api.example/apis/dashboard_api.php", "dashboard_api", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int success, String meaage, String errorJson, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                if (success == 0) {
                    // Set before parsing, so even a response that fails to parse stops later syncs
                    // from showing the first-load dialog.
                    Session.setBooleanPref(parentActivity, "ISSHOWDASHBOARDLOADING", true);
                    // Dismisses here only if the timer has already finished and nulled itself;
                    // otherwise the timer's onFinish closes the dialog.
                    if (loadingDialog.isShowing() && countdownTimer == null && loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    try {
                        // Any exception from here on, such as a missing list, is printed by the
                        // catch below, and the views not yet set stay as they were.
                        dashBoardData = new Gson().fromJson(jsonObject.toString(), DashBoardData.class);
                        DashBoardList dashBoardList = dashBoardData.getDashBoardList();

                        // The child fragment manager is used because the banner pages are
                        // fragments nested inside this one.
                        MyAdapter myadap = new MyAdapter(getChildFragmentManager(), dashBoardList.getBannerData());
                        pagerBanner.setAdapter(myadap);
                        pageIndicatorView.setViewPager(pagerBanner);

                        SubjectsDashBoardAdapter subjectsDashBoardAdapter = new SubjectsDashBoardAdapter(getActivity(), dashBoardList.getSubjects());
                        recyclerSubject.setAdapter(subjectsDashBoardAdapter);
                        recyclerSubject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                        ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(getActivity(), dashBoardList.getLastWatchedVideos());
                        recyclerViewContinuewatch.setAdapter(continueWatchingAdapter);
                        recyclerViewContinuewatch.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                        // An empty continue-watching list shows the placeholder text instead of
                        // the empty row.
                        if (dashBoardList.getLastWatchedVideos().size() == 0) {
                            tvNoContinueWatch.setVisibility(View.VISIBLE);
                        } else {
                            tvNoContinueWatch.setVisibility(View.GONE);
                        }


                    } catch (Exception i) {
                        i.printStackTrace();
                    }


                } else if (success == 2) {
                    // Status 2 hands control to the host activity's session-expiry handling.
                    parentActivity.sessionExpireAction();
                } else if (success == 606) {
                    // Status 606 and every other non-zero status both show the server message in a
                    // dialog.
                    Util.ShowDialog(parentActivity, meaage);
                } else {
                    Util.ShowDialog(parentActivity, meaage);
                }
                // No data arrived, so neither path above nor the timer will dismiss the dialog.
                if (dashBoardData == null && loadingDialog != null && loadingDialog.isShowing()) {
                    // The timer is cancelled as well, so no onFinish runs after the dialog is
                    // gone.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    loadingDialog.dismiss();
                }


            }
        }, 1);
    }

    /**
     * Opens subject selection in update mode; on return only the result code is checked, not
     * request code 100.
     */
    @OnClick(R.id.tvSubjectAdd)
    public void clicktvSubjectAdd(){
        Intent intent = new Intent(parentActivity, SubjectSelectionActivity.class);
        intent.putExtra("isUpdate", true);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Loggers.D("isUpdate", "ha ha ha ha");
        // Any OK result re-fetches the whole dashboard so changed subjects appear.
        if (resultCode == Activity.RESULT_OK) {

            syncData();

        }
    }

    /**
     * Minimum-display timer for the first-load dialog; as an inner class it reaches the fragment's
     * dialog and fields directly.
     */
    class countdownTimer extends CountDownTimer {

        public countdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Closes the dialog only once data has arrived; if not, the response callback closes
            // it later because it then sees countdownTimer as null.
            if (loadingDialog != null && loadingDialog.isShowing() && dashBoardData != null) {
                loadingDialog.dismiss();
            }
            // Nulling the field tells the response callback that the minimum time has passed.
            countdownTimer = null;
        }
    }

    /**
     * Builds one DashBoardBannerFragment per banner entry; being static, it holds only the list it
     * was given.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {
        ArrayList<BannerData> bannerData;

        public MyAdapter(FragmentManager fm, ArrayList<BannerData> bannerData) {
            super(fm);
            this.bannerData = bannerData;
        }

        @Override
        public int getCount() {
            // The page count follows the list, so an empty banner list gives an empty pager.
            return bannerData.size();
        }

        @Override
        public Fragment getItem(int position) {
            return DashBoardBannerFragment.newInstance(bannerData.get(position));
        }
    }

}

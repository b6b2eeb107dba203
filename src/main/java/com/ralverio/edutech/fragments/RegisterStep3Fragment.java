/*
 * Lets a newly registered student pick subjects from a list supplied by the server, submit them,
 * and then move on to the dashboard. synchDataSemister fetches semester data and parses it into
 * educationLevelData. setData then shows it through a selection adapter, and valiidateButton tints
 * the action button from that adapter's selection. A tap on the button sends the selected ids
 * through synchEducationData, which on success stores the reply, marks the user logged in and
 * replaces the task with the dashboard. When the semester fetch fails, a dialog opens that can
 * reissue it.
 */
package com.ralverio.edutech.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.fragments.fragemntStep2Register.RegisterSubjectSelectionAdapter;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterStep3Fragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCLickAction)
    @Nullable
    FloatingActionButton btnCLickAction;
    @BindView(R.id.progressbarview)
    ConstraintLayout progressbarview;
    /**
     * Stays null until setData runs, so the button checks treat a missing adapter the same as an
     * empty selection.
     */
    RegisterSubjectSelectionAdapter listingActivityAdapter;
    EducationLevelList educationLevelData;
    NewRegisterationActivity parentActivity;
    ProgressShowDialog progressShowDialog;
    APIResponce getAPIResponce;
    /**
     * Shared by both requests; each one replaces it with a fresh map so keys from an earlier task
     * are not carried over.
     */
    int position = 0;
    CommonDialog commonDialog;
    HashMap<String, Object> body = new HashMap<>();

    /**
     * Attaches an empty argument Bundle, so getArguments() in onCreate has something to read and
     * position falls back to 0.
     */
    public static RegisterStep3Fragment init() {
        RegisterStep3Fragment truitonDisplayViewPagerFragment = new RegisterStep3Fragment();
        Bundle args = new Bundle();
        truitonDisplayViewPagerFragment.setArguments(args);
        return truitonDisplayViewPagerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because of this cast the fragment only works when NewRegisterationActivity hosts it; any
        // other host throws ClassCastException on creation.
        parentActivity = (NewRegisterationActivity) getActivity();
        position = getArguments().getInt("position", 0);
        progressShowDialog=new ProgressShowDialog(parentActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_slection, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before valiidateButton, which tints the bound action button. Before
        // any data arrives the adapter is null, so the button starts gray.
        ButterKnife.bind(this, view);
        valiidateButton();

    }

    /**
     * Only the branch list of the first DATA entry is shown. While educationLevelData is still
     * null the list is left untouched and only the button tint is refreshed.
     */
    public void setData() {

        if (educationLevelData != null) {
            if (educationLevelData.getDATA().get(0).getBranch_list()!=null&&educationLevelData.getDATA().get(0).getBranch_list().size() > 0) {

                listingActivityAdapter=new RegisterSubjectSelectionAdapter(parentActivity,this,educationLevelData.getDATA().get(0).getBranch_list());
                recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
                recyclerView.setAdapter(listingActivityAdapter);
                progressbarview.setVisibility(View.GONE);

            } else {
                listingActivityAdapter=new RegisterSubjectSelectionAdapter(parentActivity,this,new ArrayList());
                recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
                recyclerView.setAdapter(listingActivityAdapter);
                progressbarview.setVisibility(View.GONE);
                callError("No semister available for this branch");

            }

        }
        valiidateButton();
    }


    /**
     * The button turns red when at least one item is selected and gray otherwise; for example, two
     * selected items give red and none gives gray. The click handler applies the same test.
     */
    public void valiidateButton() {

        if (listingActivityAdapter != null && listingActivityAdapter.getSelectedList().size() > 0) {
            btnCLickAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(parentActivity, R.color.redappcolor)));

        } else {
            btnCLickAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(parentActivity, R.color.gray)));

        }
    }


    @OnClick(R.id.btnCLickAction)
    @Nullable
    public void btnCLickAction() {

        Loggers.D("branchid ", "");
        // Uses the same condition as valiidateButton, so a tap on a gray button only shows the
        // toast and sends nothing.
        if (listingActivityAdapter != null && listingActivityAdapter.getSelectedList().size() > 0) {
            synchEducationData();
        } else {
            Util.ShowToast(parentActivity, "Min one subject need to select");
        }

    }

    public void synchDataSemister() {


        body = new HashMap<>();
        body.put("task", "get_semester");
        body.put("student_id", Session.getStringPref(parentActivity, "userid"));
        body.put("SESSION_ID", Session.getStringPref(parentActivity, "token"));
        // Clearing the old data first means any failed or rejected fetch leaves educationLevelData
        // null and does not keep the previous semesters.
        educationLevelData = null;
        progressbarview.setVisibility(View.VISIBLE);
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://learning.example/apis/get_semester.php", "get_chapter", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int status, String message, String response, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                // Status 0 is success, and 2 hands off to the activity's session-expiry handling;
                // 606 and every other code open the retry dialog.
                if (status == 0) {
                    try {
                        educationLevelData = new Gson().fromJson(jsonObject.toString(), EducationLevelList.class);
                        setData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        callError(message);


                    }


                } else if (status == 2) {
                    Util.ShowToast(parentActivity, message);
                    parentActivity.sessionExpireAction();

                } else if (status == 606) {
                    callError(message);


                } else {
                    callError(message);


                }


            }
        }, 1);


    }

    /**
     * Retry fetches the semester list again, and Back leaves through the activity's back handling.
     * The dialog is kept in a field so both listeners can dismiss it.
     */
    public void callError(String message) {


        commonDialog = new CommonDialog(parentActivity, "Error", message, null, "Retry", "Back", R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                synchDataSemister();
                commonDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                parentActivity.onBackPressed();

                commonDialog.dismiss();
                commonDialog = null;
            }
        }, null, R.color.redcolor, R.drawable.ic_close_black_48dp);
        commonDialog.show();

    }


    /**
     * Sends the chosen subject ids as one comma-joined string; for example, a selection of 4 and 9
     * becomes "4,9". The blocking progress dialog is shown before the request and dismissed first
     * thing in the callback, whatever the status.
     */
    public void synchEducationData() {

        progressShowDialog.show();


        body = new HashMap<>();
        body.put("task", "update_checked_subjects");
        body.put("student_id", Session.getStringPref(parentActivity, "userid"));
        if (listingActivityAdapter != null) {
            body.put("subject_ids", TextUtils.join(",", listingActivityAdapter.getSelectedList()));
        }
        body.put("SESSION_ID", Session.getStringPref(parentActivity, "token"));

        new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://learning.example/apis/checked_subject.php", "get_chapter", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int status, String message, String response, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);

                progressShowDialog.dismiss();
                if (status == 0) {
                    // If the reply has no DATA object the exception is only logged, and the user
                    // is still taken to the dashboard.
                    try {

                        Session.setStringPref(parentActivity,"SELECTEDEDUCATIONLEVEL",jsonObject.getJSONObject("DATA").toString());
                        Session.setStringPref(parentActivity,"USERIONFO",jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent mainIntent = new Intent(parentActivity, DashBoardActivity.class);
                    Session.setBooleanPref(parentActivity, "ISLOGGEDIN", true);
                    // NEW_TASK with CLEAR_TASK drops the registration screens from the back stack,
                    // so pressing Back on the dashboard does not return here.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                    parentActivity.finish();

                } else if (status == 2) {
                    Util.ShowToast(parentActivity, message);
                    parentActivity.sessionExpireAction();

                } else if (status == 606) {
                    // Unlike the semester fetch, a failure here only shows the server message and
                    // clears nothing, so the user can tap again.
                    Util.ShowToast(parentActivity, message);


                } else {
                    Util.ShowToast(parentActivity, message);

                }


            }
        }, 1);


    }

}

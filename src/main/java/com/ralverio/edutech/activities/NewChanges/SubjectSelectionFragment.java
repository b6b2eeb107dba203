/*
 * Lets a student pick subjects for one education level and submit them. init stores the level
 * data, position and update flag as arguments, and onCreate reads them back. onViewCreated hands
 * the branch list of the chosen level to a SubjectSelectionAdapter, which calls valiidateButton on
 * each checkbox change to tint the submit button. A tap on that button sends the selected ids to
 * the server through synchEducationData. On success the response is saved in the session, and the
 * screen either opens the dashboard or returns RESULT_OK, depending on isUpdate.
 */
package com.ralverio.edutech.activities.NewChanges;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectSelectionFragment extends Fragment implements ApplicationConfig, Urls {

    SubjectSelectionAdapter listingActivityAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCLickAction)
    @Nullable
    FloatingActionButton btnCLickAction;
    ParentActivity parentActivity;
    HashMap<String, Object> body = new HashMap<>();
    EducationLevelList educationLevelData;
    int position;
    boolean isUpdate;
    ProgressShowDialog progressShowDialog;

    /**
     * Packs the arguments into a Bundle so they are restored with the fragment; "isUpdate" is
     * stored as a Serializable Boolean and read back with getBoolean.
     */
    public static SubjectSelectionFragment init(int position, EducationLevelList educationLevelDataList, boolean isUpdate) {
        SubjectSelectionFragment subjectSelectionFragment = new SubjectSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", educationLevelDataList);
        bundle.putSerializable("isUpdate", isUpdate);
        bundle.putInt("position", position);
        subjectSelectionFragment.setArguments(bundle);
        return subjectSelectionFragment;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is cast, so this fragment must be hosted by a ParentActivity.
        parentActivity = (ParentActivity) getActivity();
        // getArguments() is dereferenced directly, so the fragment has to be created through init.
        educationLevelData = (EducationLevelList) getArguments().getSerializable("data");
        position = getArguments().getInt("position", 0);
        isUpdate = getArguments().getBoolean("isUpdate", false);
        progressShowDialog = new ProgressShowDialog(parentActivity);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_slection, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Without level data no adapter is created; valiidateButton then sees a null adapter and
        // tints the button gray, and a tap only shows the toast.
        if (educationLevelData != null && educationLevelData.getDATA() != null) {
            // position selects the DATA entry whose branch list fills the recycler, so it must be
            // a valid index into DATA.
            listingActivityAdapter = new SubjectSelectionAdapter(parentActivity, this, educationLevelData.getDATA().get(position).getBranch_list());
            recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
            recyclerView.setAdapter(listingActivityAdapter);
        }
        valiidateButton();
    }


    /**
     * Red tint when at least one subject id is selected, gray otherwise; runs once at view
     * creation and again after every checkbox change in the adapter.
     */
    public void valiidateButton() {
        if (listingActivityAdapter != null && listingActivityAdapter.getSelectedList().size() > 0) {
            btnCLickAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(parentActivity, R.color.redappcolor)));
        } else {
            btnCLickAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(parentActivity, R.color.gray)));
        }
    }

    @Nullable
    @OnClick(R.id.btnCLickAction)
    public void btnCLickAction() {
        Loggers.D("branchid ", "");
        // Submitting needs at least one selected subject; an empty selection only shows a toast.
        if (listingActivityAdapter != null && listingActivityAdapter.getSelectedList().size() != 0) {
            synchEducationData();
        } else {
            Util.ShowToast(parentActivity, "Min one subject need to select");
        }
    }

    public void synchEducationData() {
        progressShowDialog.show();
        // A fresh map on each call, so no keys from an earlier submission carry over.
        body = new HashMap<>();
        body.put("task", "update_checked_subjects");
        body.put("student_id", Session.getStringPref(parentActivity, "userid"));
        // Selected ids are sent as one comma-separated string in the order they were added, e.g.
        // ids 4 and 9 become "4,9".
        if (listingActivityAdapter != null)
            body.put("subject_ids", TextUtils.join(",", listingActivityAdapter.getSelectedList()));
        body.put("SESSION_ID", Session.getStringPref(parentActivity, "token"));
        new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.api.example/apis/checked_subject.php", "get_chapter", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int status, String message, String tag, JSONObject jsonObject1) {
                Loggers.D("jsonObject ", "" + jsonObject1);
                // The progress dialog shown at the start is dismissed on every response, before
                // the status is checked.
                progressShowDialog.dismiss();
                // Status 0 is success: the response's DATA object is stored as a string under
                // SELECTEDEDUCATIONLEVEL before the screen closes.
                if (status == 0) {
                    Loggers.D("llllllllllllll jsonObject1 ", jsonObject1.toString());
                    try {
                        Session.setStringPref(parentActivity, "SELECTEDEDUCATIONLEVEL", String.valueOf(jsonObject1.getJSONObject("DATA")));
                    } catch (JSONException e) {
                        // If DATA is missing, getJSONObject throws; the stack trace is printed and
                        // navigation still goes ahead without updating the stored value.
                        e.printStackTrace();
                    }
                    Loggers.D("llllllllllllll ", Session.getStringPref(parentActivity, "SELECTEDEDUCATIONLEVEL"));

                    // First-time selection opens the dashboard as a new task and clears the back
                    // stack; in update mode the hosting activity finishes with RESULT_OK for its
                    // caller.
                    if (!isUpdate) {
                        Intent intent = new Intent(parentActivity, DashBoardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        parentActivity.finish();
                    } else {
                        Intent intent = new Intent();
                        parentActivity.setResult(Activity.RESULT_OK, intent);
                        parentActivity.finish();
                    }
                } else if (status == 2) {
                    // Status 2 shows the message and passes control to the activity's
                    // session-expiry handling; every other status only shows the message.
                    Util.ShowToast(parentActivity, message);
                    parentActivity.sessionExpireAction();
                } else if (status == 606) {
                    Util.ShowToast(parentActivity, message);
                } else {
                    Util.ShowToast(parentActivity, message);
                }
            }
        }, 1);

    }
}

/*
 * Shows the subjects of one package in a list and sends the user's chosen subjects to the backend.
 * onCreate reads three arguments: the package list, the index of the package to show and an update
 * flag. onViewCreated binds the views and hands that package's inner list to the adapter.
 * synchEducationData later builds a request from the adapter's selection; on success it stores the
 * server's record of the choice and leaves the screen.
 */
package com.ralverio.edutech.activities.NewChanges.Payments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.educationLevel.EducationLevelData;
import com.ralverio.edutech.models.packages.PackageList;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSubjectSelectionFragment extends Fragment implements ApplicationConfig, Urls {
    /**
     * Request parameters; replaced with a new map on each sync so that keys from an earlier call
     * never carry over.
     */
    HashMap<String, Object> body = new HashMap<>();
    /**
     * Index into the outer package list of the package whose subjects are listed; defaults to 0
     * when the argument is absent.
     */
    int position;
    /**
     * True when the user is changing an existing selection rather than making one for the first
     * time; it decides whether success opens the dashboard.
     */
    boolean isUpdate;
    ParentActivity parentActivity;
    PaymentSubjectSelectionAdapter listingActivityAdapter;
    PackageList packageList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ParentActivity, since the cast throws otherwise; it serves as
        // context, toast owner and the activity that is finished.
        parentActivity = (ParentActivity) getActivity();
        // Arguments must be set before the fragment is created, because each of these reads
        // dereferences the bundle.
        packageList = (PackageList) getArguments().getSerializable("data");
        position = getArguments().getInt("position", 0);

        isUpdate = getArguments().getBoolean("isUpdate", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (packageList != null && packageList.getPackageList() != null) {
            // The adapter gets the nested list of the package at position, so position must lie
            // within the outer list's bounds; the adapter also receives this fragment.
            listingActivityAdapter = new PaymentSubjectSelectionAdapter(parentActivity, this, packageList.getPackageList().get(position).getPackageList());
            recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
            recyclerView.setAdapter(listingActivityAdapter);
            tvErrorMessage.setVisibility(View.GONE);
        } else {
            tvErrorMessage.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(packageList.getMESSAGE().toString());
        }
    }


    public void synchEducationData() {
        body = new HashMap<>();
        body.put("task", "update_checked_subjects");
        body.put("student_id", Session.getStringPref(parentActivity, "userid"));
        // Without an adapter no subject_ids key is sent at all. For selected ids 3 and 7 the value
        // is the single string 3,7.
        if (listingActivityAdapter != null)
            body.put("subject_ids", TextUtils.join(",", listingActivityAdapter.getSelectedList()));
        body.put("SESSION_ID", Session.getStringPref(parentActivity, "token"));

        // Hidden while the request runs and made visible again at the start of the callback,
        // whatever the outcome.
        mainLayout.setVisibility(View.INVISIBLE);
        // The session token goes both to the request helper and into the body as SESSION_ID; the
        // result comes back through the callback with a request code.
        new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.edu-backend.example/apis/checked_subject.php", "get_chapter", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int requestCode, String responce, String status, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                mainLayout.setVisibility(View.VISIBLE);
                JSONArray selectedArray = new JSONArray();
                EducationLevelData educationLevelData = new EducationLevelData();
                // Code 0 means success. The reply's DATA, which holds the selection as the server
                // recorded it, is stored under SELECTEDEDUCATIONLEVEL. On first setup the dashboard
                // opens in a fresh task. On an update only the parent activity closes.
                if (requestCode == 0) {
                    Loggers.D("llllllllllllll jsonArray ", selectedArray.toString());

                    // Starts as an empty object so that, if DATA is missing or not an object, the
                    // exception is only printed and the stored preference becomes {}.
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1 = jsonObject.getJSONObject("DATA");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Loggers.D("llllllllllllll jsonObject1 ", jsonObject1.toString());
                    Session.setStringPref(parentActivity, "SELECTEDEDUCATIONLEVEL", String.valueOf(jsonObject1));
                    Loggers.D("llllllllllllll ", Session.getStringPref(parentActivity, "SELECTEDEDUCATIONLEVEL"));
                    if (!isUpdate) {
                        Intent intent = new Intent(parentActivity, DashBoardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    parentActivity.finish();
                } else if (requestCode == 2) {
                    Util.ShowToast(parentActivity, responce);
                    parentActivity.sessionExpireAction();
                } else if (requestCode == 606) {
                    Util.ShowToast(parentActivity, responce);
                } else {
                    Util.ShowToast(parentActivity, responce);
                }
            }
        }, 1);
    }
}

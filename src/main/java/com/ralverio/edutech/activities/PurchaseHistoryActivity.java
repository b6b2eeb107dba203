/*
 * Shows the signed-in student's purchase history. onCreate binds the views, sets up a toolbar
 * whose back arrow closes the screen, then calls syncData. syncData sends the stored user id and
 * token and shows the progress view while it waits. Its callback parses the JSON into a
 * PurchaseList and either fills the RecyclerView through PurchaseHistoryAdapter or writes a
 * message into tvErrorMessage. syncData must run after ButterKnife.bind, because the callback
 * touches the bound view fields.
 */
package com.ralverio.edutech.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.models.purchaseHistory.PurchaseData;
import com.ralverio.edutech.models.purchaseHistory.PurchaseList;
import com.ralverio.edutech.recyclerView.PurchaseHistoryAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class PurchaseHistoryActivity extends ParentActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    /**
     * Adapter for the list; a new one is built on every successful response that has at least one
     * purchase.
     */
    PurchaseHistoryAdapter activity_notification_listing;
    /**
     * Request parameters; syncData replaces this with a fresh map on each call, so keys from an
     * earlier request never carry over.
     */
    HashMap<String, Object> body = new HashMap<>();
    APIResponce getAPIResponce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_listing);
        // Must come before any bound field is used, including the toolbar calls just below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarTitle.setText("Purchase History");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        PurchaseData purchaseData = new PurchaseData();

        Loggers.D("PurchaseData ", new Gson().toJson(purchaseData));
        syncData();
    }

    public void syncData() {
        // A new map per call keeps the request to exactly the three keys put here.
        body = new HashMap<>();
        body.put("task", "get_purchase_history");
        body.put("student_id", Session.getStringPref(PurchaseHistoryActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(PurchaseHistoryActivity.this, "token"));
        // Hides the content area while loading; the callback reverses both visibilities whatever
        // the status code.
        progressbarview.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        // The callback receives a status code, a message, an id and the parsed JSON body; only the
        // status code and body decide what is shown.
        getAPIResponce = new APIResponce(PurchaseHistoryActivity.this, Session.getStringPref(PurchaseHistoryActivity.this, "token"), "https://www.app-backend.example/apis/get_purchase_history.php", "get_purchase_history", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int statuscode, String message, String id, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // Status 0 is the only case that reads the body; every other code shows or acts on
                // the message alone.
                if (statuscode == 0) {
                    try {
                        tvErrorMessage.setVisibility(View.GONE);
                        // Gson maps the whole response object onto PurchaseList, so the list is
                        // read from a field inside it rather than from the root.
                        PurchaseList callBackStatus = new Gson().fromJson(jsonObject.toString(), PurchaseList.class);
                        // A null result, a null list and an empty list all end in the same
                        // "nothing purchased" text.
                        if (callBackStatus != null && callBackStatus.getPurchaseData() != null && callBackStatus.getPurchaseData().size() > 0) {
                            activity_notification_listing = new PurchaseHistoryAdapter(PurchaseHistoryActivity.this, callBackStatus.getPurchaseData());
                            recyclerView.setLayoutManager(new LinearLayoutManager(PurchaseHistoryActivity.this));
                            recyclerView.setAdapter(activity_notification_listing);
                            progressbarview.setVisibility(View.GONE);
                        } else {
                            tvErrorMessage.setVisibility(View.VISIBLE);
                            tvErrorMessage.setText("You have not purchase anything");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }
                } else if (statuscode == 2) {
                    // Status 2 is handled as an expired session by the parent activity.
                    sessionExpireAction();
                } else if (statuscode == 606) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(message);
                } else {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(message);
                }
            }
        }, 1);
    }
}

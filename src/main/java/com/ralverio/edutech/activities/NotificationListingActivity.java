/*
 * Shows the signed-in student's notifications fetched from the server. onCreate binds the views,
 * makes the toolbar's up arrow go through onBackPressed, reads the fromNotification flag and
 * starts syncData. syncData hides the main layout behind a progress view and posts
 * get_notification with the stored userid and token. The callback restores the layout, parses the
 * whole response with Gson into a NotificationList, and either fills the RecyclerView or shows an
 * empty message. onBackPressed restarts SplashScreenActivity in a fresh task when the screen was
 * opened from a notification.
 */
package com.ralverio.edutech.activities;

import android.content.Intent;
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
import com.ralverio.edutech.activities.Phase3.SplashScreenActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.models.notification.NotificationData;
import com.ralverio.edutech.models.notification.NotificationList;
import com.ralverio.edutech.recyclerView.NotificationListingAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class NotificationListingActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;


    /**
     * Created only when the response holds at least one notification; otherwise it stays null.
     */
    NotificationListingAdapter activity_notification_listing;
    /**
     * Rebuilt on each syncData, so no keys from an earlier request carry over.
     */
    HashMap<String,Object> body=new HashMap<>();
    APIResponce getAPIResponce;
    /**
     * Read once in onCreate from the intent extra, false when the extra is absent; it decides what
     * back does.
     */
    boolean fromNotification;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_listing);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbarTitle.setText("Notifications");

        // Routing the up arrow through onBackPressed makes both ways out follow the same
        // fromNotification logic.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fromNotification = getIntent().getBooleanExtra("fromNotification",false);

        NotificationData notificationData=new NotificationData();

       Loggers.D("abcdefght ",new Gson().toJson(notificationData));

        syncData();
    }


    public void syncData() {
        body=new HashMap<>();
        body.put("task", "get_notification");
        body.put("student_id",  Session.getStringPref(NotificationListingActivity.this,"userid"));
        // The token is sent twice, as SESSION_ID in the body and as APIResponce's token argument.
        body.put("SESSION_ID",  Session.getStringPref(NotificationListingActivity.this,"token"));
        // Loading state: the content stays hidden until the callback runs, and the callback
        // reverses this before checking the result code, so every outcome restores the layout.
        progressbarview.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        getAPIResponce = new APIResponce(NotificationListingActivity.this,
                Session.getStringPref(NotificationListingActivity.this,"token"), "https://www.learning-app.example/apis/get_notifiactions.php",
                "get_notifiactions", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String responceMessage, String result, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                if (responceCode == 0) {
                    try {


                        // Gson maps the full response object onto NotificationList; a parse
                        // failure lands in the catch below, which shows the exception message in a
                        // snackbar.
                        NotificationList notificationList = new Gson().fromJson(jsonObject.toString(), NotificationList.class);


                        // A null list, null data or zero entries all lead to the empty message;
                        // for example, a list that comes back with size 0 shows "You have no new
                        // notifications at this moment".
                        if (notificationList!=null&&notificationList.getNotificationDatas ()!=null
                                &&notificationList.getNotificationDatas ().size()>0) {

                            activity_notification_listing = new NotificationListingAdapter(NotificationListingActivity.this, notificationList.getNotificationDatas ());
                            // The layout manager is set together with the adapter, so the list is
                            // only laid out once data arrives.
                            recyclerView.setLayoutManager(new LinearLayoutManager(NotificationListingActivity.this));
                            recyclerView.setAdapter(activity_notification_listing);
                            progressbarview.setVisibility(View.GONE);
                            tvErrorMessage.setVisibility(View.GONE);

                        } else {
                            tvErrorMessage.setText ( "You have no new notifications at this moment" );
                            tvErrorMessage.setVisibility(View.VISIBLE);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }
                } else if (responceCode == 2) {
                    sessionExpireAction();
                } else if (responceCode == 606) {
                    Util.ShowDialog(NotificationListingActivity.this, responceMessage);
                } else {
                    Util.ShowDialog(NotificationListingActivity.this, responceMessage);
                }
            }
        }, 1);
    }

    @Override
    public void onBackPressed() {
        if(fromNotification) {
            Intent intent = new Intent(NotificationListingActivity.this, SplashScreenActivity.class);
            // CLEAR_TASK with NEW_TASK empties the current task, so the splash screen starts alone
            // and pressing back there does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }
}

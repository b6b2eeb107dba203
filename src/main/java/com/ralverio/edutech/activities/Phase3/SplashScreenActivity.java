/*
 * Decides which screen a launched app opens, after a fixed three-second delay. onCreate binds the
 * view and enables automatic app-event logging in the Facebook SDK. It then records the time of
 * the last launch that had a network connection. If a logged-in user has been offline for seven or
 * more whole days, it deletes downloaded videos, clears preferences and expires the session. It
 * then starts the countdown timer, whose onFinish reads the walkthrough, login and user-id
 * preferences plus any deep-link data or notification extras. From these it picks the next
 * activity and finishes the splash.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.GetVideoQuestionsDetailsActivity;
import com.ralverio.edutech.activities.NotificationListingActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class SplashScreenActivity extends ParentActivity
{

    @BindView(R.id.appVersion)
    TextView appVersion;
    /**
     * Request parameters for syncData; the same map is reused, so repeated calls overwrite the
     * single "task" key rather than adding entries.
     */
    HashMap<String, Object> body = new HashMap<String, Object>();
    APIResponce getAPIResponce;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashcreen);
        ButterKnife.bind(this);

        new createGCMTOken().execute();
        appVersion.setText("Version 1.28");
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        setDefaultDOwnloadStatus(2);

        // Online launches refresh the timestamp, so the offline-expiry check below measures time
        // since the last launch that had a connection.
        if (Util.isNetworkConnected(this))
        {
            Session.setStringPref(SplashScreenActivity.this, "LASTUSEINTERNET", "" + System.currentTimeMillis());
        } else
        {
            if (Session.getBooleanPref(SplashScreenActivity.this, "ISLOGGEDIN"))
            {
                String strtime = Session.getStringPref(SplashScreenActivity.this, "LASTUSEINTERNET");
                // An empty value means no online launch was ever recorded; skipping it avoids
                // Long.parseLong("") throwing.
                if (strtime.length() > 0)
                {
                    long lastTime = Long.parseLong(strtime);
                    long gtTime = System.currentTimeMillis() - lastTime;
                    // Integer division truncates to whole days: 8 days offline is 691,200,000 ms,
                    // giving 691,200 s, 192 h and 8 days, so expiry triggers; 6.9 days truncates
                    // to 6 and does not.
                    long calTime = (((gtTime / 1000) / 3600) / 24);
                    Loggers.D("gtTime ", gtTime + " " + calTime);
                    // Offline for a week or more: remove downloaded videos and end the session
                    if (calTime >= 7)
                    {
                        deleteAllVidesoFromDevice();
                        // Wipes every key in the app's default shared preferences file, not only
                        // the ones read here.
                        PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this).edit().clear().apply();
                        sessionExpireAction();
                    }
                }
            }
        }

        // The countdown starts on every path through onCreate, including after expiry, so routing
        // always happens in onFinish about three seconds later.
        new countdown(3000, 1000).start();

    }

    /**
     * Posts the "get_static_value" task with the stored token. Code 0 restarts the three-second
     * countdown, code 2 expires the session, and any other code shows the server message and
     * finishes the activity.
     */
    public void syncData()
    {
        body.put("task", "get_static_value");
        progressShowDialog.show();
        getAPIResponce = new APIResponce(SplashScreenActivity.this, Session.getStringPref(SplashScreenActivity.this, "token"), "https://www.app.example/apis/get_static_value.php", "get_static_value", body, new getCallBackResponce()
        {
            @Override
            public void getCallBackResponce(int responceCode, String responceMsg, String responceStatus, JSONObject jsonObject)
            {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (responceCode == 0)
                {
                    try
                    {
                        new countdown(3000, 1000).start();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        Util.ShowToast(SplashScreenActivity.this, e.getMessage());
                        SplashScreenActivity.this.finish();
                    }
                } else if (responceCode == 2)
                {
                    Util.ShowToast(SplashScreenActivity.this, responceMsg);
                    sessionExpireAction();
                } else if (responceCode == 606)
                {
                    Util.ShowToast(SplashScreenActivity.this, responceMsg);
                    SplashScreenActivity.this.finish();
                } else
                {
                    Util.ShowToast(SplashScreenActivity.this, responceMsg);
                    SplashScreenActivity.this.finish();
                }
            }
        }, 1);
    }

    /**
     * Delay timer whose only job is to run the routing in onFinish; ticks are ignored.
     */
    class countdown extends CountDownTimer
    {
        public countdown(long startTime, long interval)
        {
            super(startTime, interval);
        }

        @Override
        public void onFinish()
        {
            Bundle extras = SplashScreenActivity.this.getIntent().getExtras();

            if (!Session.getBooleanPref(SplashScreenActivity.this, "ISWAKTHROUGH"))
            {
                Intent intent = new Intent(SplashScreenActivity.this, WalkThroughViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SplashScreenActivity.this.startActivity(intent);
                SplashScreenActivity.this.finish();
            } else if (!Session.getBooleanPref(SplashScreenActivity.this, "ISLOGGEDIN") && Session.getStringPref(SplashScreenActivity.this, "userid").length() <= 0)
            {
                Intent intent = new Intent(SplashScreenActivity.this, RegisterLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SplashScreenActivity.this.startActivity(intent);
                SplashScreenActivity.this.finish();
            } else
            {
                if (Session.getBooleanPref(SplashScreenActivity.this, "ISLOGGEDIN"))
                {
                    Uri data = SplashScreenActivity.this.getIntent().getData();

                    Bundle extras1 = SplashScreenActivity.this.getIntent().getExtras();

                    Intent intent = new Intent(SplashScreenActivity.this, DashBoardActivity.class);
                    try
                    {

                        // The first path segment picks the target. A link with path /1/45 opens
                        // the video question screen with questionId "45". /0/x opens the
                        // notification list, and fewer than two segments falls through to the
                        // extras check.
                        if (data != null && data.getPathSegments().size() >= 2 && Integer.parseInt(data.getPathSegments().get(0)) == 1)
                        {
                            intent = new Intent(SplashScreenActivity.this, GetVideoQuestionsDetailsActivity.class);
                            intent.putExtra("questionId", data.getPathSegments().get(1));
                        } else if (data != null && data.getPathSegments().size() >= 2 && Integer.parseInt(data.getPathSegments().get(0)) == 0)
                        {
                            intent = new Intent(SplashScreenActivity.this, NotificationListingActivity.class);
                        } else if (extras1 != null)
                        {
                            if (extras1.get("type") != null)
                            {
                                // String.valueOf lets the "type" extra arrive either as a number
                                // or as numeric text before parsing.
                                int type = Integer.parseInt(String.valueOf(extras1.get("type")));
                                intent = ParentActivity.getIntent(SplashScreenActivity.this, type, extras1, true);
                            } else
                            {
                                intent = new Intent(SplashScreenActivity.this, DashBoardActivity.class);
                            }
                        } else
                        {
                            intent = new Intent(SplashScreenActivity.this, DashBoardActivity.class);
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        intent = new Intent(SplashScreenActivity.this, DashBoardActivity.class);
                    }
                    // Clearing the task leaves the chosen screen as the only one on the back
                    // stack, so Back does not return to the splash.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SplashScreenActivity.this.startActivity(intent);
                    SplashScreenActivity.this.finish();

                } else
                {

                    // VerifyOtpScreenActivity stores a user id and opens this same screen, so a
                    // user with an id but no login flag lands back on it.
                    Intent intent = new Intent(SplashScreenActivity.this, NewRegisterationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SplashScreenActivity.this.startActivity(intent);
                    SplashScreenActivity.this.finish();
                }

            }
        }

        @Override
        public void onTick(long arg0)
        {
        }
    }
}

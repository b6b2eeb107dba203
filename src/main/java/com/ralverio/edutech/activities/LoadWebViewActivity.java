/*
 * Fetches one HTML page from the server and shows it in a WebView under a toolbar with a back
 * arrow. onCreate sets the title from its extra and calls synchData. The reply callback hides the
 * progress bar, then loads the page, passes an expired session to ParentActivity, or shows the
 * message and closes the screen.
 */
package com.ralverio.edutech.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Shows a page the server sends as HTML (About Us, Terms & Conditions, Privacy Policy, an MCQ
 * test). The extras name the endpoint ("urlPath"), the request task ("task") and the toolbar title
 * ("title"); the reply's DATA holds the page as HTML.
 */
public class LoadWebViewActivity extends ParentActivity {

    WebView webView;
    ProgressBar progressBar;
    HashMap<String, Object> body = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.mProgressBar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The back arrow behaves exactly like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        synchData();
    }

    public void synchData() {
        // A fresh body is built on each call and holds only the task extra; the endpoint comes
        // from urlPath and the token from the session.
        body = new HashMap<>();
        body.put("task", getIntent().getStringExtra("task"));
        progressBar.setVisibility(View.VISIBLE);
        new APIResponce(this, Session.getStringPref(this, ApplicationConfig.TOKEN), getIntent().getStringExtra("urlPath"), "load_web_view", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String message, String tag, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressBar.setVisibility(View.GONE);
                // Status 0 means success and 2 an expired session; any other value shows the
                // message and finishes the activity.
                if (responceCode == 0) {
                    try {
                        // With a null base URL the WebView uses about:blank, so relative links and
                        // images in the HTML do not resolve against the server. A reply without
                        // DATA throws here and falls into the catch.
                        webView.loadDataWithBaseURL(null, jsonObject.getString("DATA"), "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(webView, message);
                    }
                } else if (responceCode == 2) {
                    sessionExpireAction();
                } else {
                    Util.ShowToast(LoadWebViewActivity.this, message);
                    // Finishing on failure avoids leaving a blank page open.
                    finish();
                }
            }
        }, 1);
    }
}

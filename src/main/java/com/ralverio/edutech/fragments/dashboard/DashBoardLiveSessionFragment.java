/*
 * Shows the live class page inside a WebView. The address is built from a base URL in string
 * resources plus the saved student id and session token as query parameters. onCreateView inflates
 * the layout, configures the WebView and starts loading. MyWebViewClient then decides, for each
 * navigation, whether the page stays in the WebView or is handed to another app.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralverio.edutech.R;
import com.ralverio.edutech.utils.Session;

public class DashBoardLiveSessionFragment extends Fragment {

    public DashBoardLiveSessionFragment() { }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_class, container, false);
        WebView webView=(WebView) v.findViewById(R.id.live_wv);
        // JavaScript plus wide-viewport overview mode let the page run its scripts and scale to
        // the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
        webView.setWebViewClient(new WebViewClient());
        // This client replaces the one set on the line above, so MyWebViewClient handles every
        // navigation.
        webView.setWebViewClient(new MyWebViewClient());
        String data = Session.getStringPref(getContext(), "userid");
        String token = Session.getStringPref(getContext(), "token");
        // Produces base?student_id=<id>&android_version=1.28&SESSION_ID=<token>, with both values
        // read from session preferences.
        String getLiveClassUrl = getResources().getString(R.string.live_class_url) + "?student_id=" + data + "&android_version=1.28&SESSION_ID=" + token;
        webView.loadUrl(getLiveClassUrl);
        return v;
    }

    public static DashBoardLiveSessionFragment newInstance() {
        DashBoardLiveSessionFragment fragment = new DashBoardLiveSessionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-static inner class so it can call the fragment's getResources and startActivity.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing the meeting substring are sent to an ACTION_VIEW intent instead.
            // Returning false means the WebView loads every other URL itself.
            if (url.contains(getResources().getString(R.string.zoom_meeting_url_substring))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return false;
        }
    }
}

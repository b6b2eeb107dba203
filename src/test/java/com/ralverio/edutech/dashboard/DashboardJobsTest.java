/*
 * Robolectric tests of the home dashboard that open it through the base-class helpers, wait for
 * its asynchronously filled lists, then assert what the screen shows and which activity it starts.
 * Most tests call loadedSubjects before touching the home fragment, so row lookups see every
 * subject card. The two subject-change tests share openSubjectSelection and checkBox. The
 * dashboard's "add" tap is captured as a for-result request, the selection screen is built from
 * that request's intent, and the same request is later answered with receiveResult. What the local
 * server stored is read back with user(...).
 */
package com.ralverio.edutech.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.NewChanges.SubjectSelectionActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.dialogs.BannerDetailsDialog;
import com.ralverio.edutech.dialogs.LoadingDialog;
import com.ralverio.edutech.fragments.dashboard.DashBoardBannerFragment;
import com.ralverio.edutech.fragments.dashboard.DashBoardFragment;
import com.ralverio.edutech.fragments.dashboard.DashBoardLiveSessionFragment;
import com.ralverio.edutech.models.banner.BannerData;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home dashboard: subjects, banners, continue watching, subject changes and the live class. The
 * screen is wide enough for the whole row of subject cards.
 */
@Config(qualifiers = "w1024dp-h1400dp")
public class DashboardJobsTest extends DashboardTestBase {

    /**
     * Waits until the subject list has an adapter and has laid out one row per adapter item, then
     * returns the list.
     */
    private RecyclerView loadedSubjects(View home) {
        RecyclerView subjects = home.findViewById(R.id.recyclerSubject);
        // The extra check on a child count above zero matters: before data arrives an empty
        // adapter gives 0 == 0, which would otherwise pass at once.
        waitFor(() -> subjects.getAdapter() != null && subjects.getChildCount() == subjects.getAdapter().getItemCount()
                && subjects.getChildCount() > 0);
        return subjects;
    }

    @Test
    public void j14_homeShowsMySubjectsBannersAndContinueWatching() {
        View home = home(openDashboard());
        RecyclerView subjects = loadedSubjects(home);

        // rowTexts reads the titles in the order the rows are laid out, so this also checks the
        // order of the three cards.
        assertEquals(Arrays.asList("Engineering Mathematics I", "Engineering Physics", "Data Structures"), rowTexts(subjects, R.id.tvTitle));
        // Only the bought subject (Physics) carries an expiry and the plain "View" button.
        assertEquals("View Now", find(row(subjects, R.id.tvTitle, "Data Structures"), Button.class).getText().toString());
        // Rows are found by their title text rather than by position, so a change in order would
        // not break these checks.
        assertEquals("View", find(row(subjects, R.id.tvTitle, "Engineering Physics"), Button.class).getText().toString());
        assertEquals(View.VISIBLE, row(subjects, R.id.tvTitle, "Engineering Physics").findViewById(R.id.tvDescription).getVisibility());
        assertEquals(View.GONE, row(subjects, R.id.tvTitle, "Data Structures").findViewById(R.id.tvDescription).getVisibility());

        // Two banners are expected in the banner pager.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pagerBanner)).getAdapter().getCount());

        RecyclerView watched = home.findViewById(R.id.recyclerViewContinuewatch);
        // The continue-watching list fills on its own, so it needs its own wait even after the
        // subjects have loaded.
        waitFor(() -> watched.getChildCount() == 1);
        assertEquals(Arrays.asList("Introduction to Matrices"), rowTexts(watched, R.id.tvTitle));
        // The "no continue watching" placeholder must be hidden once the list has a row.
        assertEquals(View.GONE, home.findViewById(R.id.tvNoContinueWatch).getVisibility());
    }

    @Test
    public void j14_firstLoadOfflineClosesTheLoadingDialog() {
        login();
        // With no active network info, the connectivity check reports offline before the dashboard
        // is built, so its first load takes the offline path.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(DashBoardActivity.class).setup();
        assertEquals("No internet connection. Please check your network and try again.", dialogMessage());
        // Every shown dialog is checked, not only the latest one (the error dialog), because a
        // LoadingDialog left open underneath would otherwise go unnoticed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof LoadingDialog && shown.isShowing());
        }
    }

    @Test
    public void j15_bannerShowsItsFullText() {
        DashBoardActivity dash = openDashboard();
        DashBoardFragment homeFragment = fragment(dash, DashBoardFragment.class);
        loadedSubjects(homeFragment.getView());
        // A one-element array lets the waitFor lambda, which can only capture effectively final
        // locals, hand the found view back.
        View[] banner = new View[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : homeFragment.getChildFragmentManager().getFragments()) {
                BannerData data = (BannerData) f.getArguments().getSerializable("data");
                // Only a banner page whose view already exists counts, because the pager may not
                // have created every page yet. The description text picks one banner out of the
                // two.
                if (f instanceof DashBoardBannerFragment && f.getView() != null && data.getBanner_news_desc().contains("New batch")) {
                    banner[0] = f.getView();
                }
            }
            return banner[0] != null;
        });

        banner[0].performClick();

        // The tap on the banner page should open a BannerDetailsDialog as the most recent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BannerDetailsDialog);
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.webView);
        // The full text is delivered to the WebView through loadDataWithBaseURL, so the check
        // looks in the loaded data.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Live doubt sessions every Saturday."));
        // The close icon must dismiss the dialog.
        dialog.findViewById(R.id.closeIcon).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Opens "add subjects" from the dashboard and waits for its subject tree. */
    private SubjectSelectionActivity openSubjectSelection(DashBoardActivity dash, ShadowActivity.IntentForResult[] request) {
        View home = home(dash);
        loadedSubjects(home);
        home.findViewById(R.id.tvSubjectAdd).performClick();
        // request is an out-parameter: callers keep the captured request so they can answer it
        // later with the same intent.
        request[0] = shadowOf(dash).getNextStartedActivityForResult();
        assertEquals(SubjectSelectionActivity.class.getName(), request[0].intent.getComponent().getClassName());
        // The isUpdate extra marks an edit of existing subjects.
        assertTrue(request[0].intent.getBooleanExtra("isUpdate", false));
        SubjectSelectionActivity select = Robolectric.buildActivity(SubjectSelectionActivity.class, request[0].intent).setup().get();
        // The tree is ready once a subject the student does not have yet, Digital Logic Design,
        // has a row.
        waitFor(() -> checkBox(select, "Digital Logic Design") != null);
        return select;
    }

    /** The box next to a semester or subject name. */
    private static CheckBox checkBox(Activity activity, String name) {
        // Looks at every chkBox view in the window and reads the tvSubjectName label beside it in
        // the same parent. It returns null when no label matches, which lets callers use it as a
        // waitFor condition.
        for (View box : all(activity.getWindow().getDecorView(), R.id.chkBox)) {
            TextView label = ((View) box.getParent()).findViewById(R.id.tvSubjectName);
            if (label.getText().toString().equals(name)) {
                return (CheckBox) box;
            }
        }
        return null;
    }

    @Test
    public void j16_addASubject() {
        DashBoardActivity dash = openDashboard();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SubjectSelectionActivity select = openSubjectSelection(dash, request);
        // The subjects already taken come ticked.
        assertTrue(checkBox(select, "Semester 1").isChecked());
        assertTrue(checkBox(select, "Data Structures").isChecked());
        assertFalse(checkBox(select, "Digital Logic Design").isChecked());

        // Ticks the one extra subject, then submits.
        checkBox(select, "Digital Logic Design").performClick();
        select.findViewById(R.id.btnCLickAction).performClick();

        // Submitting finishes the selection screen only after the server has accepted the list.
        waitFor(select::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        JsonArray taken = user("9876543210").getAsJsonArray("subject_ids");
        List<String> ids = new ArrayList<>();
        taken.forEach(e -> ids.add(e.getAsString()));
        // The server now holds four ids, the three from before plus the new one, in this order.
        assertEquals(Arrays.asList("9", "10", "11", "12"), ids);

        // Back on the dashboard the result reloads the subjects.
        shadowOf(dash).receiveResult(request[0].intent, Activity.RESULT_OK, new Intent());
        RecyclerView subjects = home(dash).findViewById(R.id.recyclerSubject);
        // Four cards are expected once the reload has finished: the three earlier subjects plus
        // the added one.
        waitFor(() -> subjects.getChildCount() == 4);
        assertTrue(rowTexts(subjects, R.id.tvTitle).contains("Digital Logic Design"));
    }

    @Test
    public void j16_noSubjectSelectedIsRefused() {
        DashBoardActivity dash = openDashboard();
        SubjectSelectionActivity select = openSubjectSelection(dash, new ShadowActivity.IntentForResult[1]);

        // These two clicks untick the semester and the subject that were pre-ticked, leaving
        // nothing selected before submit.
        checkBox(select, "Semester 1").performClick();
        checkBox(select, "Data Structures").performClick();
        select.findViewById(R.id.btnCLickAction).performClick();
        waitFor(() -> true);

        // The refusal is shown as a toast, and the screen stays open.
        assertEquals("Min one subject need to select", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        // The server still holds the original three subject ids.
        assertEquals(3, user("9876543210").getAsJsonArray("subject_ids").size());
    }

    @Test
    public void j19_continueWatchingOpensThePlayer() {
        DashBoardActivity dash = openDashboard();
        RecyclerView watched = home(dash).findViewById(R.id.recyclerViewContinuewatch);
        waitFor(() -> watched.getChildCount() == 1);

        // Tapping the single continue-watching row opens MainActivity with the row's VideoData,
        // here video id 12.
        watched.getChildAt(0).performClick();

        Intent started = shadowOf(dash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, ((VideoData) started.getSerializableExtra("videoData")).getVideoId());
    }

    @Test
    public void j20_liveClassLoadsWithTheStudentsId() {
        DashBoardActivity dash = openDashboard();

        ((BottomNavigationView) dash.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_live);

        // Selecting the live item in the bottom navigation moves the main pager to page 1.
        assertEquals(1, ((ViewPager) dash.findViewById(R.id.pager)).getCurrentItem());
        WebView live = fragment(dash, DashBoardLiveSessionFragment.class).getView().findViewById(R.id.live_wv);
        // The expected URL is the live_class_url string resource plus student_id=7,
        // android_version=1.28 and the session token saved in preferences.
        assertEquals(dash.getString(R.string.live_class_url) + "?student_id=7&android_version=1.28&SESSION_ID="
                + Session.getStringPref(dash, "token"), shadowOf(live).getLastLoadedUrl());
    }
}

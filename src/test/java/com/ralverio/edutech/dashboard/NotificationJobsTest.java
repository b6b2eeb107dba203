/*
 * Tests of the notification list, deep links and push-style launch intents. The list test reads
 * each notice's read flag straight from the local server's data with readFlag. The routing tests
 * start the splash screen with a given intent through routeFromSplash, move the main looper on
 * four seconds and return the activity the splash started. loggedIn signs in and sets the
 * walkthrough preference before each routing test.
 */
package com.ralverio.edutech.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.GetVideoQuestionsDetailsActivity;
import com.ralverio.edutech.activities.NotificationListingActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.SplashScreenActivity;
import com.ralverio.edutech.dialogs.BannerDetailsDialog;
import com.ralverio.edutech.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification list, deep links and push routing. */
public class NotificationJobsTest extends DashboardTestBase {

    /**
     * Scans the server's notifications array for the given id and returns its vn_is_read value. An
     * unknown id throws instead of returning a default, so a mistyped id fails loudly.
     */
    private int readFlag(String notificationId) {
        for (JsonElement n : server.db().getAsJsonArray("notifications")) {
            if (n.getAsJsonObject().get("vn_notification_id").getAsString().equals(notificationId)) {
                return n.getAsJsonObject().get("vn_is_read").getAsInt();
            }
        }
        throw new AssertionError("no notification " + notificationId);
    }

    @Test
    public void j53_notificationsListedAndUnreadMarkedRead() {
        DashBoardActivity dash = openDashboard();
        moreMenu(dash, R.id.navigation_notifications);
        NotificationListingActivity list = next(dash);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Two notifications are expected, one unread and one read.
        waitFor(() -> rows.getChildCount() == 2);

        View unread = row(rows, R.id.notificationTitle, "New reply to your question");
        View read = row(rows, R.id.notificationTitle, "Exam timetable");
        // labelView is the unread marker: it is visible only on the unread row.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.labelView).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.labelView).getVisibility());

        unread.performClick();
        // Tapping an unread notice marks it read on the server. The test first waits for the flag
        // to reach 1, then for the reloaded list to drop the marker.
        waitFor(() -> readFlag("1") == 1);
        // The row is looked up again inside the wait, because the list rebinds its rows after the
        // reload.
        waitFor(() -> rows.getChildCount() == 2 && row(rows, R.id.notificationTitle, "New reply to your question")
                .findViewById(R.id.labelView).getVisibility() == View.GONE);
        // The same tap opens the question details screen for question "1".
        Intent question = shadowOf(list).getNextStartedActivity();
        assertEquals(GetVideoQuestionsDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("1", question.getStringExtra("questionId"));

        // A read notice opens its description at once.
        read.performClick();
        // The read notice's description appears in a BannerDetailsDialog whose WebView holds the
        // text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BannerDetailsDialog);
        assertTrue(shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Exams start on 10 January"));
    }

    /** Starts the splash as Android does for the given intent and returns what it opens. */
    private Intent routeFromSplash(Intent intent) {
        // setup() runs the splash screen through create, start and resume with the given intent.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        // Moving the main looper clock forward 4 seconds runs work the splash has posted with a
        // delay of up to that long, including its routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Returns null if the splash started nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    private Context loggedIn() {
        login();
        Context ctx = RuntimeEnvironment.getApplication();
        // The walkthrough was seen before.
        Session.setBooleanPref(ctx, "ISWAKTHROUGH", true);
        return ctx;
    }

    @Test
    public void j54_deepLinksOpenAQuestionOrTheNotifications() {
        loggedIn();

        // A link path of /1/1 opens the details of question 1, /0/list opens the notification
        // list, and a non-numeric first segment such as /abc/1 falls back to the dashboard.
        Intent question = routeFromSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learning-portal.example/1/1")));
        assertEquals(GetVideoQuestionsDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("1", question.getStringExtra("questionId"));

        Intent notifications = routeFromSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learning-portal.example/0/list")));
        assertEquals(NotificationListingActivity.class.getName(), notifications.getComponent().getClassName());

        Intent dash = routeFromSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learning-portal.example/abc/1")));
        assertEquals(DashBoardActivity.class.getName(), dash.getComponent().getClassName());
    }

    @Test
    public void j55_pushTypeRoutesAndBackRestartsTheApp() {
        Context ctx = loggedIn();
        // A launcher intent carrying a type extra stands for a tap on a push notification. Type
        // "1" with a questionId opens that question and marks the start with fromNotification.
        Intent push = new Intent(Intent.ACTION_MAIN);
        push.addCategory(Intent.CATEGORY_LAUNCHER);
        push.putExtra("type", "1");
        push.putExtra("questionId", "1");

        Intent question = routeFromSplash(push);
        assertEquals(GetVideoQuestionsDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("1", question.getStringExtra("questionId"));
        assertTrue(question.getBooleanExtra("fromNotification", false));

        Intent notice = new Intent(Intent.ACTION_MAIN);
        notice.addCategory(Intent.CATEGORY_LAUNCHER);
        // Type "2" opens the notification list.
        notice.putExtra("type", "2");
        Intent listIntent = routeFromSplash(notice);
        assertEquals(NotificationListingActivity.class.getName(), listIntent.getComponent().getClassName());

        NotificationListingActivity list = Robolectric.buildActivity(NotificationListingActivity.class, listIntent).setup().get();
        // Going back from a list opened this way starts the splash screen again instead of
        // returning to an earlier screen.
        list.onBackPressed();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}

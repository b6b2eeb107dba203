/*
 * Checks launches from the launcher: the splash waits three seconds and then routes to the
 * walkthrough, the login/register landing, the registration wizard or the dashboard, depending on
 * stored session state. launch builds the splash with a MAIN/LAUNCHER intent, runs the looper past
 * the timer and returns the intent the splash started, which each test checks by class name. Other
 * tests seed the Room video table and a video file to check how launch rewrites download statuses
 * and how an offline session older than seven days is wiped with its downloads. Session
 * preferences and the database persist between launches within a test, so a later launch sees what
 * an earlier one stored.
 */
package com.ralverio.edutech.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.LoginScreenActivity;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.activities.Phase3.RegisterLoginActivity;
import com.ralverio.edutech.activities.Phase3.RegisterScreenActivity;
import com.ralverio.edutech.activities.Phase3.SplashScreenActivity;
import com.ralverio.edutech.activities.Phase3.WalkThroughViewActivity;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Launch from the launcher: walkthrough, routing after the splash timer, offline session expiry. */
public class LaunchTest extends AppTestBase {

    /**
     * Declared long so days * DAY is worked out in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private Context context;

    @Before
    public void setUpContext() {
        // One application context serves every test for reading and writing Session preferences
        // and the database.
        context = RuntimeEnvironment.getApplication();
    }

    /** Launches the splash as Android's launcher does and lets its 3 s timer run out. */
    private Intent launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(context, SplashScreenActivity.class.getName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        // Idling for exactly 3 s fires the splash timer; only after this has the splash started
        // its next screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash started nothing", started);
        return started;
    }

    private static String target(Intent intent) {
        // The started intents carry an explicit component, so the target is compared by class
        // name.
        return intent.getComponent().getClassName();
    }

    @Test
    public void j1_walkthrough() {
        Intent first = launch();
        assertEquals(WalkThroughViewActivity.class.getName(), target(first));

        WalkThroughViewActivity walkthrough = Robolectric.buildActivity(WalkThroughViewActivity.class, first).setup().get();
        // Pressing the walkthrough's back key goes on to the landing screen and must record that
        // the walkthrough was seen.
        walkthrough.findViewById(R.id.ivBackKey).performClick();
        RegisterLoginActivity landing = next(walkthrough);
        assertTrue(Session.getBooleanPref(context, "ISWAKTHROUGH"));

        landing.findViewById(R.id.btnLogin).performClick();
        // Each landing button is checked on its own by taking the next started intent right after
        // its click.
        assertEquals(LoginScreenActivity.class.getName(), target(Shadows.shadowOf(landing).getNextStartedActivity()));
        landing.findViewById(R.id.btnRegister).performClick();
        assertEquals(RegisterScreenActivity.class.getName(), target(Shadows.shadowOf(landing).getNextStartedActivity()));

        // Later launches skip the walkthrough.
        assertEquals(RegisterLoginActivity.class.getName(), target(launch()));
    }

    @Test
    public void j63_launcherRouting() {
        // With the walkthrough flag and a user id set but no login, launch must open the
        // registration wizard with FLAG_ACTIVITY_CLEAR_TASK, clearing the task the splash ran in.
        Session.setBooleanPref(context, "ISWAKTHROUGH", true);
        Session.setStringPref(context, "userid", "7");
        Intent registration = launch();
        assertEquals(NewRegisterationActivity.class.getName(), target(registration));
        assertTrue((registration.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // After a full login the same launch routes to the dashboard.
        login();
        assertEquals(DashBoardActivity.class.getName(), target(launch()));
    }

    @Test
    public void launchMarksUnfinishedDownloadsPaused() {
        Session.setBooleanPref(context, "ISWAKTHROUGH", true);
        // Launch must rewrite statuses 3 and 0 to 2 and leave 4 as it is.
        saveVideo(1, 3);
        saveVideo(2, 0);
        saveVideo(3, 4);
        launch();
        assertEquals(2, AppDatabase.getAppDatabase(context).videoDataDao().findByID(1).getVideoDownloadingStatus());
        assertEquals(2, AppDatabase.getAppDatabase(context).videoDataDao().findByID(2).getVideoDownloadingStatus());
        assertEquals(4, AppDatabase.getAppDatabase(context).videoDataDao().findByID(3).getVideoDownloadingStatus());
    }

    @Test
    public void j64_sessionExpiresAfterSevenDaysOffline() throws IOException {
        // Eight days past the last online time crosses the seven-day limit, so launch logs out and
        // deletes the video file and its row, yet keeps the walkthrough flag.
        File video = offlineLoggedInWithDownload(8);
        assertEquals(RegisterLoginActivity.class.getName(), target(launch()));

        assertFalse(video.exists());
        assertNull(AppDatabase.getAppDatabase(context).videoDataDao().findByID(5));
        assertFalse(Session.getBooleanPref(context, "ISLOGGEDIN"));
        assertEquals("", Session.getStringPref(context, "token"));
        assertEquals("", Session.getStringPref(context, "userid"));
        assertTrue(Session.getBooleanPref(context, "ISWAKTHROUGH"));
    }

    @Test
    public void sixDaysOfflineKeepsDownloadsAndSession() throws IOException {
        // Six days is under the limit, so the file, the row and the login all survive and the
        // dashboard opens.
        File video = offlineLoggedInWithDownload(6);
        assertEquals(DashBoardActivity.class.getName(), target(launch()));

        assertTrue(video.exists());
        assertNotNull(AppDatabase.getAppDatabase(context).videoDataDao().findByID(5));
        assertTrue(Session.getBooleanPref(context, "ISLOGGEDIN"));
    }

    @Test
    public void j66_pushTokenKeptAtLaunchAndSentAtLogin() {
        launch();
        // The push token is stored some time after launch, so the test waits for it, then checks
        // that a second launch keeps the same value.
        waitUntil(() -> Session.getStringPref(context, "FCMTOKEN").length() > 0);
        String token = Session.getStringPref(context, "FCMTOKEN");
        launch();
        assertEquals(token, Session.getStringPref(context, "FCMTOKEN"));

        login();
        // Login must mark the token as synced, and the server's user record must hold the same
        // token under vas_token.
        assertTrue(Session.getBooleanPref(context, "FCMTOKEN_SYNC "));
        assertEquals(token, user("9876543210").get("vas_token").getAsString());
    }

    /** Logged-in student with one downloaded video, last online launch days ago, now offline. */
    private File offlineLoggedInWithDownload(int days) throws IOException {
        Session.setBooleanPref(context, "ISWAKTHROUGH", true);
        login();
        saveVideo(5, 4);
        // The file sits at files/edutech/5.mp4, matching the video id 5 saved just above, so the
        // expiry test can check it is deleted along with the row.
        File dir = new File(context.getFilesDir(), "edutech");
        dir.mkdirs();
        File video = new File(dir, "5.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1, 2, 3});
        }
        // LASTUSEINTERNET holds a millisecond timestamp as a string, backdated by the given days;
        // for 8 days that is 691,200,000 ms before now.
        Session.setStringPref(context, "LASTUSEINTERNET", "" + (System.currentTimeMillis() - days * DAY));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the launch runs offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        return video;
    }

    private void saveVideo(int id, int status) {
        VideoData videoData = new VideoData();
        videoData.setVideoId(id);
        // The URL is built from the id so each row differs; the assertions use only the id and the
        // status.
        videoData.setVideo_download_url("http://media.example/videos/" + id + ".mp4");
        videoData.setVideoDownloadingStatus(status);
        AppDatabase.getAppDatabase(context).videoDataDao().insertOnlySingleRecord(videoData);
    }
}

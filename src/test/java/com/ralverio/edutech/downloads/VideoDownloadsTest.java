/*
 * Exercises offline video downloading under Robolectric through the app's own screens: the
 * download button in a chapter's topic list, the player's download icon, and the dashboard's
 * Downloads tab, which lists, plays and deletes stored videos. Most tests check the outcome in up
 * to three places: the Room row read through dao(), the file under the app's files directory, and
 * what the screens show. The tests read the status as 0 while queued, 3 while transferring, 2
 * after a stop, 4 when finished and -1 after a cancel. Tests that need to watch a transfer step by
 * step call holdTasks() first and later drain the held work with runTasks().
 */
package com.ralverio.edutech.downloads;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.fragments.downloadDshboard.DownloadDshboardFragment;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.recyclerView.DownloadedVideoListingAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline video downloads: J29-J33 and the download service J67. */
public class VideoDownloadsTest extends DownloadsTestBase {

    /** Download tasks held back until the test runs them, so each step can be seen in between. */
    private final List<Runnable> tasks = new ArrayList<>();

    /**
     * Replaces the executor of Robolectric's paused AsyncTask shadow, so each submitted task is
     * added to the tasks list instead of running. It must be called before the first download
     * starts, or that transfer runs at once.
     */
    private void holdTasks() {
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    /**
     * Runs held tasks in submission order, one thread at a time, joining each before the next
     * starts so file writes and database updates finish in order. The main looper is then drained
     * so results posted back to it are delivered, and host() is called. The list is reread on each
     * pass, so a task added while an earlier one completes, such as the next queued video in j67,
     * also runs.
     */
    private void runTasks() throws InterruptedException {
        while (!tasks.isEmpty()) {
            Thread worker = new Thread(tasks.remove(0));
            worker.start();
            worker.join();
            shadowOf(Looper.getMainLooper()).idle();
            host();
        }
    }

    /**
     * For video 12 this is <filesDir>/edutech/12.mp4, the path the stored row must point to.
     */
    private File file(int videoId) {
        return new File(app.getFilesDir(), "edutech/" + videoId + ".mp4");
    }

    /** Opens the dashboard as the splash does and selects the Downloads tab in the bottom bar. */
    private DashBoardActivity downloadsTab() {
        // Built with a plain intent and full setup. The first wait needs the fragment's view to
        // exist before syncDone can read it; the && keeps syncDone from running on a null view.
        // The second wait covers any loading started by the tab switch.
        DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class, new Intent(app, DashBoardActivity.class)).setup().get();
        waitUntil(() -> downloads(dash) != null && syncDone(dash));
        ((BottomNavigationView) dash.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_notifications);
        waitUntil(() -> syncDone(dash));
        return dash;
    }

    /** The Downloads tab's view. */
    private View downloads(DashBoardActivity dash) {
        // Returns null until a DownloadDshboardFragment is attached and has a view.
        for (Fragment f : dash.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadDshboardFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private boolean syncDone(DashBoardActivity dash) {
        // The progress bar turning GONE is taken as the end of loading; calling this before the
        // fragment's view exists throws a NullPointerException.
        return downloads(dash).findViewById(R.id.progressbarview).getVisibility() == View.GONE;
    }

    private boolean emptyTextShown(DashBoardActivity dash) {
        return downloads(dash).findViewById(R.id.tvNoViewFavourite).getVisibility() == View.VISIBLE;
    }

    /** The downloaded-video lists on the Downloads tab's subject pages that hold rows. */
    private List<RecyclerView> downloadRows(DashBoardActivity dash) {
        // Pages without rows are left out, so an empty result means no downloaded video is listed
        // anywhere on the tab.
        return views(downloads(dash), RecyclerView.class, r -> r.getAdapter() instanceof DownloadedVideoListingAdapter && r.getAdapter().getItemCount() > 0);
    }

    private RecyclerView.ViewHolder downloadRow(DashBoardActivity dash, int videoId) {
        // Scans the non-empty lists in order and returns the first row whose video id matches. A
        // missing video ends in an AssertionError naming it, not a null result.
        for (RecyclerView list : downloadRows(dash)) {
            DownloadedVideoListingAdapter adapter = (DownloadedVideoListingAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (((VideoData) adapter.getItem(i)).getVideoId() == videoId) {
                    return holder(list, i);
                }
            }
        }
        throw new AssertionError("video " + videoId + " not on the Downloads tab");
    }

    private TabLayout tabLayout(DashBoardActivity dash, int id) {
        return (TabLayout) downloads(dash).findViewById(id);
    }

    private List<String> tabs(DashBoardActivity dash, int id) {
        // Tab titles in display order; String.valueOf turns a tab without text into "null" instead
        // of throwing.
        TabLayout tabs = tabLayout(dash, id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    @Test
    public void j29_downloadVideo() throws Exception {
        ChapterTopicListingActivity chapter = chapter("9", "4");
        tapDownload(chapter, 12);
        // Checked before host() runs: the tap alone stores the row with status 0.
        assertEquals(0, dao().findByID(12).getVideoDownloadingStatus());
        host();
        waitUntil(() -> dao().findByID(12).getVideoDownloadingStatus() == 4);

        VideoData row = dao().findByID(12);
        assertEquals(100, row.getProgress());
        assertEquals(file(12).toString(), row.getVideoLocalStorageUrl());
        // The local copy must equal, byte for byte, what the test server serves at the row's own
        // download URL.
        assertArrayEquals(fetch(row.getVideo_download_url()), Files.readAllBytes(file(12).toPath()));
        // The finished download's notice is expected under notification id 0.
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Introduction to Matrices Downloaded", done.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void j29_lowStorageIsRefusedByThePlayerAndTheChapterList() {
        // The free-space limit is set before any screen opens, so both entry points below are
        // checked with 1 MB free.
        freeSpaceMb(1);
        ChapterTopicListingActivity chapter = chapter("9", "4");
        RecyclerView list = chapter.findViewById(R.id.recyclerViewList);
        holder(list, indexOf(chapter, 12)).itemView.performClick();
        MainActivity player = next(chapter);
        // Storage permissions are granted so the refusal can only come from the space check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        player.findViewById(R.id.imgDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("You don't have sufficient storage,Please make space", snackbar(player));
        // Neither entry point writes a database row or asks for the download service to start.
        assertNull(dao().findByID(12));
        assertFalse(serviceStartPending());

        tapDownload(chapter, 12);
        assertEquals("You don't have sufficient storage,Please make space", snackbar(chapter));
        assertNull(dao().findByID(12));
        assertFalse(serviceStartPending());
    }

    @Test
    public void j30_pauseResumeAndCancel() throws Exception {
        // Transfers are held so the queued, cancelled, paused and resumed states can each be
        // observed.
        holdTasks();
        ChapterTopicListingActivity chapter = chapter("9", "4");

        tapDownload(chapter, 12);
        // A second tap on a row still queued cancels it: status -1 and, after host(), no transfer
        // task left held.
        tapDownload(chapter, 12);
        assertEquals("cancelled while queued", -1, dao().findByID(12).getVideoDownloadingStatus());
        host();
        assertTrue(tasks.isEmpty());

        // The third tap starts the download again; with its task held, the row reaches status 3
        // but no bytes move.
        tapDownload(chapter, 12);
        host();
        assertEquals(3, dao().findByID(12).getVideoDownloadingStatus());

        tapDownload(chapter, 12);
        host();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("paused", 2, dao().findByID(12).getVideoDownloadingStatus());
        assertEquals("Video Downloading stopped", ShadowToast.getTextOfLatestToast());

        // What the interrupted transfer had written before the pause stays and is appended to.
        byte[] server = fetch(dao().findByID(12).getVideo_download_url());
        file(12).getParentFile().mkdirs();
        Files.write(file(12).toPath(), Arrays.copyOf(server, 10000));

        // Tasks from earlier taps are dropped, so only the work started by the resume tap runs.
        tasks.clear();
        tapDownload(chapter, 12);
        host();
        runTasks();
        assertEquals("resumed to the end", 4, dao().findByID(12).getVideoDownloadingStatus());
        assertArrayEquals(server, Files.readAllBytes(file(12).toPath()));
    }

    @Test
    public void j31_playDownloadedVideoOffline() throws Exception {
        // downloaded() leaves video 12 stored before the dashboard opens.
        downloaded(chapter("9", "4"), 12);
        DashBoardActivity dash = downloadsTab();

        downloadRow(dash, 12).itemView.performClick();
        MainActivity player = next(dash);

        // The tapped row's VideoData reaches the player in the "videoData" extra.
        VideoData played = (VideoData) player.getIntent().getSerializableExtra("videoData");
        assertEquals(12, played.getVideoId());
        SimpleExoPlayer exo = ((SimpleExoPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // Playback must come from the stored file path.
        assertEquals(file(12).toString(), exo.getMediaSource().getUri().toString());
    }

    @Test
    public void j32_deleteDownloadedVideo() throws Exception {
        downloaded(chapter("9", "4"), 12);
        DashBoardActivity dash = downloadsTab();

        // The row's view with id name "isDownloaded" acts as the delete control.
        view(downloadRow(dash, 12), "isDownloaded").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete video?", String.valueOf(((TextView) confirm.findViewById(R.id.tv_message)).getText()));
        confirm.findViewById(R.id.btn_positive).performClick();

        // Confirming removes the file, the database row and the row on the tab.
        assertFalse(file(12).exists());
        assertNull(dao().findByID(12));
        assertTrue(downloadRows(dash).isEmpty());
    }

    @Test
    public void j32_deleteIsRefusedWhileDownloading() throws Exception {
        VideoData row = downloaded(chapter("9", "4"), 12);
        // Rewriting the stored row as status 3 at 40 percent makes the tab treat the video as
        // still downloading.
        row.setVideoDownloadingStatus(3);
        row.setProgress(40);
        dao().insertOnlySingleRecord(row);
        DashBoardActivity dash = downloadsTab();

        view(downloadRow(dash, 12), "isDownloaded").performClick();

        assertEquals("Please stop video downloading", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the file in place.
        assertTrue(file(12).exists());
    }

    @Test
    public void j33_downloadsBySemesterAndSubject_expiredPurged() throws Exception {
        ChapterTopicListingActivity matrices = chapter("9", "4");
        // Videos 12 and 13 share one chapter; 16 and 17 come from chapters of two other subjects.
        downloaded(matrices, 12);
        downloaded(matrices, 13);
        downloaded(chapter("10", "6"), 16);
        downloaded(chapter("11", "7"), 17);

        DashBoardActivity dash = downloadsTab();

        // Opening the tab purges video 13: its row and its file are both gone, while 16 is kept.
        assertNull("paid video without access is purged", dao().findByID(13));
        assertFalse(file(13).exists());
        assertTrue(file(16).exists());
        assertEquals(Arrays.asList("Semester 1", "Semester 2"), tabs(dash, R.id.tabLayoutSemister));
        assertEquals(Arrays.asList("Engineering Mathematics I", "Engineering Physics"), tabs(dash, R.id.tabLayoutSubjects));
        DownloadedVideoListingAdapter maths = (DownloadedVideoListingAdapter) downloadRows(dash).get(0).getAdapter();
        assertEquals("one row under the Matrices header", 1, maths.getItemCount());
        // The single row's header id is 4, matching the chapter argument passed to chapter() for
        // video 12.
        assertEquals(4L, maths.getHeaderId(0));

        // Picking the second semester tab refills the subject tabs once the looper runs.
        tabLayout(dash, R.id.tabLayoutSemister).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Data Structures"), tabs(dash, R.id.tabLayoutSubjects));
    }

    @Test
    public void j33_leavingBeforeTheExpiryReplyDoesNotCrash() throws Exception {
        downloaded(chapter("9", "4"), 12);
        View downloads;
        // The backend answers only once the screen is gone.
        synchronized (server) {
            // While the server object's monitor is held, the dashboard is created, its Downloads
            // view captured and the activity destroyed.
            ActivityController<DashBoardActivity> dash = Robolectric.buildActivity(DashBoardActivity.class, new Intent(app, DashBoardActivity.class)).setup();
            // Captured before destroy so its progress bar can still be watched afterwards.
            downloads = downloads(dash.get());
            dash.pause().stop().destroy();
        }
        // Passes if the reply that arrives after the screen is destroyed is handled without
        // throwing and the loading indicator still ends GONE.
        waitUntil(() -> downloads.findViewById(R.id.progressbarview).getVisibility() == View.GONE);
    }

    @Test
    public void j33_noDownloadsShowsEmptyText() {
        DashBoardActivity dash = downloadsTab();
        // With nothing downloaded the tab shows its empty-state text.
        assertTrue(emptyTextShown(dash));
    }

    @Test
    public void j67_serviceTakesTheNextQueuedVideo() throws Exception {
        // Holding tasks keeps video 12's transfer pending, so video 15 is tapped while another
        // download is active.
        holdTasks();
        tapDownload(chapter("9", "4"), 12);
        host();
        tapDownload(chapter("9", "5"), 15);
        assertEquals("waits while another downloads", 0, dao().findByID(15).getVideoDownloadingStatus());
        // No second service start is requested while a download is already in progress.
        assertFalse(serviceStartPending());

        // Running the held tasks completes video 12 and then the transfer queued for 15, and both
        // reach status 4.
        runTasks();

        assertEquals(4, dao().findByID(12).getVideoDownloadingStatus());
        assertEquals(4, dao().findByID(15).getVideoDownloadingStatus());
        assertTrue(file(15).exists());
    }

    @Test
    public void j67_failedTransferStopsTheDownload() throws Exception {
        // Points video 12's server entry at a different file name, so that video's transfer fails.
        for (JsonElement v : server.db().getAsJsonArray("videos")) {
            JsonObject video = v.getAsJsonObject();
            if (video.get("video_id").getAsInt() == 12) {
                video.addProperty("file", "video_12.bin");
            }
        }
        tapDownload(chapter("9", "4"), 12);

        host();
        // A failed transfer ends in status 2, the same value a user's stop gives.
        waitUntil(() -> dao().findByID(12).getVideoDownloadingStatus() == 2);

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.nointernetmessage)));
        // File.length() returns 0 both for an empty file and for one that does not exist, so this
        // only asserts that nothing was written under the .bin name.
        assertEquals(0, new File(app.getFilesDir(), "edutech/12.bin").length());
    }
}

/*
 * Tests the video player screen as it is reached from a chapter's topic list: playback and
 * seeking, quality switching, full screen, moving to related and next videos, notes, ratings,
 * favourites, the MCQ list, and how errors and a missing network are handled. play() opens a
 * chapter, taps a video's row and waits for the player's details to load. exo() and uri() then
 * read the ExoPlayer behind the player view. Server-side effects are read from the test server's
 * JSON store, and grantSubject adds an access entry there when a test needs a subject unlocked.
 */
package com.ralverio.edutech.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.LoadWebViewActivity;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.dialogs.MCQLIstDialog;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player screen (MainActivity), opened as the chapter's topic list opens it. */
public class PlayerTest extends AppTestBase {

    /**
     * Runs before every test: stored video rows are cleared first, then the student signs in.
     */
    @Before
    public void signIn() {
        // The Room database outlives a test in this JVM.
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).videoDataDao().videoDataDeleteAll();
        login();
    }

    @Test
    public void j21_watchVideo() {
        MainActivity player = play("9", "4", 12);
        assertEquals("Introduction to Matrices", text(player, R.id.tvVideoTitle));
        assertTrue(text(player, R.id.txtvDescription).startsWith("What a matrix is"));
        assertEquals("2 Views", text(player, R.id.tvViewCount));
        // Three related videos are listed, the playing one included.
        assertEquals(3, ((RecyclerView) player.findViewById(R.id.recytClerView)).getAdapter().getItemCount());

        SimpleExoPlayer exo = exo(player);
        // The player is ready and playing once the details load; btnPlay turns play-when-ready off
        // and back on.
        assertEquals(ExoPlayer.STATE_READY, exo.getPlaybackState());
        assertTrue(exo.getPlayWhenReady());
        click(player, R.id.btnPlay);
        assertFalse(exo.getPlayWhenReady());
        click(player, R.id.btnPlay);
        assertTrue(exo.getPlayWhenReady());

        // Seeking to second 90 gives 90000 ms. Each fast-forward adds 10 s, giving 100000, and
        // each rewind takes 10 s off, so two give 80000; prev returns to 0.
        userSeek(player, 90);
        assertEquals(90000, exo.getCurrentPosition());
        click(player, R.id.ffwd);
        assertEquals(100000, exo.getCurrentPosition());
        click(player, R.id.rew);
        click(player, R.id.rew);
        assertEquals(80000, exo.getCurrentPosition());
        click(player, R.id.prev);
        assertEquals(0, exo.getCurrentPosition());
    }

    @Test
    public void j22_changeQuality() {
        MainActivity player = play("9", "4", 12);
        // The student's preferred 480p is chosen from the details.
        assertTrue(uri(player).endsWith("video_12_480p.mp4"));
        userSeek(player, 90);
        // One second of looper time lets the seek settle before the quality changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AppCompatSpinner quality = player.findViewById(R.id.spnrQualityList);
        // Item 2 of the quality list is 720p; choosing it loads the 720p file at the same 90000 ms
        // position.
        assertEquals("720p", quality.getAdapter().getItem(2));
        quality.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(uri(player).endsWith("video_12_720p.mp4"));
        assertEquals(90000, exo(player).getCurrentPosition());
        assertEquals(ExoPlayer.STATE_READY, exo(player).getPlaybackState());
    }

    @Test
    public void j23_fullScreenAndBack() {
        MainActivity player = play("9", "4", 12);
        click(player, R.id.imgFullscreen);
        // Full screen switches to landscape and hides the lower layout. The first back press
        // undoes both without finishing; only the second closes the screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.findViewById(R.id.mainBottomLayout).getVisibility());

        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.mainBottomLayout).getVisibility());
        assertFalse(player.isFinishing());

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void j24_relatedAndNextVideo() {
        // Granting subject 9 unlocks the related videos; without it, tapping one shows the
        // subscription prompt instead.
        grantSubject("9");
        MainActivity player = play("9", "4", 12);
        RecyclerView related = player.findViewById(R.id.recytClerView);
        // The row of the video already playing is not clickable.
        assertFalse("the playing video", row(related, 0).isClickable());

        row(related, 1).performClick();
        // Opening a related video finishes this player and starts a new one for it.
        assertTrue(player.isFinishing());
        MainActivity second = next(player);
        waitUntil(() -> "Rank of a Matrix".equals(text(second, R.id.tvVideoTitle)) && loaded(second));
        // One second of looper time lets the second player settle before next is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // "next" seeks to the end; the looping source starts over and the screen moves on.
        click(second, R.id.next);
        assertTrue(second.isFinishing());
        VideoData following = (VideoData) shadowOf(second).getNextStartedActivity().getSerializableExtra("videoData");
        // The screen started by next carries video 14.
        assertEquals(14, following.getVideoId());
    }

    @Test
    public void j25_addAndEditNote() {
        MainActivity player = play("9", "4", 12);
        click(player, R.id.imgAddNotes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_rate)).setText("Revise the order of a matrix ");
        // The trailing space is trimmed: both the screen and the server show the note without it.
        dialog.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "Revise the order of a matrix".equals(text(player, R.id.txtvNotes)));
        assertEquals("Revise the order of a matrix", storedNote());
        // A color filter on the notes icon marks that a note exists.
        assertNotNull(((ImageView) player.findViewById(R.id.imgAddNotes)).getColorFilter());

        // Tapping the shown note reopens the dialog filled with the saved text.
        click(player, R.id.txtvNotes);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText input = edit.findViewById(R.id.input_rate);
        assertEquals("Revise the order of a matrix", input.getText().toString());
        input.setText("Order is rows x columns");
        edit.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "Order is rows x columns".equals(text(player, R.id.txtvNotes)));
        // storedNote reads the first stored note, so the edit does not leave the old text in first
        // place.
        assertEquals("Order is rows x columns", storedNote());
    }

    @Test
    public void j26_rateVideo() {
        MainActivity player = play("9", "4", 12);
        click(player, R.id.imgRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the fourth star sets the rate icon to rate_4 and records rating 4 on the
        // server.
        dialog.findViewById(R.id.imgRate4).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        ImageView rate = player.findViewById(R.id.imgRate);
        waitUntil(() -> shadowOf(rate.getDrawable()).getCreatedFromResId() == R.drawable.rate_4);
        assertEquals(4, server.db().getAsJsonArray("ratings").get(0).getAsJsonObject().get("rating").getAsInt());
    }

    @Test
    public void j27_favouriteAndUnfavourite() {
        ChapterTopicListingActivity chapter = chapter("9", "4");
        // The heart is found by its view id name inside the row of video 12.
        View heart = view(holder(chapter.findViewById(R.id.recyclerViewList), indexOf(chapter, 12)), "imgAddToFav");
        assertTrue("seeded as a favourite", favourite(12));

        heart.performClick();
        // Waits for both sides: the server no longer lists the favourite and the chapter's own
        // list shows isFavourite 0.
        waitUntil(() -> !favourite(12) && chapter.chapterDataArrayList.get(indexOf(chapter, 12)).getIsFavourite() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is fetched again after the looper runs, so the drawable is read from the row
        // as rebound.
        heart = view(holder(chapter.findViewById(R.id.recyclerViewList), indexOf(chapter, 12)), "imgAddToFav");
        assertEquals(R.drawable.ic_favourite_unselected, shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId());

        // A second tap adds the favourite back on the server.
        heart.performClick();
        waitUntil(() -> favourite(12));
    }

    @Test
    public void j56_openMcqTest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class);
        intent.putExtra("pageNo", 3);
        DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView more = dash.findViewById(R.id.nav_view_more);
        assertTrue(more.getMenu().findItem(R.id.navigation_mcq).isVisible());
        // The MCQ entry's menu action runs directly and opens the MCQ list dialog.
        more.getMenu().performIdentifierAction(R.id.navigation_mcq, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MCQLIstDialog);
        ListView list = dialog.findViewById(R.id.mcqListView);
        assertEquals("Matrices Quiz", list.getAdapter().getItem(0));
        // Picking the first quiz starts the web view screen with that quiz's mcq.php URL and its
        // title.
        list.performItemClick(null, 0, 0);

        Intent started = shadowOf(dash).getNextStartedActivity();
        assertEquals(LoadWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("urlPath").endsWith("/apis/mcq.php?mcq_id=1"));
        assertEquals("Matrices Quiz", started.getStringExtra("title"));
    }

    @Test
    public void j21_playerErrorClosesTheScreen() {
        // A row marked downloaded whose file is gone: the player fails on the local file.
        ChapterTopicListingActivity chapter = chapter("9", "4");
        VideoData video = chapter.chapterDataArrayList.get(indexOf(chapter, 12));
        video.setVideoDownloadingStatus(4);
        video.setProgress(100);
        // Saved through the DAO, so the player looks for a local file that was never written.
        AppDatabase.getAppDatabase(chapter).videoDataDao().insertOnlySingleRecord(video);
        row(chapter.findViewById(R.id.recyclerViewList), indexOf(chapter, 12)).performClick();
        MainActivity player = next(chapter);
        waitUntil(player::isFinishing);
        // The toast carries the exception text, which starts with its class name, and the player
        // closes.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"));
    }

    @Test
    public void j24_lockedRelatedVideoAsksToSubscribe() {
        MainActivity player = play("9", "4", 12);
        // With no access granted, tapping a related video shows the subscription prompt and keeps
        // the player open.
        row(player.findViewById(R.id.recytClerView), 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubscriptionInfoDialog);
        assertFalse(player.isFinishing());
    }

    @Test
    public void j26_rateNeedsNetwork() {
        MainActivity player = play("9", "4", 12);
        ConnectivityManager cm = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping rate shows the no-internet toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(player, R.id.imgRate);
        assertEquals(player.getString(R.string.nointernetmessage), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Taps the video's row in its chapter's topic list and waits for the player's details. */
    private MainActivity play(String subjectId, String chapterId, int videoId) {
        ChapterTopicListingActivity chapter = chapter(subjectId, chapterId);
        row(chapter.findViewById(R.id.recyclerViewList), indexOf(chapter, videoId)).performClick();
        MainActivity player = next(chapter);
        // Returns only once loaded() reports that the details request has finished.
        waitUntil(() -> loaded(player));
        return player;
    }

    private boolean loaded(MainActivity player) {
        // The API progress bar turning GONE is taken as the details having loaded.
        return player.findViewById(R.id.progressbarviewApi).getVisibility() == View.GONE;
    }

    private View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** Drags the seek bar to the given second, as a person does. */
    private void userSeek(MainActivity player, int second) {
        SeekBar bar = player.findViewById(R.id.mediacontroller_progress);
        // Calls the seek bar's listener directly with fromUser true, as a drag would. The bar
        // counts seconds, so 90 gives 90000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, second, true);
    }

    private SimpleExoPlayer exo(MainActivity player) {
        // Drains the main looper first so pending player work lands before the player is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((SimpleExoPlayerView) player.findViewById(R.id.player_view)).getPlayer();
    }

    private String uri(MainActivity player) {
        // String.valueOf turns a null media source URI into "null" rather than throwing.
        return String.valueOf(exo(player).getMediaSource().getUri());
    }

    private String storedNote() {
        JsonElement note = server.db().getAsJsonArray("video_notes").get(0);
        return note.getAsJsonObject().get("notes").getAsString();
    }

    private boolean favourite(int videoId) {
        // Scans every favourite entry for the video id.
        for (JsonElement f : server.db().getAsJsonArray("favourites")) {
            if (f.getAsJsonObject().get("video_id").getAsInt() == videoId) {
                return true;
            }
        }
        return false;
    }

    private void grantSubject(String subjectId) {
        // Adds to the server store an access entry for student "7" on the given subject, under
        // package "2" with a fixed expiry.
        JsonObject access = new JsonObject();
        access.addProperty("student_id", "7");
        access.addProperty("subject_id", subjectId);
        access.addProperty("package_id", "2");
        access.addProperty("expiry", "2030-06-30");
        server.db().getAsJsonArray("access").add(access);
    }
}

/*
 * Walks a student from a dashboard subject card into its chapter list, then into a chapter's video
 * topics and notes, and checks the subscription gate on paid videos. The helpers build on each
 * other: openSubject opens the dashboard, waits for three subject cards and taps one by its title,
 * and openChapter adds a chapter tap and waits until every video row is laid out. Tests then tap
 * rows by title and read the intent the screen starts next, checking its target class and extras.
 * The wide screen qualifier lets the whole row of subject cards be laid out at once.
 */
package com.ralverio.edutech.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.NewChanges.Payments.PaymentSubjectSelectionActivity;
import com.ralverio.edutech.activities.Phase3.ChapterListingActivity;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.fragments.GetChapterListFragment;
import com.ralverio.edutech.fragments.chapterTopic.ChapterTopicNotesFragment;
import com.ralverio.edutech.fragments.chapterTopic.ChapterTopicVideosFragment;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a dashboard subject to its chapters, a chapter's topics and notes, and the content gate.
 * The screen is wide enough for the whole row of subject cards.
 */
@Config(qualifiers = "w1024dp-h1400dp")
public class BrowsingJobsTest extends DashboardTestBase {

    /** Taps a subject card on the dashboard and waits for the chapter list of that subject. */
    private ChapterListingActivity openSubject(String subjectName) {
        DashBoardActivity dash = openDashboard();
        RecyclerView subjects = home(dash).findViewById(R.id.recyclerSubject);
        // Exactly three subject cards are expected; row searches scan laid-out children, so all of
        // them must be attached before the tap by title.
        waitFor(() -> subjects.getChildCount() == 3);
        row(subjects, R.id.tvTitle, subjectName).performClick();
        return next(dash);
    }

    private RecyclerView chapters(ChapterListingActivity listing) {
        RecyclerView list = fragment(listing, GetChapterListFragment.class).getView().findViewById(R.id.recyclerView);
        // The list counts as ready only when every adapter item has a laid-out child, since row
        // lookups scan children rather than adapter items.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** Taps a chapter and waits for its topics and notes. */
    private ChapterTopicListingActivity openChapter(String subjectName, String chapterTitle) {
        ChapterListingActivity listing = openSubject(subjectName);
        row(chapters(listing), R.id.tvTitle, chapterTitle).performClick();
        ChapterTopicListingActivity topics = nextLaidOut(listing);
        RecyclerView videos = videos(topics);
        // The video list must be non-empty and fully laid out before a caller taps a row by its
        // title.
        waitFor(() -> videos.getAdapter() != null && videos.getChildCount() > 0
                && videos.getChildCount() == videos.getAdapter().getItemCount());
        return topics;
    }

    private RecyclerView videos(ChapterTopicListingActivity topics) {
        return fragment(topics, ChapterTopicVideosFragment.class).getView().findViewById(R.id.recyclerViewList);
    }

    @Test
    public void j17_subjectShowsItsChapters() {
        ChapterListingActivity listing = openSubject("Engineering Mathematics I");

        RecyclerView list = chapters(listing);

        assertEquals(Arrays.asList("Matrices", "Differential Calculus"), rowTexts(list, R.id.tvTitle));
        // The student has opened one of the three Matrices videos.
        assertEquals("1/3", ((TextView) row(list, R.id.tvTitle, "Matrices").findViewById(R.id.tvVideoCount)).getText().toString());
        // The selected subject tab must be the subject whose card was tapped.
        TabLayout subjectTabs = listing.findViewById(R.id.tabLayoutSubjects);
        assertEquals("Engineering Mathematics I", subjectTabs.getTabAt(subjectTabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void j18_chapterTopicsAndNotesWithTheContentGate() {
        ChapterTopicListingActivity topics = openChapter("Engineering Mathematics I", "Matrices");
        RecyclerView videos = videos(topics);
        assertEquals(Arrays.asList("Introduction to Matrices", "Rank of a Matrix", "Eigen Values and Eigen Vectors"), rowTexts(videos, R.id.tvTitle));
        RecyclerView notes = fragment(topics, ChapterTopicNotesFragment.class).getView().findViewById(R.id.recyclerView);
        // Notes load apart from the videos, so their two rows are waited for on their own.
        waitFor(() -> notes.getChildCount() == 2);
        assertEquals(Arrays.asList("Matrices - Summary Notes", "Matrices - Solved Problems"), rowTexts(notes, R.id.tvTitle));

        // A paid video that was not bought asks to subscribe; the dialog leads to the packages.
        row(videos, R.id.tvTitle, "Rank of a Matrix").performClick();
        // The latest dialog must be a SubscriptionInfoDialog, and the package screen it starts
        // must get semesterName set to Semester 1.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubscriptionInfoDialog);
        dialog.findViewById(R.id.btnSubscribe).performClick();
        Intent packages = shadowOf(topics).getNextStartedActivity();
        assertEquals(PaymentSubjectSelectionActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("Semester 1", packages.getStringExtra("semesterName"));

        // A free video plays.
        row(videos, R.id.tvTitle, "Introduction to Matrices").performClick();
        // The player gets the whole VideoData as a serializable extra, and id 12 must be the one
        // for Introduction to Matrices.
        Intent player = shadowOf(topics).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(12, ((VideoData) player.getSerializableExtra("videoData")).getVideoId());
    }

    @Test
    public void gate_boughtPaidVideoPlays() {
        // In this chapter the student owns the paid video, so tapping it starts the player with
        // video id 16 and shows no gate.
        ChapterTopicListingActivity topics = openChapter("Engineering Physics", "Wave Optics");

        row(videos(topics), R.id.tvTitle, "Interference of Light").performClick();

        Intent player = shadowOf(topics).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(16, ((VideoData) player.getSerializableExtra("videoData")).getVideoId());
    }
}

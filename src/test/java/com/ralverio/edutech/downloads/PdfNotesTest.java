/*
 * Tests of PDF notes and question-paper downloads. Each screen is opened with open(), which waits
 * for its first load, and the list on the pager's first page is taken from that page's fragment.
 * Downloads go through the system DownloadManager, whose Robolectric shadow records each request.
 * requests() reads those records back so a test can check the URL, the destination path and how
 * many were queued. Some tests also check the SQLite record a download leaves, through
 * SqliteDbAdapter, and one writes the file itself to act as a finished transfer.
 */
package com.ralverio.edutech.downloads;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.PDFNotesListingActivity;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.activities.QuestionPaperListingActivity;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;
import com.ralverio.edutech.fragments.GetQuestionPaperListFragment;
import com.ralverio.edutech.fragments.PDFNotesListFragment;
import com.ralverio.edutech.fragments.chapterTopic.ChapterTopicNotesFragment;
import com.ralverio.edutech.recyclerView.notes.NotesListingAdapter;
import com.ralverio.edutech.utils.SqliteDbAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PDF notes and question papers: J41-J44. */
public class PdfNotesTest extends DownloadsTestBase {

    /**
     * The first load counts as done once the progress view is GONE, so lists can be read right
     * after this returns.
     */
    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
        waitUntil(() -> activity.findViewById(R.id.progressbarview).getVisibility() == View.GONE);
        return activity;
    }

    /** The list of the first page (first subject) of the pager, which hosts fragments of the given type. */
    private RecyclerView firstPage(FragmentActivity activity, Class<? extends Fragment> page, int listId) {
        // Takes the fragment of the given page class and returns its list with the given id.
        return fragment(activity, page).getView().findViewById(listId);
    }

    /** The requests handed to the host's DownloadManager. */
    private List<DownloadManager.Request> requests(Activity activity) {
        // The shadow stores requests by id, so ids are probed from 0 until getRequestCount()
        // requests have been found, with at most 100 probes so a gap in the ids cannot loop
        // forever. For example, with a count of 2 and requests at ids 0 and 1, the loop ends after
        // id 1.
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        List<DownloadManager.Request> out = new ArrayList<>();
        for (long id = 0; out.size() < dm.getRequestCount() && id < 100; id++) {
            if (dm.getRequest(id) != null) {
                out.add(dm.getRequest(id));
            }
        }
        return out;
    }

    /**
     * The test server serves the PDFs under /media/.
     */
    private String media(String file) {
        return server.baseUrl() + "/media/" + file;
    }

    @Test
    public void j41_downloadPdfNotes() {
        PDFNotesListingActivity screen = open(PDFNotesListingActivity.class);
        assertEquals("Notes", String.valueOf(((TextView) screen.findViewById(R.id.toolbarTitle)).getText()));
        RecyclerView chapters = firstPage(screen, PDFNotesListFragment.class, R.id.recyclerViewList);
        assertEquals("Matrices", String.valueOf(((TextView) view(holder(chapters, 0), "tvChapterName")).getText()));

        // Expanding the chapter row binds its nested list of notes.
        view(holder(chapters, 0), "expandableView").performClick();
        RecyclerView notes = (RecyclerView) view(holder(chapters, 0), "recyclerView");
        NotesListingAdapter.MyViewHolder note = (NotesListingAdapter.MyViewHolder) holder(notes, 0);
        // In this adapter imgAddToFav is the download control of a note.
        note.imgAddToFav.performClick();

        List<DownloadManager.Request> requests = requests(screen);
        assertEquals(1, requests.size());
        assertEquals(media("notes_matrices.pdf"), shadowOf(requests.get(0)).getUri().toString());
        // Notes are saved under Notes/, then stream, branch, semester, subject and chapter
        // folders, with the note title as the file name.
        assertTrue(shadowOf(requests.get(0)).getDestination().getPath()
                .endsWith("/Notes/Engineering/Computer Engineering/Semester 1/Engineering Mathematics I/Matrices/Matrices - Summary Notes.pdf"));
        // The download is recorded in SQLite under the ids 5, 1, 9, the title and chapter 4.
        assertFalse(new SqliteDbAdapter(app).getDataNotes("5", "1", "9", "Matrices - Summary Notes", "4").isEmpty());
        // The control is disabled once its download has been queued.
        assertFalse(note.imgAddToFav.isEnabled());
    }

    @Test
    public void j42_downloadedNotesCannotBeReopenedFromTheList() {
        // A note downloaded earlier (J41) is recorded in Notes_Tbl.
        new SqliteDbAdapter(app).insertDataNotes("5", "Computer Engineering", "1", "Engineering", "9", "Engineering Mathematics I",
                "4", "Matrices", "1", "Semester 1", "Matrices - Summary Notes", media("notes_matrices.pdf"),
                "Notes/Engineering/Computer Engineering/Semester 1/Engineering Mathematics I/Matrices");
        PDFNotesListingActivity screen = open(PDFNotesListingActivity.class);
        RecyclerView chapters = firstPage(screen, PDFNotesListFragment.class, R.id.recyclerViewList);
        view(holder(chapters, 0), "expandableView").performClick();
        RecyclerView notes = (RecyclerView) view(holder(chapters, 0), "recyclerView");
        ImageView button = ((NotesListingAdapter.MyViewHolder) holder(notes, 0)).imgAddToFav;

        // Shown as downloaded, and the button is disabled: the "already downloaded → open" branch
        // behind it cannot be reached by a tap.
        assertEquals(R.drawable.ic_video_details_downloaded, shadowOf(button.getDrawable()).getCreatedFromResId());
        // A disabled button ignores performClick, so this state can only be checked through its
        // drawable and enabled flag.
        assertFalse(button.isEnabled());
    }

    @Test
    public void j43_chapterNotesFromAChapter() {
        // Opens chapter 4 of subject 9 in the topic listing and takes its notes page.
        ChapterTopicListingActivity chapter = chapter("9", "4");
        RecyclerView notes = firstPage(chapter, ChapterTopicNotesFragment.class, R.id.recyclerView);
        // The notes list gets its adapter only after its data arrives.
        waitUntil(() -> notes.getAdapter() != null);
        RecyclerView.ViewHolder row = holder(notes, 0);
        assertEquals("Matrices - Summary Notes", String.valueOf(((TextView) view(row, "tvTitle")).getText()));

        // Here the row itself starts the download, not a separate button.
        row.itemView.performClick();

        List<DownloadManager.Request> requests = requests(chapter);
        assertEquals(media("notes_matrices.pdf"), shadowOf(requests.get(0)).getUri().toString());
        assertTrue(shadowOf(requests.get(0)).getDestination().getPath()
                .endsWith("/QuestionPaper/Engineering/Computer Engineering/Semester 1/Engineering Mathematics I/Matrices - Summary Notes.pdf"));
        assertFalse(new SqliteDbAdapter(app).getData("5", "1", "9", "Matrices - Summary Notes", "4").isEmpty());
    }

    @Test
    public void j44_questionPapers() throws Exception {
        QuestionPaperListingActivity screen = open(QuestionPaperListingActivity.class);
        assertEquals("Question Paper", String.valueOf(((TextView) screen.findViewById(R.id.toolbarTitle)).getText()));
        RecyclerView papers = firstPage(screen, GetQuestionPaperListFragment.class, R.id.recyclerViewList);
        // Row 1 is a locked paper and row 0 a free one.
        assertEquals("Mathematics I - December 2024", String.valueOf(((TextView) view(holder(papers, 1), "tvTitle")).getText()));

        holder(papers, 1).itemView.performClick();
        // A locked paper shows the subscription dialog and queues no download.
        assertTrue("locked paper", ShadowDialog.getLatestDialog() instanceof SubscriptionInfoDialog);
        assertTrue(requests(screen).isEmpty());

        holder(papers, 0).itemView.performClick();
        List<DownloadManager.Request> requests = requests(screen);
        assertEquals(media("qp_maths_may_2024.pdf"), shadowOf(requests.get(0)).getUri().toString());

        // The host's DownloadManager completes the transfer.
        File pdf = new File(shadowOf(requests.get(0)).getDestination().getPath());
        // The destination's folders may not exist yet, so they are created before the file is
        // written.
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), fetch(media("qp_maths_may_2024.pdf")));

        // With the file on disk, a second tap opens it in a viewer through ACTION_VIEW on that
        // path and queues nothing new, so the count stays at 1.
        holder(papers, 0).itemView.performClick();
        assertTrue(ShadowToast.showedToast("Question paper already downloaded."));
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(pdf.getPath(), viewer.getData().getPath());
        assertEquals(1, requests(screen).size());
    }

    @Test
    public void j44_failedPaperDownloadIsQueuedAgain() {
        QuestionPaperListingActivity screen = open(QuestionPaperListingActivity.class);
        RecyclerView papers = firstPage(screen, GetQuestionPaperListFragment.class, R.id.recyclerViewList);
        holder(papers, 0).itemView.performClick();
        DownloadManager.Request first = requests(screen).get(0);

        // While the earlier request is still running, a tap only warns the student and queues
        // nothing.
        shadowOf(first).setStatus(DownloadManager.STATUS_RUNNING);
        holder(papers, 0).itemView.performClick();
        assertEquals("File not downloaded yet. Please wait!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests(screen).size());

        shadowOf(first).setStatus(DownloadManager.STATUS_FAILED);
        // After the earlier request has failed, a tap queues the same URL again as a second
        // request.
        holder(papers, 0).itemView.performClick();
        List<DownloadManager.Request> requests = requests(screen);
        assertEquals(2, requests.size());
        assertEquals(media("qp_maths_may_2024.pdf"), shadowOf(requests.get(1)).getUri().toString());
    }
}

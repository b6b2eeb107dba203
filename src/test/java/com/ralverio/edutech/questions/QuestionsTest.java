/*
 * Exercises the question-and-answer screens of a video under Robolectric: the list, asking,
 * replying, deleting, searching and full-screen images, checking both the views and the server's
 * stored questions and comments. Tests first seed extra state with addQuestions, addReplies or
 * storedQuestion, then open the list through openQuestions, which logs in and builds the list
 * screen from a reduced VideoData. Child screens are obtained with next or built from captured
 * intents, and returnResult carries each finished child's result back to its parent. A parent
 * therefore sees a child's outcome only when, and in the order, the test hands it over.
 */
package com.ralverio.edutech.questions;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.AddCommentOnQuestionActivity;
import com.ralverio.edutech.activities.AskQuestionActivity;
import com.ralverio.edutech.activities.GetSuggestionQuestionsActivity;
import com.ralverio.edutech.activities.GetVideoQuestionsActivity;
import com.ralverio.edutech.activities.GetVideoQuestionsDetailsActivity;
import com.ralverio.edutech.activities.ImageViewActivity;
import com.ralverio.edutech.activities.Phase3.SearchQuestionsActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Questions and answers on a video (chat_on_doubt.php): J34-J40 and the rules they rest on. */
public class QuestionsTest extends AppTestBase {

    // ---- helpers ----

    /** The video as the player holds it (get_video_details DATA), reduced to what these screens read. */
    private VideoData video(int index) {
        // Only video_id and video_name are copied, so the other VideoData fields keep Gson's
        // defaults.
        JsonObject v = server.db().getAsJsonArray("videos").get(index).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("video_id", v.get("video_id"));
        data.add("video_name", v.get("video_name"));
        return new Gson().fromJson(data, VideoData.class);
    }

    /** Logs in and opens the question list as the player's "View questions" button does. */
    private GetVideoQuestionsActivity openQuestions() {
        return openQuestions(0);
    }

    private GetVideoQuestionsActivity openQuestions(int videoIndex) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetVideoQuestionsActivity.class);
        intent.putExtra("data", video(videoIndex));
        GetVideoQuestionsActivity list = Robolectric.buildActivity(GetVideoQuestionsActivity.class, intent).setup().get();
        // The wait ends on either outcome, rows or the empty-list message, so a video with no
        // questions does not hang the helper.
        waitFor(() -> rows(list) > 0 || list.findViewById(R.id.tvErrorMessage).getVisibility() == View.VISIBLE);
        return list;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static int rows(Activity screen) {
        // Counts adapter items, not laid-out children, so rows beyond the visible area are
        // included.
        return list(screen).getAdapter().getItemCount();
    }

    /** Row view at an adapter position, laid out. */
    private View row(RecyclerView list, int position) {
        // A holder exists only after the list has laid out that position, so waitFor retries until
        // the list binds it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Returns the result the finished child set to the activity that started it. */
    private void returnResult(Activity parent, Activity child) {
        assertTrue("child not finished", child.isFinishing());
        // The child's start intent is passed as the original request; the 20 ms idle lets
        // main-thread work queued by the result run before the test reads views.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Drags the list down past the refresh distance, as a finger pulling to refresh. */
    private void pullToRefresh(Activity screen) {
        SwipeRefreshLayout layout = screen.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout only starts a refresh when its list is at the top, so the drag waits
        // until the list can no longer scroll up.
        waitFor(() -> !layout.canChildScrollUp());
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2F;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Ten moves of 60 px carry the finger from y 10 to y 610, a 600 px drag over 120 ms,
        // before the release.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        // Releasing past the distance starts the spinner's move into place, a view animation that
        // ends on a drawn frame; frames are not drawn here, so its end is reported as a frame would.
        assertTrue(layout.isRefreshing());
        // The spinner is whichever of the first two children is not the RecyclerView; getMethod
        // finds only public methods, and any reflection failure fails the test as an
        // AssertionError.
        View spinner = layout.getChildAt(0) instanceof RecyclerView ? layout.getChildAt(1) : layout.getChildAt(0);
        try {
            java.lang.reflect.Method end = spinner.getClass().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the toolbar's up arrow. */
    private void navigateUp(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Every ImageButton child is clicked; the navigation button is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Taps the attach control, picks "Gallery" in its list and delivers the photos as the system
     * chooser's result, through the picker screen the app starts.
     */
    private void pickFromGallery(ParentActivity screen, File... photos) {
        click(screen, R.id.captureImages);
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue("image options shown", options != null && options.isShowing());
        ListView items = ((androidx.appcompat.app.AlertDialog) options).getListView();
        // Item 0 of the options list is the gallery; performItemClick with a freshly made row view
        // triggers the same item callback a tap would.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent pickIntent = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        ParentActivity.PickImagesActivity picker = Robolectric.buildActivity(ParentActivity.PickImagesActivity.class, pickIntent).setup().get();
        Intent chooser = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        // All photos go in one ClipData, created from the first and extended with the rest, so
        // photos must hold at least one file or photos[0] throws.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        }
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        Shadows.shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, chosen);
        // The picker's result goes on to the screen only after the picker has handled the result
        // it received.
        returnResult(screen, picker);
    }

    private static int attached(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // No adapter yet means nothing has been attached.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Opens the question at the given list position as a tap on its row does. */
    private GetVideoQuestionsDetailsActivity openQuestion(Activity screen, int position) {
        row(list(screen), position).performClick();
        GetVideoQuestionsDetailsActivity details = next(screen);
        // Together, a hidden progress view and a shown reply count mark the end of the details
        // load.
        waitFor(() -> details.findViewById(R.id.progressbarview).getVisibility() != View.VISIBLE
                && details.findViewById(R.id.tvCommentCount).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The stored question with the given id. */
    private JsonObject storedQuestion(String id) {
        // Linear scan comparing question_id as a string; returns null when nothing matches, which
        // the delete test uses to prove removal.
        for (JsonElement e : server.db().getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("question_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Replies by the teacher to seed question 1, added to the stored state. */
    private void addReplies(int count) {
        JsonArray comments = server.db().getAsJsonArray("comments");
        for (int i = 0; i < count; i++) {
            // Each reply copies the first stored comment, so at least one comment must exist;
            // addReplies(6) adds ids 100 to 105 with minutes 0 to 5.
            JsonObject c = comments.get(0).getAsJsonObject().deepCopy();
            c.addProperty("comment_id", String.valueOf(100 + i));
            c.addProperty("comment", "More on this, part " + (i + 1));
            c.addProperty("date", "2026-12-01 11:0" + i + ":00");
            comments.add(c);
        }
    }

    /** Approved questions by the other seed student, added to the stored state. */
    private JsonObject addQuestions(int count) {
        JsonArray questions = server.db().getAsJsonArray("questions");
        JsonObject q = null;
        for (int i = 0; i < count; i++) {
            q = new JsonObject();
            // Ids are 100 plus the array size at that moment, so with the two seed questions the
            // first added gets "102", the next "103"; dates step by one day per added question.
            q.addProperty("question_id", String.valueOf(100 + questions.size()));
            q.addProperty("video_id", 12);
            q.addProperty("student_id", "8");
            q.addProperty("question", "Extra question " + questions.size());
            q.addProperty("date", String.format("2026-11-%02d 10:00:00", i + 1));
            q.addProperty("is_approved", "1");
            q.addProperty("is_anonymous", "0");
            q.add("images", new JsonArray());
            questions.add(q);
        }
        // Returns the last question added, or null when count is 0.
        return q;
    }

    // ---- jobs ----

    @Test
    public void j34_viewQuestionsOnVideo() {
        // Two seed questions plus twelve added make 14; the first page shows 10, and scrolling to
        // the bottom loads the remaining 4.
        addQuestions(12);
        GetVideoQuestionsActivity screen = openQuestions();
        assertEquals(10, rows(screen));
        View first = row(list(screen), 0);
        assertEquals("How do we find the transpose of a matrix?", text(first, R.id.tvTitle));
        assertEquals("New Student", text(first, R.id.tvUserName));
        assertTrue(text(first, R.id.tvDate).startsWith("Posted on "));
        assertEquals("0 Reply", text(first, R.id.tvTotlaReply));

        list(screen).scrollBy(0, 100000);
        waitFor(() -> rows(screen) == 14);

        // a question asked meanwhile shows at the top after pulling the list down from its top
        JsonObject newest = addQuestions(1);
        // The later date makes this the newest question; the refresh starts again from the first
        // page, so the count goes back to 10 with it at the top.
        newest.addProperty("date", "2026-12-31 10:00:00");
        // Returning to the top first lets the pull gesture reach the refresh.
        list(screen).scrollToPosition(0);
        pullToRefresh(screen);
        waitFor(() -> rows(screen) == 10);
        assertEquals(newest.get("question").getAsString(), text(row(list(screen), 0), R.id.tvTitle));
    }

    @Test
    public void j35_attachPhotoTakenWithTheCamera() throws Exception {
        GetVideoQuestionsActivity screen = openQuestions();
        click(screen, R.id.btnAskQuestion);
        AskQuestionActivity ask = next(screen);
        Shadows.shadowOf(ask.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(ask, R.id.captureImages);
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the options list is the camera; the chooser that starts carries the camera
        // intent under EXTRA_INTENT.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Intent chooser = Shadows.shadowOf(ask).getNextStartedActivityForResult().intent;
        Intent camera = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        // The camera app writes the photo through the Uri that it was handed.
        try (OutputStream out = ask.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(photo("shot.jpg", 64, 48).toPath()));
        }
        // No data intent comes back because the photo is already at the output Uri; its arrival
        // shows as one attached image.
        Shadows.shadowOf(ask).receiveResult(chooser, Activity.RESULT_OK, null);
        waitFor(() -> attached(ask) == 1);
    }

    @Test
    public void j35_askQuestionWithImage() throws Exception {
        GetVideoQuestionsActivity screen = openQuestions();
        click(screen, R.id.btnAskQuestion);
        AskQuestionActivity ask = next(screen);

        // An empty question is refused before any screen opens.
        click(ask, R.id.btnSubmit);
        assertEquals("Enter Question", dialogMessage());

        pickFromGallery(ask, photo("board.jpg", 64, 48));
        waitFor(() -> attached(ask) == 1);
        // One image is already attached, so five more would make six against a limit of five; the
        // whole batch is refused and the count stays 1.
        pickFromGallery(ask, photo("p1.jpg", 64, 48), photo("p2.jpg", 64, 48), photo("p3.jpg", 64, 48), photo("p4.jpg", 64, 48), photo("p5.jpg", 64, 48));
        assertEquals("You can upload Max 5", dialogMessage());
        assertEquals(1, attached(ask));

        String question = "Is the transpose of a symmetric matrix the same matrix?";
        type(ask, R.id.edtQuestion, question);
        click(ask, R.id.btnSubmit);
        // Submitting first opens a list of similar questions, where the seeded transpose question
        // matches the typed text.
        GetSuggestionQuestionsActivity suggestions = next(ask);
        waitFor(() -> rows(suggestions) > 0);
        assertEquals("How do we find the transpose of a matrix?", text(row(list(suggestions), 0), R.id.tvTitle));

        // Posting from the suggestion screen finishes it with RESULT_OK; results are then passed
        // back in order, suggestions to ask and ask to list.
        click(suggestions, R.id.btnSubmit);
        waitFor(() -> "Your Question Successfully Posted".equals(dialogMessage()));
        clickDialogPositive();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(suggestions).getResultCode());
        returnResult(ask, suggestions);
        returnResult(screen, ask);

        // The list reloads with the two seed questions plus the new one at the top; stored index 2
        // is the new entry, with student_id "7" and one image.
        waitFor(() -> rows(screen) == 3);
        assertEquals(question, text(row(list(screen), 0), R.id.tvTitle));
        JsonObject stored = server.db().getAsJsonArray("questions").get(2).getAsJsonObject();
        assertEquals(question, stored.get("question").getAsString());
        assertEquals("7", stored.get("student_id").getAsString());
        assertEquals(1, stored.getAsJsonArray("images").size());
    }

    @Test
    public void j36_questionAndReplies() {
        // With page_size 5, the six added replies plus the one seed reply give a count of 7, but
        // only five rows come in the first page.
        server.db().getAsJsonObject("settings").addProperty("page_size", 5);
        addReplies(6);
        GetVideoQuestionsActivity screen = openQuestions();
        GetVideoQuestionsDetailsActivity details = openQuestion(screen, 1);

        assertEquals("What is the difference between a square matrix and a diagonal matrix?", text(details, R.id.tvTitle));
        assertEquals("Test Student", text(details, R.id.tvUserName));
        assertEquals("7 Reply", text(details, R.id.tvCommentCount));
        RecyclerView replies = list(details);
        assertEquals(5, replies.getAdapter().getItemCount());
        View teacher = row(replies, 0);
        assertTrue(text(teacher, R.id.tvTitle).startsWith("A diagonal matrix is"));
        assertEquals("Prof. Anita Desai", text(teacher, R.id.tvUserName));

        // scrolled to the bottom, the next page of replies is appended
        waitFor(() -> {
            ((NestedScrollView) details.findViewById(R.id.scroll)).scrollTo(0, 100000);
            return replies.getAdapter().getItemCount() == 7;
        });

        // Leaving by the up arrow reports QUESTIONDETAILS_CHANGE, and the list still shows the two
        // seed questions afterwards.
        navigateUp(details);
        assertEquals(GetVideoQuestionsActivity.QUESTIONDETAILS_CHANGE, Shadows.shadowOf(details).getResultCode());
        returnResult(screen, details);
        assertEquals(2, rows(screen));
    }

    @Test
    public void j37_commentWithImageAsAuthor() throws Exception {
        GetVideoQuestionsActivity screen = openQuestions();
        GetVideoQuestionsDetailsActivity details = openQuestion(screen, 1);
        // Position 1 is the logged-in student's own question, so the reply button is shown.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnaddComment).getVisibility());
        click(details, R.id.btnaddComment);
        AddCommentOnQuestionActivity comment = next(details);

        click(comment, R.id.btnSubmit);
        assertEquals("Enter Question", dialogMessage());
        pickFromGallery(comment, photo("working.jpg", 64, 48));
        waitFor(() -> attached(comment) == 1);
        // A comment takes one image, so asking to attach a second shows the limit message at once.
        click(comment, R.id.captureImages);
        assertEquals("You can upload Max 1", dialogMessage());

        type(comment, R.id.edtQuestion, "Thanks, here is my working.");
        click(comment, R.id.btnSubmit);
        waitFor(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(comment).getResultCode());
        returnResult(details, comment);

        RecyclerView replies = list(details);
        // The seed reply plus this one make two rows, with the new one at position 1; stored
        // comment index 1 is marked as from a student and holds one image.
        waitFor(() -> replies.getAdapter().getItemCount() == 2);
        View mine = row(replies, 1);
        assertEquals("Thanks, here is my working.", text(mine, R.id.tvTitle));
        assertEquals("Test Student", text(mine, R.id.tvUserName));
        // the reply's image view carries the row position as its id once bound
        assertEquals(View.VISIBLE, mine.findViewById(1).getVisibility());
        JsonObject stored = server.db().getAsJsonArray("comments").get(1).getAsJsonObject();
        assertEquals("student", stored.get("user_type").getAsString());
        assertEquals(1, stored.getAsJsonArray("images").size());
    }

    @Test
    public void j38_deleteMyQuestion() {
        // Only one's own unapproved question offers delete, so question 1 is made unapproved
        // first.
        storedQuestion("1").addProperty("is_approved", "0");
        GetVideoQuestionsActivity screen = openQuestions();
        GetVideoQuestionsDetailsActivity details = openQuestion(screen, 1);
        Menu menu = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu();
        // The wait covers both the item appearing in the menu and its turning visible.
        waitFor(() -> menu.findItem(R.id.action_delete) != null && menu.findItem(R.id.action_delete).isVisible());

        menu.performIdentifierAction(R.id.action_delete, 0);
        assertEquals("Delete Question", dialogTitle());
        assertEquals("Are you sure you want to delete?", dialogMessage());
        clickDialogPositive();
        waitFor(details::isFinishing);
        // Deletion finishes the details with QUESTIONDETAILS_REMOVE; after the result is returned,
        // the list drops that row and the store loses the question, with the comments array ending
        // empty.
        assertEquals(GetVideoQuestionsActivity.QUESTIONDETAILS_REMOVE, Shadows.shadowOf(details).getResultCode());
        returnResult(screen, details);

        waitFor(() -> rows(screen) == 1);
        assertEquals("How do we find the transpose of a matrix?", text(row(list(screen), 0), R.id.tvTitle));
        assertEquals(null, storedQuestion("1"));
        assertEquals(0, server.db().getAsJsonArray("comments").size());
    }

    @Test
    public void j39_searchQuestions() {
        GetVideoQuestionsActivity screen = openQuestions();
        click(screen, R.id.crdViewSearchQuestion);
        SearchQuestionsActivity search = next(screen);

        // An empty keyword is refused with a dialog, which is dismissed before typing.
        click(search, R.id.imgSearch);
        assertEquals("Enter keyword to search", dialogMessage());
        clickDialogPositive();

        type(search, R.id.edtSearchQuestion, "transpose");
        click(search, R.id.imgSearch);
        // Only the transpose question matches, and opening it from the results shows that it has
        // no replies.
        waitFor(() -> rows(search) == 1);
        assertEquals("How do we find the transpose of a matrix?", text(row(list(search), 0), R.id.tvTitle));

        GetVideoQuestionsDetailsActivity details = openQuestion(search, 0);
        assertEquals("How do we find the transpose of a matrix?", text(details, R.id.tvTitle));
        assertEquals("No reply available", text(details, R.id.tvCommentCount));
    }

    @Test
    public void j40_imagesFullScreen() {
        JsonArray images = new JsonArray();
        images.add("question_1_1.jpg");
        images.add("question_1_2.jpg");
        // Giving question 1 two image names makes the details show an image strip with two
        // entries.
        storedQuestion("1").add("images", images);
        GetVideoQuestionsActivity screen = openQuestions();
        GetVideoQuestionsDetailsActivity details = openQuestion(screen, 1);
        RecyclerView strip = details.findViewById(R.id.recyclerViewImages);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(2, strip.getAdapter().getItemCount());

        // Tapping the second image opens the viewer at index 1, so the counter reads "2 / 2":
        // position plus one, over the total.
        row(strip, 1).findViewById(R.id.imgReply).performClick();
        ImageViewActivity viewer = next(details);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 2", text(viewer, R.id.tvCount));
        Set<String> pages = new HashSet<>();
        // ViewPager keeps only some pages as children, so the check looks for the tapped image's
        // media URL among whatever children exist instead of at a fixed index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i).getContentDescription().toString());
        }
        assertTrue(pages.contains(server.baseUrl() + "/media/question_1_2.jpg"));

        pager.setCurrentItem(0);
        assertEquals("1 / 2", text(viewer, R.id.tvCount));
        click(viewer, R.id.closeIcon);
        assertTrue(viewer.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void videoWithoutQuestionsSaysSo() {
        // Video index 1 has no stored questions, so the list stays empty and the message shows.
        GetVideoQuestionsActivity screen = openQuestions(1);
        assertEquals(0, rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvErrorMessage).getVisibility());
    }

    @Test
    public void questionWithoutSimilarOnesIsPostedAtOnce() {
        GetVideoQuestionsActivity screen = openQuestions();
        click(screen, R.id.btnAskQuestion);
        AskQuestionActivity ask = next(screen);
        type(ask, R.id.edtQuestion, "Why is it so?");
        click(ask, R.id.btnSubmit);
        GetSuggestionQuestionsActivity suggestions = next(ask);
        waitFor(() -> "Your Question Successfully Posted".equals(dialogMessage()));
        // With no similar questions the suggestion list stays empty and the question is posted at
        // once, stored as id "3", unapproved and without images.
        assertEquals(0, rows(suggestions));
        JsonObject stored = storedQuestion("3");
        assertEquals("Why is it so?", stored.get("question").getAsString());
        assertEquals("0", stored.get("is_approved").getAsString());
        assertEquals(0, stored.getAsJsonArray("images").size());
    }

    @Test
    public void onlyMyUnapprovedQuestionOffersDelete() {
        GetVideoQuestionsActivity screen = openQuestions();
        // position 0: another student's question (no reply button either); 1: mine, already approved
        for (int position = 0; position < 2; position++) {
            // Both passes reopen details from the same list screen; each time the delete item
            // exists but is hidden.
            GetVideoQuestionsDetailsActivity details = openQuestion(screen, position);
            Menu menu = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu();
            waitFor(() -> menu.findItem(R.id.action_delete) != null);
            assertFalse(menu.findItem(R.id.action_delete).isVisible());
            assertEquals(position == 0 ? View.GONE : View.VISIBLE, details.findViewById(R.id.btnaddComment).getVisibility());
        }
    }

    @Test
    public void askingOfflineIsRefused() {
        GetVideoQuestionsActivity screen = openQuestions();
        click(screen, R.id.btnAskQuestion);
        AskQuestionActivity ask = next(screen);
        type(ask, R.id.edtQuestion, "Is a zero matrix diagonal?");
        ConnectivityManager network = (ConnectivityManager) ask.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Submit shows the no-internet toast and the store keeps only its
        // two seed questions.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        click(ask, R.id.btnSubmit);
        assertEquals(ask.getString(R.string.nointernetmessage), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.db().getAsJsonArray("questions").size());
    }
}

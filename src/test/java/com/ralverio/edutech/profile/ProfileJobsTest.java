/*
 * Drives the feedback and profile screens end to end under Robolectric, starting from a logged-in
 * dashboard and checking both what the screens show and what reaches the test server's stored
 * state. Each test opens its screens through startDashboard, which records the dashboard
 * controller in the shared dashboard field, then picks a More-page item or the profile button.
 * Later steps pause and resume that controller so the More page shows the saved changes. Results
 * of started screens are handed back by hand with receiveResult. Server effects are read from
 * server.db() or user() after waitUntil or waitFor lets the asynchronous calls finish.
 */
package com.ralverio.edutech.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.FeebackAppriciationActivity;
import com.ralverio.edutech.activities.Phase3.FeebackSuggestionsActivity;
import com.ralverio.edutech.activities.Phase3.FeedbackActivity;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.activities.Phase3.SelectLocartionActivity;
import com.ralverio.edutech.activities.ProfileActivity;
import com.ralverio.edutech.customClasses.ratingbar.SmileRating;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.fragments.RegisterStep1EditProfileFragment;
import com.ralverio.edutech.fragments.dashboard.MoreDashBoardFragment;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (J57-J59) from the More page, and the profile (J60-J62). */
public class ProfileJobsTest extends AppTestBase {

    /**
     * Controller of the dashboard built by startDashboard; it is kept so a test can pause and
     * resume it and then read the More page again.
     */
    private ActivityController<DashBoardActivity> dashboard;

    @Test
    public void j57_chooseFeedbackType() {
        // Saving with no type chosen must show a message and start no screen; only after a type
        // row is tapped does the button open the next screen.
        FeebackSuggestionsActivity types = feedbackTypes();
        click(types, R.id.btnLogin);
        assertEquals("Please select feedback type", dialogMessage());
        assertNull(shadowOf(types).getNextStartedActivity());

        click(types, R.id.lySugestion);
        click(types, R.id.btnLogin);
        FeedbackActivity suggestion = next(types);
        // The suggestion screen's problem-type spinner is expected to offer four entries.
        assertEquals(4, ((Spinner) suggestion.findViewById(R.id.spnrProblemType)).getCount());
    }

    @Test
    public void j58_sendAppreciationWithSmileyRatings() {
        FeebackSuggestionsActivity types = feedbackTypes();
        click(types, R.id.lyAppriciation);
        click(types, R.id.btnLogin);
        FeebackAppriciationActivity rate = next(types);
        ViewFlipper pages = rate.findViewById(R.id.viewFlipper);
        click(rate, R.id.btnLogin);
        assertEquals("no rating yet: stays on the questions", 0, pages.getDisplayedChild());

        // Rows 0 and 2 tapped at levels 4 and 2 are expected to go out as question_id "1" with
        // answer 5 and question_id "3" with answer 3, so both id and answer are one above the row
        // index and level passed to smile.
        smile(rate, 0, 4);
        smile(rate, 2, 2);
        click(rate, R.id.btnLogin);
        assertEquals(1, pages.getDisplayedChild());
        type(rate, R.id.edtFeedback, "Great lectures");
        click(rate, R.id.btnLogin);
        // The success dialog's title marks the end of the submission, after which the entry is the
        // last one in the server's feedback_submissions list.
        waitUntil(() -> "Success".equals(dialogTitle()));

        JsonObject sent = lastFeedback();
        assertEquals(1, sent.get("feedback_type").getAsInt());
        assertEquals("Great lectures", sent.get("feedback").getAsString());
        assertEquals("[{\"question_id\":\"1\",\"question_ans\":5},{\"question_id\":\"3\",\"question_ans\":3}]", sent.get("answers").toString());
        // Confirming the success dialog closes the rating screen.
        clickDialogPositive();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void j59_sendSuggestion() {
        FeebackSuggestionsActivity types = feedbackTypes();
        click(types, R.id.lySugestion);
        click(types, R.id.btnLogin);
        FeedbackActivity suggestion = next(types);
        // An empty message is refused with a dialog before anything is sent.
        click(suggestion, R.id.btnSubmit);
        assertEquals("Enter Message", dialogMessage());

        ((Spinner) suggestion.findViewById(R.id.spnrProblemType)).setSelection(2);
        type(suggestion, R.id.edtFeedback, "The app freezes on the notes tab");
        click(suggestion, R.id.btnSubmit);
        waitUntil(() -> "Success".equals(dialogTitle()));

        JsonObject sent = lastFeedback();
        assertEquals(2, sent.get("feedback_type").getAsInt());
        // Spinner position 2 is expected to be sent as suggestion_id "3", one above the position.
        assertEquals("3", sent.get("suggestion_id").getAsString());
        assertEquals("The app freezes on the notes tab", sent.get("feedback").getAsString());
        clickDialogPositive();
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void j60_editNameEmailAndLocation() {
        NewRegisterationActivity wizard = openFromMore(R.id.navigation_profile);
        View step1 = fragment(wizard, RegisterStep1EditProfileFragment.class).getView();
        // The mobile number comes from the logged-in seed user and the field cannot be edited.
        assertEquals("9876543210", text(step1, R.id.input_mobile));
        assertFalse(step1.findViewById(R.id.input_mobile).isEnabled());
        ((EditText) step1.findViewById(R.id.input_fullname)).setText("Asha Rao");
        ((EditText) step1.findViewById(R.id.input_emailId)).setText("asha.rao@example.com");

        // The location row starts a picker for a result; the test builds that picker from the
        // captured intent and later passes its result back with receiveResult, because Robolectric
        // does not run started screens by itself.
        click(step1.findViewById(R.id.locationView));
        ShadowActivity.IntentForResult pick = shadowOf(wizard).getNextStartedActivityForResult();
        SelectLocartionActivity locations = Robolectric.buildActivity(SelectLocartionActivity.class, pick.intent).setup().get();
        RecyclerView list = locations.findViewById(R.id.recyclerView);
        // The picker's list first fills with four places; typing the search text narrows it to one
        // row, whose tap sets the picker's result.
        waitFor(() -> list.getChildCount() == 4);
        type(locations, R.id.edtSearch, "411038");
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        shadowOf(wizard).receiveResult(pick.intent, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
        assertEquals("Kothrud, Pune", text(step1, R.id.input_location));

        // The step's button saves and moves the pager to index 1; the server's user record then
        // holds the typed name, the email and the chosen place's location_id.
        click(step1.findViewById(R.id.btnLogin));
        ViewPager steps = wizard.findViewById(R.id.pager);
        waitUntil(() -> steps.getCurrentItem() == 1);
        JsonObject user = user("9876543210");
        assertEquals("Asha Rao", user.get("vas_firstname").getAsString());
        assertEquals("asha.rao@example.com", user.get("vas_email").getAsString());
        assertEquals("3", user.get("location_id").getAsString());

        // Pausing and resuming the dashboard lets the More page show the new name.
        dashboard.pause().resume();
        assertEquals("Asha Rao", text(fragment(dashboard.get(), MoreDashBoardFragment.class).getView(), R.id.tvUserName));
    }

    @Test
    public void j61_changeProfilePhoto() throws IOException {
        ProfileActivity profile = openProfile();
        assertNull("showing the screen opens no picker", shadowOf(profile).getNextStartedActivity());
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        // The photo control is tapped after the edit menu item; spinner position 0 then starts the
        // gallery picker for a result.
        click(profile, R.id.imgProfilePicChange);
        ((Spinner) profile.findViewById(R.id.imvFile_spinner)).setSelection(0); // "Gallery"
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Two hops: the profile screen starts the picker screen, which starts a further screen for
        // a result; the 2000x1500 file goes to the picker, and the picker's own result is then
        // passed on to the profile screen.
        ParentActivity.PickImagesActivity picker = Robolectric.buildActivity(ParentActivity.PickImagesActivity.class, gallery).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("gallery.jpg", 2000, 1500))));
        shadowOf(profile).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> "Profile pic uploaded succesfully!!!".equals(ShadowToast.getTextOfLatestToast()));

        // The session's stored login data names the local compressed file; matching its length
        // against the bytes served from /media for the stored image name shows that this
        // compressed file is what was uploaded.
        File compressed = new File(new Gson().fromJson(Session.getStringPref(profile, "USERIONFO"), LoginData.class).getDATA().getImage_name());
        assertTrue(compressed.exists());
        String stored = user("9876543210").get("image").getAsString();
        try (InputStream in = new URL(server.baseUrl() + "/media/" + stored).openStream()) {
            assertEquals(compressed.length(), in.readAllBytes().length);
        }
        dashboard.pause().resume();
        View more = fragment(dashboard.get(), MoreDashBoardFragment.class).getView();
        // With a photo set, the More page shows the picture and hides its text placeholder.
        assertEquals(View.VISIBLE, more.findViewById(R.id.imgProfilePic).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.imgProfileTextView).getVisibility());
    }

    @Test
    public void j62_viewAndEditFullProfile() {
        ProfileActivity profile = openProfile();
        assertEquals("Sardar Patel College", text(profile, R.id.input_schoolname));
        assertEquals("Computer Engineering", text(profile, R.id.input_branch));
        assertEquals("480p", ((Spinner) profile.findViewById(R.id.spnrQualityType)).getSelectedItem());
        // Before the edit menu item is used, the fields are read-only and Save is hidden.
        assertFalse(profile.findViewById(R.id.input_schoolname).isEnabled());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.btnSave).getVisibility());

        shadowOf(profile).clickMenuItem(R.id.action_edit);
        type(profile, R.id.input_schoolname, "VJTI");
        type(profile, R.id.input_schooladdress, "Matunga, Mumbai");
        // The branch row opens its spinner; the chosen name reaches input_branch asynchronously,
        // hence the waitFor.
        click(profile, R.id.rl_Branch);
        ((Spinner) profile.findViewById(R.id.spnrBranch)).setSelection(1);
        waitFor(() -> text(profile, R.id.input_branch).equals("Mechanical Engineering"));
        ((Spinner) profile.findViewById(R.id.spnrQualityType)).setSelection(3);
        // Saving returns the screen to its read-only state, with the scroll view shown and Save
        // hidden again.
        click(profile, R.id.btnSave);
        waitFor(() -> profile.findViewById(R.id.nestedScrollview).getVisibility() == View.VISIBLE
                && profile.findViewById(R.id.btnSave).getVisibility() == View.INVISIBLE);

        JsonObject user = user("9876543210");
        assertEquals("VJTI", user.get("vas_college_name").getAsString());
        assertEquals("Matunga, Mumbai", user.get("vas_college_address").getAsString());
        // Branch position 1 and quality position 3 are expected to be stored as branch id "6" and
        // "720p".
        assertEquals("6", user.get("vas_branch_id").getAsString());
        assertEquals("720p", user.get("video_quality").getAsString());
        assertEquals("branch changed: chosen subjects dropped", "", Session.getStringPref(profile, "SELECTEDEDUCATIONLEVEL"));
        assertEquals("Mechanical Engineering", text(profile, R.id.input_branch));
    }

    @Test
    public void j62_saveRefusesEachEmptyField() {
        // Clearing the seed user's education and branch makes opening the profile warn about them.
        user("9876543210").addProperty("vas_education_id", "");
        user("9876543210").addProperty("vas_branch_id", "");
        ProfileActivity profile = openProfile();
        assertEquals("Please Update Education Level & Branch information", dialogMessage());
        shadowOf(profile).clickMenuItem(R.id.action_edit);

        // Each check needs the earlier fields to be valid: refused restores its field afterwards,
        // and the education and branch spinners are set between checks, so Save moves on to the
        // next required value in turn.
        refused(profile, R.id.input_username, "Enter Valide Name");
        refused(profile, R.id.input_email, "Enter Valide Emnail Id");
        refused(profile, 0, "Select Education Level");
        click(profile, R.id.rlEducationlevel);
        ((Spinner) profile.findViewById(R.id.spnrEducationLevel)).setSelection(0);
        refused(profile, 0, "Select Branch");
        click(profile, R.id.rl_Branch);
        ((Spinner) profile.findViewById(R.id.spnrBranch)).setSelection(0);
        refused(profile, R.id.input_schoolname, "Enter School/Collage Name");
        refused(profile, R.id.input_schooladdress, "Enter School/Collage Address");
        assertEquals("nothing was sent", "", user("9876543210").get("vas_branch_id").getAsString());
    }

    // ---- helpers ----

    /** Logs the seed student in and opens the dashboard as the login screen does, forgetting what login started. */
    private DashBoardActivity startDashboard() {
        login();
        // Clearing the queue of started screens means later lookups see only screens opened from
        // the dashboard, not the one login opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard = Robolectric.buildActivity(DashBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)).setup();
        return dashboard.get();
    }

    /** Logs the seed student in, opens the dashboard and picks the given item of the More page. */
    private <T extends Activity> T openFromMore(int item) {
        DashBoardActivity dash = startDashboard();
        moreMenu(dash, item);
        // Returns the screen the chosen More item started, typed as the caller's variable.
        return next(dash);
    }

    private FeebackSuggestionsActivity feedbackTypes() {
        FeebackSuggestionsActivity types = openFromMore(R.id.navigation_feedbacl);
        // Waits until no progress dialog is showing, so later clicks happen after the feedback
        // types have loaded; a latest dialog of any other kind also ends the wait.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressShowDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return types;
    }

    /** The profile screen as the player's profile button opens it (ParentActivity.openMenu). */
    private ProfileActivity openProfile() {
        DashBoardActivity dash = startDashboard();
        dash.openMenu(R.id.btnProfile);
        ProfileActivity profile = next(dash);
        // The scroll view turns visible once the profile is shown, so callers read filled fields.
        waitFor(() -> profile.findViewById(R.id.nestedScrollview).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** Empties the field (id 0: none), taps Save, checks the toast and puts the text back. */
    private void refused(ProfileActivity profile, int field, String toast) {
        // Field 0 leaves every text field as it is, for checks about spinners, so only Save is
        // tapped.
        EditText edit = field == 0 ? null : profile.findViewById(field);
        String old = edit == null ? null : edit.getText().toString();
        if (edit != null) {
            // A single space, not an empty string, so blank-only input is checked as refused too.
            edit.setText(" ");
        }
        click(profile, R.id.btnSave);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        if (edit != null) {
            // Putting the old text back lets the next call get past this field's check.
            edit.setText(old);
        }
    }

    /** Taps smiley level (0-4) of the given question row. */
    private static void smile(FeebackAppriciationActivity rate, int question, int level) {
        ViewGroup row = (ViewGroup) ((ViewGroup) rate.findViewById(R.id.lyQuestionLayout)).getChildAt(question);
        // Each question row holds its SmileRating as child 1, and that view's children are the
        // smileys indexed by level.
        SmileRating smiles = (SmileRating) row.getChildAt(1);
        smiles.getChildAt(level).performClick();
    }

    private JsonObject lastFeedback() {
        // The newest submission is the last array entry; on an empty array get throws instead of
        // returning null.
        com.google.gson.JsonArray all = server.db().getAsJsonArray("feedback_submissions");
        return all.get(all.size() - 1).getAsJsonObject();
    }
}

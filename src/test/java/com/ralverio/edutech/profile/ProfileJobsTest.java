package com.ralverio.edutech.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (J57-J59) from the More page, and the profile (J60-J62). */
public class ProfileJobsTest extends AppTestBase {

    private ActivityController<DashBoardActivity> dashboard;

    @Test
    public void j57_chooseFeedbackType() {
        FeebackSuggestionsActivity types = feedbackTypes();
        tap(types, R.id.btnLogin);
        assertEquals("Please select feedback type", dialogMessage());
        assertNull(shadowOf(types).getNextStartedActivity());

        tap(types, R.id.lySugestion);
        tap(types, R.id.btnLogin);
        FeedbackActivity suggestion = next(types);
        assertEquals(4, ((Spinner) suggestion.findViewById(R.id.spnrProblemType)).getCount());
    }

    @Test
    public void j58_sendAppreciationWithSmileyRatings() {
        FeebackSuggestionsActivity types = feedbackTypes();
        tap(types, R.id.lyAppriciation);
        tap(types, R.id.btnLogin);
        FeebackAppriciationActivity rate = next(types);
        ViewFlipper pages = rate.findViewById(R.id.viewFlipper);
        tap(rate, R.id.btnLogin);
        assertEquals("no rating yet: stays on the questions", 0, pages.getDisplayedChild());

        smile(rate, 0, 4);
        smile(rate, 2, 2);
        tap(rate, R.id.btnLogin);
        assertEquals(1, pages.getDisplayedChild());
        ((EditText) rate.findViewById(R.id.edtFeedback)).setText("Great lectures");
        tap(rate, R.id.btnLogin);
        waitUntil(() -> "Success".equals(dialogTitle()));

        JsonObject sent = lastFeedback();
        assertEquals(1, sent.get("feedback_type").getAsInt());
        assertEquals("Great lectures", sent.get("feedback").getAsString());
        assertEquals("[{\"question_id\":\"1\",\"question_ans\":5},{\"question_id\":\"3\",\"question_ans\":3}]", sent.get("answers").toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void j59_sendSuggestion() {
        FeebackSuggestionsActivity types = feedbackTypes();
        tap(types, R.id.lySugestion);
        tap(types, R.id.btnLogin);
        FeedbackActivity suggestion = next(types);
        tap(suggestion, R.id.btnSubmit);
        assertEquals("Enter Message", dialogMessage());

        ((Spinner) suggestion.findViewById(R.id.spnrProblemType)).setSelection(2);
        ((EditText) suggestion.findViewById(R.id.edtFeedback)).setText("The app freezes on the notes tab");
        tap(suggestion, R.id.btnSubmit);
        waitUntil(() -> "Success".equals(dialogTitle()));

        JsonObject sent = lastFeedback();
        assertEquals(2, sent.get("feedback_type").getAsInt());
        assertEquals("3", sent.get("suggestion_id").getAsString());
        assertEquals("The app freezes on the notes tab", sent.get("feedback").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void j60_editNameEmailAndLocation() {
        NewRegisterationActivity wizard = openFromMore(R.id.navigation_profile);
        View step1 = fragment(wizard, RegisterStep1EditProfileFragment.class).getView();
        assertEquals("9876543210", text(step1, R.id.input_mobile));
        assertFalse(step1.findViewById(R.id.input_mobile).isEnabled());
        ((EditText) step1.findViewById(R.id.input_fullname)).setText("Asha Rao");
        ((EditText) step1.findViewById(R.id.input_emailId)).setText("asha.rao@example.com");

        tap(step1, R.id.locationView);
        ShadowActivity.IntentForResult pick = shadowOf(wizard).getNextStartedActivityForResult();
        SelectLocartionActivity locations = Robolectric.buildActivity(SelectLocartionActivity.class, pick.intent).setup().get();
        RecyclerView list = locations.findViewById(R.id.recyclerView);
        settle(() -> list.getChildCount() == 4);
        ((EditText) locations.findViewById(R.id.edtSearch)).setText("411038");
        settle(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        shadowOf(wizard).receiveResult(pick.intent, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
        assertEquals("Kothrud, Pune", text(step1, R.id.input_location));

        tap(step1, R.id.btnLogin);
        ViewPager steps = wizard.findViewById(R.id.pager);
        waitUntil(() -> steps.getCurrentItem() == 1);
        JsonObject user = user();
        assertEquals("Asha Rao", user.get("vas_firstname").getAsString());
        assertEquals("asha.rao@example.com", user.get("vas_email").getAsString());
        assertEquals("3", user.get("location_id").getAsString());

        dashboard.pause().resume();
        assertEquals("Asha Rao", text(fragment(dashboard.get(), MoreDashBoardFragment.class).getView(), R.id.tvUserName));
    }

    @Test
    public void j61_changeProfilePhoto() throws IOException {
        ProfileActivity profile = openProfile();
        assertNull("showing the screen opens no picker", shadowOf(profile).getNextStartedActivity());
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        tap(profile, R.id.imgProfilePicChange);
        ((Spinner) profile.findViewById(R.id.imvFile_spinner)).setSelection(0); // "Gallery"
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        ParentActivity.PickImagesActivity picker = Robolectric.buildActivity(ParentActivity.PickImagesActivity.class, gallery).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        shadowOf(profile).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> "Profile pic uploaded succesfully!!!".equals(ShadowToast.getTextOfLatestToast()));

        File compressed = new File(new Gson().fromJson(Session.getStringPref(profile, "USERIONFO"), LoginData.class).getDATA().getImage_name());
        assertTrue(compressed.exists());
        String stored = user().get("image").getAsString();
        try (InputStream in = new URL(server.baseUrl() + "/media/" + stored).openStream()) {
            assertEquals(compressed.length(), in.readAllBytes().length);
        }
        dashboard.pause().resume();
        View more = fragment(dashboard.get(), MoreDashBoardFragment.class).getView();
        assertEquals(View.VISIBLE, more.findViewById(R.id.imgProfilePic).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.imgProfileTextView).getVisibility());
    }

    @Test
    public void j62_viewAndEditFullProfile() {
        ProfileActivity profile = openProfile();
        assertEquals("Sardar Patel College", text(profile, R.id.input_schoolname));
        assertEquals("Computer Engineering", text(profile, R.id.input_branch));
        assertEquals("480p", ((Spinner) profile.findViewById(R.id.spnrQualityType)).getSelectedItem());
        assertFalse(profile.findViewById(R.id.input_schoolname).isEnabled());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.btnSave).getVisibility());

        shadowOf(profile).clickMenuItem(R.id.action_edit);
        ((EditText) profile.findViewById(R.id.input_schoolname)).setText("VJTI");
        ((EditText) profile.findViewById(R.id.input_schooladdress)).setText("Matunga, Mumbai");
        tap(profile, R.id.rl_Branch);
        ((Spinner) profile.findViewById(R.id.spnrBranch)).setSelection(1);
        settle(() -> text(profile, R.id.input_branch).equals("Mechanical Engineering"));
        ((Spinner) profile.findViewById(R.id.spnrQualityType)).setSelection(3);
        tap(profile, R.id.btnSave);
        settle(() -> profile.findViewById(R.id.nestedScrollview).getVisibility() == View.VISIBLE
                && profile.findViewById(R.id.btnSave).getVisibility() == View.INVISIBLE);

        JsonObject user = user();
        assertEquals("VJTI", user.get("vas_college_name").getAsString());
        assertEquals("Matunga, Mumbai", user.get("vas_college_address").getAsString());
        assertEquals("6", user.get("vas_branch_id").getAsString());
        assertEquals("720p", user.get("video_quality").getAsString());
        assertEquals("branch changed: chosen subjects dropped", "", Session.getStringPref(profile, "SELECTEDEDUCATIONLEVEL"));
        assertEquals("Mechanical Engineering", text(profile, R.id.input_branch));
    }

    @Test
    public void j62_saveRefusesEachEmptyField() {
        user().addProperty("vas_education_id", "");
        user().addProperty("vas_branch_id", "");
        ProfileActivity profile = openProfile();
        assertEquals("Please Update Education Level & Branch information", dialogMessage());
        shadowOf(profile).clickMenuItem(R.id.action_edit);

        refused(profile, R.id.input_username, "Enter Valide Name");
        refused(profile, R.id.input_email, "Enter Valide Emnail Id");
        refused(profile, 0, "Select Education Level");
        tap(profile, R.id.rlEducationlevel);
        ((Spinner) profile.findViewById(R.id.spnrEducationLevel)).setSelection(0);
        refused(profile, 0, "Select Branch");
        tap(profile, R.id.rl_Branch);
        ((Spinner) profile.findViewById(R.id.spnrBranch)).setSelection(0);
        refused(profile, R.id.input_schoolname, "Enter School/Collage Name");
        refused(profile, R.id.input_schooladdress, "Enter School/Collage Address");
        assertEquals("nothing was sent", "", user().get("vas_branch_id").getAsString());
    }

    // ---- helpers ----

    /** Logs the seed student in and opens the dashboard as the login screen does. */
    private void openDashboard() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard = Robolectric.buildActivity(DashBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)).setup();
    }

    /** Logs the seed student in, opens the dashboard and picks the given item of the More page. */
    private <T extends Activity> T openFromMore(int item) {
        openDashboard();
        ((NavigationView) dashboard.get().findViewById(R.id.nav_view_more)).getMenu().performIdentifierAction(item, 0);
        return next(dashboard.get());
    }

    private FeebackSuggestionsActivity feedbackTypes() {
        FeebackSuggestionsActivity types = openFromMore(R.id.navigation_feedbacl);
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressShowDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return types;
    }

    /** The profile screen as the player's profile button opens it (ParentActivity.openMenu). */
    private ProfileActivity openProfile() {
        openDashboard();
        dashboard.get().openMenu(R.id.btnProfile);
        ProfileActivity profile = next(dashboard.get());
        settle(() -> profile.findViewById(R.id.nestedScrollview).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** Empties the field (id 0: none), taps Save, checks the toast and puts the text back. */
    private void refused(ProfileActivity profile, int field, String toast) {
        EditText edit = field == 0 ? null : profile.findViewById(field);
        String old = edit == null ? null : edit.getText().toString();
        if (edit != null) {
            edit.setText(" ");
        }
        tap(profile, R.id.btnSave);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        if (edit != null) {
            edit.setText(old);
        }
    }

    /** Clicks the view and lets the main looper run (ButterKnife ignores a second click until then). */
    private static void tap(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps smiley level (0-4) of the given question row. */
    private static void smile(FeebackAppriciationActivity rate, int question, int level) {
        ViewGroup row = (ViewGroup) ((ViewGroup) rate.findViewById(R.id.lyQuestionLayout)).getChildAt(question);
        SmileRating smiles = (SmileRating) row.getChildAt(1);
        smiles.getChildAt(level).performClick();
    }

    /** Waits for replies while letting frames (layout, list rows) run. */
    private void settle(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** The seed student (id 7) as the server holds it. */
    private JsonObject user() {
        for (JsonElement u : server.db().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("student_id").getAsString().equals("7")) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 7");
    }

    private JsonObject lastFeedback() {
        com.google.gson.JsonArray all = server.db().getAsJsonArray("feedback_submissions");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** A picture in the gallery: a real JPEG, larger than the app keeps. */
    private static File photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

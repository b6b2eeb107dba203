package com.ralverio.edutech;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.LoginScreenActivity;
import com.ralverio.edutech.models.chapterdata.ChapterData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.utils.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Runs screens under Robolectric against the backend replacement started on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("edutech.backend", server.baseUrl());
        }
    }

    @Before
    public void resetState() throws Exception {
        server.reset();
        // ButterKnife re-enables clicks from a task posted after each click; a test that ends
        // before that task runs would leave the next test's first click swallowed.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // An installed app always has a signing certificate (the OTP screens hash it); Robolectric's has none.
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("3082016a30820113a003020102")};
        // The host's part: Android runs the manifest's content providers before any activity.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ralverio.edutech.FacebookInitProvider");
    }

    /** Each test gets a new app data folder, so the database singleton must not outlive it. */
    @After
    public void closeDatabase() throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }

    /** Idles the main looper, where Retrofit delivers replies, until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Logs the seed student in through the login screen. */
    protected void login() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginScreenActivity.class);
        intent.putExtra("mob_num_forgot", "9876543210");
        LoginScreenActivity login = Robolectric.buildActivity(LoginScreenActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.input_password)).setText("secret");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> Session.getBooleanPref(login, "ISLOGGEDIN"));
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", started != null);
        try {
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- helpers shared by the test areas ----

    /** Waits for replies like waitUntil, and lets frames (layout of pagers and lists) run meanwhile. */
    protected void waitFor(BooleanSupplier condition) {
        waitUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's click debouncing re-enables clicks
     * only from a posted task.
     */
    protected static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of the given type under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first fragment of the given type in the activity or its pages. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The message dialog (common_dialog and the like) shown last and still showing, or null. */
    private static Dialog messageDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.tv_message) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    protected static String dialogTitle() {
        Dialog dialog = messageDialog();
        return dialog == null ? null : text(dialog.getWindow().getDecorView(), R.id.tv_title);
    }

    protected static String dialogMessage() {
        Dialog dialog = messageDialog();
        return dialog == null ? null : text(dialog.getWindow().getDecorView(), R.id.tv_message);
    }

    protected static void clickDialogPositive() {
        click(messageDialog().findViewById(R.id.btn_positive));
    }

    /** Text of the snackbar shown in the activity, or null. */
    protected static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A JPEG of the given size standing for a photo in the device's gallery. */
    protected static File photo(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A user as the server holds it. */
    protected static JsonObject user(String mobile) {
        for (JsonElement u : server.db().getAsJsonArray("users")) {
            if (mobile.equals(u.getAsJsonObject().get("vas_mobile").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + mobile);
    }

    /** Logs the seed student in and opens the dashboard as the login screen does (that start is used up here). */
    protected DashBoardActivity openDashboard() {
        login();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class);
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
    }

    /** Opens the More tab of the dashboard and picks an entry of its menu. */
    protected static void moreMenu(DashBoardActivity dash, int item) {
        ((BottomNavigationView) dash.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) dash.findViewById(R.id.nav_view_more)).getMenu().performIdentifierAction(item, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a chapter's topic list the way the chapter list does, and waits for its videos. The
     * screen is laid out before it resumes, so its pager has made the notes page when the reply
     * comes.
     */
    protected ChapterTopicListingActivity chapter(String subjectId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterTopicListingActivity.class);
        intent.putExtra("chapterData", new Gson().fromJson("{\"chapter_id\":\"" + chapterId + "\",\"chapter_title\":\"Chapter\"}", ChapterData.class));
        intent.putExtra("subject", new Gson().fromJson("{\"subject_id\":\"" + subjectId + "\"}", Subject.class));
        ChapterTopicListingActivity chapter = Robolectric.buildActivity(ChapterTopicListingActivity.class, intent)
                .create().start().postCreate(null).visible().resume().get();
        waitUntil(() -> !chapter.chapterDataArrayList.isEmpty());
        return chapter;
    }

    /** The position of a video in a chapter's topic list. */
    protected static int indexOf(ChapterTopicListingActivity chapter, int videoId) {
        for (int i = 0; i < chapter.chapterDataArrayList.size(); i++) {
            if (chapter.chapterDataArrayList.get(i).getVideoId() == videoId) {
                return i;
            }
        }
        throw new AssertionError("video " + videoId + " not listed");
    }

    /** The row holder at a position, after laying the list out tall enough to hold it. */
    protected static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** A row's bound view by its field name (the adapters replace the views' ids with positions). */
    protected static View view(Object holder, String field) {
        try {
            Field f = holder.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (View) f.get(holder);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package com.ralverio.edutech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.facebook.internal.FacebookInitProvider;
import com.ralverio.edutech.activities.Phase3.LoginScreenActivity;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.utils.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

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
}

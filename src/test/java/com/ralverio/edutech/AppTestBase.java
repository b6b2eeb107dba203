package com.ralverio.edutech;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.facebook.internal.FacebookInitProvider;
import com.ralverio.edutech.activities.Phase3.LoginScreenActivity;
import com.ralverio.edutech.utils.Session;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
    public void resetState() {
        server.reset();
        // The host's part: Android runs the manifest's content providers before any activity.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ralverio.edutech.FacebookInitProvider");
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

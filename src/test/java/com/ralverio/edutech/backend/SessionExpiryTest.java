package com.ralverio.edutech.backend;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.activities.NotificationListingActivity;
import com.ralverio.edutech.activities.Phase3.RegisterLoginActivity;
import com.ralverio.edutech.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J65: a reply with ESTATUS 2 (the server does not know the token) ends the session on the device. */
public class SessionExpiryTest extends AppTestBase {

    @Test
    public void j65_unknownTokenEndsSession() {
        login();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // drop what the login started
        }
        // The server forgets every session, so the stored token is no longer known.
        server.db().add("sessions", new JsonObject());

        // More > Notifications, as MoreDashBoardFragment starts it.
        NotificationListingActivity screen = Robolectric.buildActivity(NotificationListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationListingActivity.class)).setup().get();
        waitUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);

        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterLoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("", Session.getStringPref(screen, "token"));
        assertFalse(Session.getBooleanPref(screen, "ISLOGGEDIN"));
    }
}

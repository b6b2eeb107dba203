/*
 * Starts the backend replacement on this machine and hands its address to the app through the
 * "edutech.backend" system property, then launches the splash screen with a launcher intent. It
 * follows the chain of started activities for up to five screens. For each screen it prints the
 * visible texts, runs four seconds of main-looper time, and then builds whatever activity that
 * screen started. Last, it lays out the final screen at 480×800, saves it as a PNG and stops the
 * server.
 */
package com.ralverio.edutech;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.facebook.internal.FacebookInitProvider;
import com.ralverio.edutech.activities.Phase3.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * The start: launches the launcher activity as Android does, under Robolectric, with the backend
 * replacement running on this machine; prints each screen reached and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the "edutech.port" system property, or is 0 when that property is
        // unset.
        BackendServer server = BackendServer.start(Integer.getInteger("edutech.port", 0));
        // The property is set before any activity is built, so app code that reads it sees the
        // local address.
        System.setProperty("edutech.backend", server.baseUrl());
        System.out.println("backend replacement at " + server.baseUrl());
        // Android runs manifest content providers before any activity, and Robolectric does not,
        // so it is done here by hand ahead of the first build.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ralverio.edutech.FacebookInitProvider");

        // Building the intent a home screen sends (MAIN plus LAUNCHER) means the splash screen
        // sees the same action and category as on a device.
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        for (int i = 0; i < 5 && screen != null; i++) {
            print(screen);
            // idleFor moves the looper clock on four seconds, so tasks posted with a delay in that
            // window (timers, replies) run before the started intent is read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // getNextStartedActivity consumes the intent. An empty result means this screen is
            // where the app settles, and the loop ends.
            Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
            if (started == null) {
                break;
            }
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(started.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, started).setup().get();
        }
        // EXACTLY measure specs and a layout at the bitmap's own size make the view tree fill the
        // 480×800 canvas before it is drawn.
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must already exist, or
        // FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Prints one line per screen: the activity's simple name, then each text on its own indented,
     * quoted line.
     */
    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getSimpleName() + texts);
    }

    /**
     * Walks the tree depth-first in pre-order. A view that is not VISIBLE is skipped together with
     * all its children, so hidden texts never print.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n    \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

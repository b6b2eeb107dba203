package com.ralverio.edutech.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.fragments.dashboard.DashBoardFragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the dashboard and browsing screens. */
abstract class DashboardTestBase extends AppTestBase {

    /**
     * Like next(), but the new screen is laid out before it is resumed. On a device the first
     * frame comes long before a network reply; here a reply from the local server can arrive
     * while Robolectric is still resuming, before the pager has made its pages.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T nextLaidOut(Activity from) {
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).create().start().postCreate(null).visible().resume().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    View home(DashBoardActivity dash) {
        return fragment(dash, DashBoardFragment.class).getView();
    }

    /** Texts of the view with the given id in each shown row of a list. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    /** The shown row whose view with the given id has the given text. */
    static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, id).equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list, id));
    }

    /** All views with the given id under root. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}

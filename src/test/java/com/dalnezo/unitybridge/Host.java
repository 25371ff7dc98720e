/*
 * Drives activities as a player and the system would under Robolectric. launchApp starts the
 * manifest's launcher activity. settle flushes the main looper, waits for real-time timers and
 * launches any activity the app started. tap clicks a shown view by its text. Every launched
 * activity is kept in activities, which settle and tap both search.
 */
package com.dalnezo.unitybridge;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by GameStart and the tests: launch activities as Android would, run the
 * main looper, and tap the shown view with a text as a player would.
 */
public class Host {
    public final List<Activity> activities = new ArrayList<>();

    /** Launches the manifest's launcher activity, set up to resumed. */
    public ActivityController<? extends Activity> launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        activities.add(controller.get());
        return controller;
    }

    /** Runs the main looper, lets the app's short timers fire, and launches what the app started. */
    public void settle() throws Exception {
        // Each of three rounds idles, sleeps 250 ms of real time and idles again. This gives
        // wall-clock timers, such as a 200 ms one, time to post, and lets work posted in one round
        // run in the next.
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A copy is iterated because launch adds to activities; an activity launched here is
        // checked for its own starts only at the next settle.
        for (Activity activity : new ArrayList<>(activities)) {
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                // Started intents without a component are drained but not launched.
                if (started.getComponent() != null) {
                    launch(started);
                }
            }
        }
    }

    /** Clicks the shown view with this text: in the newest open dialog that has one, else an activity. */
    public void tap(String text) {
        List<View> roots = new ArrayList<>();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                roots.add(activity.getWindow().getDecorView());
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        // Roots are searched newest first, and dialogs were added after activities, so an open
        // dialog wins over the activity beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new IllegalArgumentException("no shown view with the text " + text);
    }

    /** The shown, clickable view with this text below view, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A match has to be a TextView with exactly this text and a click listener; a child under
        // a view that is not VISIBLE is never reached.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are scanned last to first, so among overlapping matches the one drawn on
            // top is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Base class for the app's Robolectric tests. startGame resets static counters and indices,
 * launches the manifest's launcher activity through Host, and creates the UnityPlayerCall the
 * tests drive. The static helpers read Robolectric's captured logs and shown dialogs, rewrite
 * manifest meta-data, and check whether a text is on screen.
 */
package com.dalnezo.unitybridge;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ad.impl.AdApiImpl;
import ad.impl.AdManager;
import app.ads.host.AdHostActivity;
import app.game.common.util.AdConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts the app as Android does and creates UnityPlayerCall as the game's scripts do.
 * The app's static state lives on between tests, so what a test relies on is reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
    protected final Host host = new Host();
    protected ActivityController<? extends Activity> controller;
    protected AdHostActivity activity;
    protected UnityPlayerCall game;

    @Before
    public void startGame() throws Exception {
        // These are reset before launchApp so that the launch and the test start from these
        // values, whatever an earlier test left.
        setStatic(AdHostActivity.class, "interstitialDivideConut", 0);
        setStatic(AdHostActivity.class, "fullScreenDivideConut", 1);
        setStatic(AdApiImpl.class, "rewardReady", true);
        AdManager.bannerAdIndex = 0;
        AdManager.interstitialAdIndex = 0;
        controller = host.launchApp();
        activity = (AdHostActivity) controller.get();
        game = new UnityPlayerCall();
    }

    /**
     * Writes a static field by reflection, private ones included; value has to fit the field's
     * type, e.g. an Integer for an int field.
     */
    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Sets an ad setting as the app reads it: the manifest's meta-data, then AdConfig.init. */
    protected static void setAdConfig(String name, int value) {
        Application app = RuntimeEnvironment.getApplication();
        // Changes the package manager's own ApplicationInfo so the value stays for later reads.
        // init then re-reads it at once, because AdConfig reads meta-data only in init.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt(name, value);
        AdConfig.getInstance().init(app);
    }

    protected static List<String> logs(String tag) {
        // Only message texts are kept, in logged order, so tests can use contains and indexOf.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached the game: the Unity stand-in's lines, once the app's 200 ms timer has fired. */
    protected static List<String> unity(int expected) throws InterruptedException {
        // Polls up to 60 times at 50 ms, about three seconds, until expected lines have arrived,
        // then idles the main looper. It returns whatever is there, even if fewer lines arrived.
        for (int i = 0; i < 60 && logs("Unity").size() < expected; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return logs("Unity");
    }

    /** Whether a shown, clickable view with this text is below view. */
    protected static boolean shows(View view, String text) {
        return view.isShown() && Host.find(view, text) != null;
    }

    /** The dialogs shown since there were count of them. */
    protected static List<Dialog> dialogsSince(int count) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Copies the tail of the shown-dialog list, so a count taken before a call yields only the
        // dialogs that call opened.
        return new ArrayList<>(shown.subList(count, shown.size()));
    }

    protected static boolean dialogShows(Dialog dialog, String text) {
        // A dismissed dialog counts as not showing even if its views are still present.
        return dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }
}

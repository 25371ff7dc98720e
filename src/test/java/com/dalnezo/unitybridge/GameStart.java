/*
 * Runs the app as a scripted session rather than a check. It launches the app, then goes through
 * the calls property step by step, either tapping a text or invoking the UnityPlayerCall method of
 * that name. It settles the host after each step and stops early if the app killed its process.
 * Printed lines show each step and any value it returned.
 */
package com.dalnezo.unitybridge;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The app's start: Robolectric hosts it as Android would (the manifest's application, then its
 * launcher activity), and this plays the game's part: it creates UnityPlayerCall as the game's
 * scripts do and makes the calls given in -Dcalls, in order, e.g.
 * "showBanner 0; showRewardVideo 1; tap 关闭; pay 2". "tap TEXT" clicks the shown view with that text.
 * Run it as the README says (surefire's default includes leave it out of mvn test).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.launchApp();
        host.settle();

        UnityPlayerCall game = new UnityPlayerCall();
        // With no calls property the split yields one empty step, which is skipped, so the run
        // only launches and settles.
        for (String step : System.getProperty("calls", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.startsWith("tap ")) {
                // Everything after "tap " is the text, inner spaces included, so a text of several
                // words works.
                host.tap(step.substring(4).trim());
            } else {
                // Other steps split on whitespace: showBanner 0 calls showBanner with the argument
                // 0.
                String[] words = step.split("\\s+");
                Object result = call(game, words[0], Arrays.copyOfRange(words, 1, words.length));
                if (result != null) {
                    System.out.println("= " + result);
                }
            }
            host.settle();
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("(the app ended its process)");
                return;
            }
        }
    }

    /** Calls the public method of that name whose parameters the arguments fit (int or String). */
    private static Object call(Object target, String name, String[] args) throws Exception {
        // getMethods gives public methods, inherited ones too, in no fixed order, so the first
        // overload whose parameters fit is the one called.
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) {
                continue;
            }
            Object[] values = new Object[args.length];
            try {
                // A non-numeric argument for an int parameter moves on to the next overload
                // instead of failing.
                for (int i = 0; i < args.length; i++) {
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i]) : args[i];
                }
            } catch (NumberFormatException e) {
                continue;
            }
            return method.invoke(target, values);
        }
        throw new IllegalArgumentException("no method " + name + " with " + args.length + " arguments");
    }
}

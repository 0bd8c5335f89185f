/*
 * A command-line runner. main copies the first argument into vod.code, turns off Robolectric's
 * pre-instrumented jars, runs the start test through JUnitCore, prints any failure traces and
 * exits with 0 or 1. The test starts VodServer and points the HTTP proxy properties at it, so the
 * app's requests go to that server. It launches MainActivity, waits for it to settle, and types
 * the code key by key if one was given. It then clicks login, settles again and prints the toast
 * and whichever screens are visible. The server is stopped in finally even when a step fails.
 */
package com.drabenex.vod.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenex.vod.tv.fragments.ErrorFragmentImpl;
import com.drabenex.vod.tv.fragments.LoginFragment;
import com.drabenex.vod.tv.fragments.MainFragment;
import com.drabenex.vod.tv.server.VodServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app under Robolectric against the VOD server stand-in: launches MainActivity from
 * its launcher intent, types the optional activation code (first argument or -Dvod.code) into the
 * activation screen and submits it, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        if (args.length > 0) {
            // An argument overrides any vod.code set with -D.
            System.setProperty("vod.code", args[0]);
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        VodServer server = new VodServer(Paths.get(VodServer.DEFAULT_DATA));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port that start returns becomes the proxy port for all HTTP requests the app makes.
        System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // Settling first lets the launch's own loading finish before any key is typed.
            settle(activity);
            String code = System.getProperty("vod.code", "");
            // A fresh Robolectric app has no stored code, so the activation screen shows.
            if (!code.isEmpty()) {
                EditText field = activity.findViewById(R.id.etxt_active_code);
                field.requestFocus();
                // Selecting everything makes the typed code replace whatever the field holds.
                field.selectAll();
                // The virtual keyboard map turns each character into key down and up events, which
                // are sent through the activity as a remote would send them.
                for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
                        .getEvents(code.toCharArray())) {
                    activity.dispatchKeyEvent(event);
                }
                System.out.println("Typed " + field.getText() + " and pressed " + text(activity, R.id.btn_login));
                activity.findViewById(R.id.btn_login).performClick();
                settle(activity);
            }
            print(activity);
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until loading ends and a shown main screen has filled its grid. */
    private static void settle(Activity activity) throws InterruptedException {
        View loading = activity.findViewById(R.id.main_loading);
        // Done once the loading view is not visible and either the main screen is not shown or its
        // grid has at least one named row.
        runFor(Duration.ofSeconds(10), () -> loading.getVisibility() != View.VISIBLE
                && (!isShown(activity, MainFragment.MAIN_FRAGMENT_TAG) || childTexts(
                        activity.findViewById(R.id.gridView), R.id.txt_main_grid_name).size() > 0));
    }

    /**
     * Each round runs 10 ms of the main looper and sleeps 10 ms of real time, so network threads
     * can answer. The loop always runs at least once, stops when done or after most, and a final
     * idle runs what is left.
     */
    private static void runFor(Duration most, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + most.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        // The latest toast since the app started, if any.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (isShown(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG)) {
            System.out.println("Error screen: " + text(activity, R.id.txt_title) + " | "
                    + text(activity, R.id.message) + " | [" + text(activity, R.id.button) + "]");
        }
        if (isShown(activity, LoginFragment.LOGIN_FRAGMENT_TAG)) {
            System.out.println("Activation screen: " + text(activity, R.id.txt_active_code)
                    + " [" + text(activity, R.id.etxt_active_code) + "] [" + text(activity, R.id.btn_login) + "]");
        }
        if (isShown(activity, MainFragment.MAIN_FRAGMENT_TAG)) {
            System.out.println("User information: " + text(activity, R.id.txt_user_infor));
            System.out.println("Menu: " + String.join(" | ",
                    childTexts(activity.findViewById(R.id.list_left_menu_second), R.id.txt_main_menu_item)));
            System.out.println("Grid (" + text(activity, R.id.txt_left_menu_title) + "): " + String.join(", ",
                    childTexts(activity.findViewById(R.id.gridView), R.id.txt_main_grid_name)));
        }
    }

    private static boolean isShown(Activity activity, String tag) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Texts of the TextViews with the given id in the laid-out children. */
    private static List<String> childTexts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = group.getChildAt(i).findViewById(id);
            // Children without a view of that id are skipped.
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}

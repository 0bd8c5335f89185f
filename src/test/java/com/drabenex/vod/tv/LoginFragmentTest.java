/*
 * Runs the activation screen inside MainActivity under Robolectric, against the local server that
 * VodServerRule provides. The tests cover a launch with and without a stored code, and submitting
 * an empty, unchanged, accepted or refused code. They also cover answers that arrive after the
 * activity is destroyed, and a server that cannot be reached. Outcomes are read from which tagged
 * fragments are visible, the loading view, toasts, the stored code and
 * Application.sUserInformations. The static helpers launch, fragment, menu and launchLoaded are
 * shared with MainActivityTest.
 */
package com.drabenex.vod.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.vod.tv.fragments.ErrorFragmentImpl;
import com.drabenex.vod.tv.fragments.LoginFragment;
import com.drabenex.vod.tv.fragments.MainFragment;
import com.drabenex.vod.tv.util.UserInformationUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

/** The activation screen and the error screen, as MainActivity hosts them (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * The account text the server gives back for code 3694; the tests compare it with
     * Application.sUserInformations and with the user information label on the main screen.
     */
    static final String ACCOUNT = "Test account YOUR_ACTIVE_CODE, active until 2027-12-31";

    /**
     * A fresh rule runs for each test; once a test calls stopServer, any later request fails and
     * ends in the error screen.
     */
    @Rule
    public VodServerRule server = new VodServerRule();

    private final Context mApp = RuntimeEnvironment.getApplication();

    /**
     * Builds MainActivity from the package's launcher intent and takes it through create, start
     * and resume, so it starts the way the launcher would start it.
     */
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Fragment fragment(Activity activity, String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The second left menu list: position 0 opens search, position 1 is the active code entry, and
     * catalog packages follow from position 2.
     */
    static ListView menu(Activity activity) {
        return activity.findViewById(R.id.list_left_menu_second);
    }

    /** Starts with the stored test code and waits until the menu holds the catalog. */
    static MainActivity launchLoaded(Context app) {
        // 3694 is the code the server accepts; storing it before launch makes MainActivity skip
        // the activation screen and fetch the catalog.
        UserInformationUtil.setActiveCode(app, "3694");
        MainActivity activity = launch();
        // More than two items means at least one catalog package has been added after the two
        // fixed entries.
        VodServerRule.waitFor(() -> menu(activity).getAdapter() != null
                && menu(activity).getAdapter().getCount() > 2);
        return activity;
    }

    private static void openActiveCodeFromMenu(Activity activity) {
        ListView menu = menu(activity);
        assertEquals(activity.getString(R.string.active_code), menu.getAdapter().getItem(1));
        // Clicks position 1 with no row view; the idle runs the fragment transaction that the
        // click posts to the main looper.
        menu.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.etxt_active_code)).setText(code);
        activity.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Submits the code through a proxy that holds the request until the activity is destroyed,
     * then answers it with the body, or drops the connection when the body is null.
     */
    private static void answerAfterDestroy(String code, String body) throws IOException {
        // The app's request reaches this socket and stays unanswered until accept is called, which
        // happens only after the activity has been destroyed.
        try (ServerSocket proxy = VodServerRule.holdRequests()) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            submit(controller.get(), code);
            controller.pause().stop().destroy();
            // With a null body the socket is closed without ever being accepted, so the app sees a
            // dropped connection instead of a reply.
            if (null != body) {
                try (Socket request = proxy.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream()));
                    // Reads the request headers up to the blank line that ends them, and only then
                    // writes the reply.
                    while (!in.readLine().isEmpty()) {
                    }
                    // Content-Length uses body.length(), which matches the byte count only because
                    // every body passed in is ASCII.
                    request.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length()
                            + "\r\n\r\n" + body).getBytes());
                }
            }
        }
        // Gives the late answer time to reach the app and its callback time to run on the main
        // looper.
        VodServerRule.idleFor(1000);
    }

    private static int loadingVisibility(Activity activity) {
        return activity.findViewById(R.id.main_loading).getVisibility();
    }

    @Test
    public void opensAtStartWithoutCodeAndFromMenuWithStoredCode() {
        // No code is stored yet, so the launch opens the activation screen with an empty field and
        // never creates the main fragment.
        MainActivity first = launch();
        assertTrue(fragment(first, LoginFragment.LOGIN_FRAGMENT_TAG).isVisible());
        assertNull(fragment(first, MainFragment.MAIN_FRAGMENT_TAG));
        assertEquals("", ((EditText) first.findViewById(R.id.etxt_active_code)).getText().toString());

        MainActivity activity = launchLoaded(mApp);
        assertNull(fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG));
        openActiveCodeFromMenu(activity);
        assertTrue(fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG).isVisible());
        // Opening activation from the menu hides the main fragment rather than removing it, and
        // fills the field with the stored code.
        assertTrue(fragment(activity, MainFragment.MAIN_FRAGMENT_TAG).isHidden());
        assertEquals("3694", ((EditText) activity.findViewById(R.id.etxt_active_code)).getText().toString());
    }

    @Test
    public void emptyFieldToastsWithoutRequest() {
        server.stopServer(); // a request would end in the error screen
        MainActivity activity = launch();
        // The button and the keyboard's Done action both go through the empty-code check.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("Please input your code", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.etxt_active_code)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please input your code", ShadowToast.getTextOfLatestToast());

        // A second of idling with no loading view and no error screen shows that no request was
        // sent.
        VodServerRule.idleFor(1000);
        assertEquals(View.GONE, loadingVisibility(activity));
        assertNull(fragment(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG));
        assertTrue(fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG).isVisible());
    }

    @Test
    public void storedCodeAgainReturnsToMainScreenWithoutRequest() {
        MainActivity activity = launchLoaded(mApp);
        int menuCount = menu(activity).getAdapter().getCount();
        openActiveCodeFromMenu(activity);
        // The server stops after the catalog has loaded, so submitting the unchanged stored code
        // can only succeed by skipping the request.
        server.stopServer();

        activity.findViewById(R.id.btn_login).performClick();
        VodServerRule.idleFor(1000);
        assertNull(fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG));
        assertTrue(fragment(activity, MainFragment.MAIN_FRAGMENT_TAG).isVisible());
        assertNull(fragment(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG));
        assertEquals(View.GONE, loadingVisibility(activity));
        // The same menu count shows the catalog was not fetched again.
        assertEquals(menuCount, menu(activity).getAdapter().getCount());
    }

    @Test
    public void newTestCodeLogsInAndLoadsCatalog() {
        MainActivity activity = launch();
        submit(activity, "3694");
        // The loading view appears as soon as the code is submitted, before any answer.
        assertEquals(View.VISIBLE, loadingVisibility(activity));

        // Five items is the two fixed entries plus the three packages served for this account.
        VodServerRule.waitFor(() -> fragment(activity, MainFragment.MAIN_FRAGMENT_TAG) != null
                && menu(activity).getAdapter() != null && menu(activity).getAdapter().getCount() == 5);
        assertEquals("3694", UserInformationUtil.getActiveCode(mApp));
        assertEquals(ACCOUNT, Application.sUserInformations);
        assertNull(fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG));
        assertTrue(fragment(activity, MainFragment.MAIN_FRAGMENT_TAG).isVisible());
        assertEquals(ACCOUNT, ((TextView) activity.findViewById(R.id.txt_user_infor)).getText().toString());
        assertEquals("Movies", menu(activity).getAdapter().getItem(2));
        // The loading view hides only after the catalog has finished loading, so this is checked
        // last.
        VodServerRule.waitFor(() -> loadingVisibility(activity) == View.GONE);
    }

    @Test
    public void refusedCodeToastsAndStays() {
        MainActivity activity = launch();
        submit(activity, "1234");
        // The server refuses 1234; the test waits until the refusal toast appears.
        VodServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Login failure, Unknown activation code or device", ShadowToast.getTextOfLatestToast());
        // A refusal stores no code and leaves the user information null.
        assertEquals("", UserInformationUtil.getActiveCode(mApp));
        assertNull(Application.sUserInformations);
        assertTrue(fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG).isVisible());
        assertEquals(View.GONE, loadingVisibility(activity));
    }

    @Test
    public void answersAfterTheScreenIsDestroyedChangeNothing() throws Exception {
        // Three rounds: a dropped connection, a refusal and an acceptance. Neither failure shows a
        // toast once the activity is gone, but an acceptance still stores the code.
        answerAfterDestroy("1234", null);
        answerAfterDestroy("1234", "{\"status\":0,\"msg\":\"Unknown activation code or device\"}");
        assertNull(ShadowToast.getTextOfLatestToast());
        answerAfterDestroy("3694", "{\"status\":1,\"msg\":\"" + ACCOUNT + "\"}");
        assertEquals("3694", UserInformationUtil.getActiveCode(mApp));
    }

    @Test
    public void unreachableServerShowsErrorScreenUntilDismissed() {
        MainActivity activity = launch();
        // The server stops after the launch, so only the login request fails.
        server.stopServer();
        submit(activity, "3694");
        VodServerRule.waitFor(() -> fragment(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG) != null);

        View error = fragment(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG).getView();
        assertEquals("VOD TV", ((TextView) error.findViewById(R.id.txt_title)).getText().toString());
        ImageView image = error.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.mipmap.lb_ic_sad_cloud, shadowOf(image.getDrawable()).getCreatedFromResId());
        TextView message = error.findViewById(R.id.message);
        // An unreachable server is reported with this same timeout message.
        assertEquals("Media load timeout", message.getText().toString());
        Button button = error.findViewById(R.id.button);
        assertEquals("Dismiss", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, loadingVisibility(activity));
        assertEquals("", UserInformationUtil.getActiveCode(mApp));

        // Dismiss removes the error fragment and detaches its view, which brings the activation
        // screen back.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG));
        assertTrue(fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG).isVisible());
        assertFalse(error.isAttachedToWindow());
    }
}

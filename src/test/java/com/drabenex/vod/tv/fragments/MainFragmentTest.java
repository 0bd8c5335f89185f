/*
 * Drives MainActivity's main screen end to end against a VodServer that VodServerRule starts
 * before each test and reaches through the JVM HTTP proxy settings. launch builds the activity
 * with setup() and caches the grid, the second-level menu list and the menu root. launchLoaded
 * first stores an activation code the server accepts, then waits for a filled and focused grid.
 * The tests send keys and clicks through the helpers and idle the main looper so posted work and
 * animations settle. They then read back text, adapters, focus, child views and started intents.
 * The w960dp-h540dp qualifier fixes the screen size that the layouts are measured at.
 */
package com.drabenex.vod.tv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.vod.tv.MainActivity;
import com.drabenex.vod.tv.PlayerActivity;
import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.SearchActivity;
import com.drabenex.vod.tv.VodServerRule;
import com.drabenex.vod.tv.adapter.ListGridViewAdapter;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.drabenex.vod.tv.util.UserInformationUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen (issue 3), through MainActivity and the VOD server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp")
public class MainFragmentTest {

    /**
     * Compared verbatim with txt_user_infor, so it must match the account line the server sends
     * for the accepted code exactly.
     */
    private static final String ACCOUNT = "Test account YOUR_ACTIVE_CODE, active until 2027-12-31";
    /**
     * The grid names expected for the Movies package, in the server's order; Movies is the package
     * shown after the first load.
     */
    private static final List<String> MOVIES = Arrays.asList("Harbour Lights", "The Long Road", "Night Train", "Paper Moon Garden");

    /**
     * Must be public for JUnit to apply it. Before each test it resets the app statics, starts the
     * server and sets the proxy; after the test it stops the server and clears the proxy.
     */
    @Rule
    public VodServerRule server = new VodServerRule();

    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private GridView mGrid;
    private ListView mMenu;
    private View mMenuRoot;

    @Test
    public void startLogsInAndShowsCatalogInServerOrder() {
        launchLoaded();
        assertEquals(ACCOUNT, text(R.id.txt_user_infor));
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < mMenu.getAdapter().getCount(); i++) {
            entries.add((String) mMenu.getAdapter().getItem(i));
        }
        // Search and Active code come before the package names, so package i sits at menu position
        // i + 2. clickMenu(3) below picks Series, and 0 and 1 are the fixed entries.
        assertEquals(Arrays.asList("Search", "Active code", "Movies", "Series", "Kids"), entries);
        assertEquals("Movies", text(R.id.txt_left_menu_title));
        assertEquals(MOVIES, shownMovieNames());
        assertEquals(View.INVISIBLE, mMenuRoot.getVisibility());
        assertTrue(mGrid.isFocused());
        // the first load closes a menu that was never opened: the panel stays in place
        View panel = mActivity.findViewById(R.id.r_layout_right_details);
        assertEquals(0f, panel.getX(), 0f);
        assertEquals(0f, panel.getY(), 0f);
    }

    @Test
    public void menuClickOnPackageShowsItsMovies() {
        launchLoaded();
        clickMenu(3);
        // The test waits for the title to change, then reads the grid at once, so the Series list
        // is expected to be on screen by the time the title shows it.
        VodServerRule.waitFor(() -> "Series".equals(text(R.id.txt_left_menu_title)));
        assertEquals(Arrays.asList("City Lights S01E01", "City Lights S01E02", "Harbour Tales"), shownMovieNames());
    }

    @Test
    public void leftMenuOpensByLeftKeyOrClickAndClosesByBackMenuRightKeys() {
        launchLoaded();
        // Every close key runs on the same screen, so each pass must leave the menu closed and the
        // grid focused for the next left key to open it again.
        for (int closeKey : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_RIGHT}) {
            key(KeyEvent.KEYCODE_DPAD_LEFT);
            assertEquals(View.VISIBLE, mMenuRoot.getVisibility());
            assertTrue(mMenu.isFocused());
            key(closeKey);
            assertEquals(View.INVISIBLE, mMenuRoot.getVisibility());
            // the panel moves back, then the grid has the focus again
            VodServerRule.waitFor(() -> mGrid.isFocused());
        }
        // a left key away from the first column moves within the grid
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        // After the right key the selection is at 1; this left key takes it back to 0 and the menu
        // stays hidden.
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(View.INVISIBLE, mMenuRoot.getVisibility());
        assertEquals(0, mGrid.getSelectedItemPosition());

        // The menu handle is the second way to open the menu, without any key.
        mActivity.findViewById(R.id.l_layout_left_menu_show).performClick();
        assertEquals(View.VISIBLE, mMenuRoot.getVisibility());
    }

    @Test
    public void fixedMenuEntriesOpenSearchAndActivationScreen() {
        launchLoaded();
        // Search starts SearchActivity instead of changing fragments; getNextStartedActivity
        // returns the intent Robolectric recorded.
        clickMenu(0);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        clickMenu(1);
        // The Active code entry swaps fragments through a transaction posted to the main looper,
        // so it must run before visibility can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment login = mActivity.getFragmentManager().findFragmentByTag(LoginFragment.LOGIN_FRAGMENT_TAG);
        assertTrue(login.isVisible());
        assertTrue(mActivity.getFragmentManager().findFragmentByTag(MainFragment.MAIN_FRAGMENT_TAG).isHidden());
    }

    @Test
    public void gridClickStartsPlayerWithThatMovie() {
        launchLoaded();
        // Position 2 is the third server entry, so the player intent must carry Night Train and
        // its stream URL under the Movie extra.
        mGrid.performItemClick(mGrid.getChildAt(2), 2, 2);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        Movie movie = (Movie) intent.getSerializableExtra("Movie");
        assertEquals("Night Train", movie.getName());
        assertEquals("http://vod.example/streams/night-train.m3u8", movie.getUrl());
    }

    @Test
    public void selectingGridItemMovesFocusFrameHidesShadeAndScalesPoster() {
        launchLoaded();
        ViewGroup decor = mActivity.findViewById(R.id.frag_main);
        // Counts the children of frag_main before any selection, so the focus frame added on the
        // first selection shows as exactly one more child.
        int layers = decor.getChildCount();

        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        // 300 ms of looper time lets the frame move and the poster scaling finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, mGrid.getSelectedItemPosition());
        assertEquals(layers + 1, decor.getChildCount());
        View frame = decor.getChildAt(layers);
        assertEquals(View.VISIBLE, frame.getVisibility());
        ListGridViewAdapter.ViewHolder first = holder(1);
        assertEquals(View.INVISIBLE, first.fLayoutShape.getVisibility());
        // A selected poster is scaled to 1.2 and its shade layer is hidden.
        assertEquals(1.2f, first.imgPoster.getScaleX(), 0.001f);
        assertEquals(1.2f, first.imgPoster.getScaleY(), 0.001f);

        // the next item takes the frame over; the previous one is restored
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Still only one extra child, so the same frame is reused for the new item.
        assertEquals(layers + 1, decor.getChildCount());
        ListGridViewAdapter.ViewHolder second = holder(2);
        assertEquals(View.VISIBLE, first.fLayoutShape.getVisibility());
        assertEquals(1.0f, first.imgPoster.getScaleX(), 0.001f);
        assertEquals(View.INVISIBLE, second.fLayoutShape.getVisibility());
        assertEquals(1.2f, second.imgPoster.getScaleX(), 0.001f);
        int[] target = new int[2];
        second.fLayoutPoster.getLocationInWindow(target);
        View inner = ((ViewGroup) frame).getChildAt(0);
        // The frame's own x plus its inner child's x must equal the poster's left edge in the
        // window, so the inner view sits on the poster.
        assertEquals(target[0], (int) (frame.getX() + inner.getX()));
    }

    @Test
    public void refusedCodeShowsServerMessageAndNoCatalog() {
        // An activation code that the test expects the server to refuse, with the refusal message
        // shown instead of the account line.
        UserInformationUtil.setActiveCode(RuntimeEnvironment.getApplication(), "1111");
        launch();
        View loading = mActivity.findViewById(R.id.main_loading);
        // The loading view going GONE marks the end of the login request.
        VodServerRule.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("Unknown activation code or device", text(R.id.txt_user_infor));
        // Two more seconds of looper time show that no catalog load follows the refusal: neither
        // list gets an adapter and the store holds no titles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(mMenu.getAdapter());
        assertNull(mGrid.getAdapter());
        assertTrue(MovieMapManager.getInstance().getTitleList().isEmpty());
    }

    @Test
    public void requestsEndingAfterTheScreenIsDestroyedChangeNothing() throws Exception {
        // a grid load still queued at destroy
        UserInformationUtil.setActiveCode(RuntimeEnvironment.getApplication(), "3694");
        // This test has no assertions; it passes when none of the late callbacks below throws on
        // the destroyed screen.
        launch();
        VodServerRule.waitFor(() -> mMenu.getAdapter() != null);
        // Keeping the fragment lets the test start more catalog loads on it after its activity is
        // gone.
        MainFragment main = (MainFragment) mActivity.getFragmentManager().findFragmentByTag(MainFragment.MAIN_FRAGMENT_TAG);
        // Destroys in the platform's order, then real time passes so that responses still pending
        // reach the destroyed fragment.
        mController.pause().stop().destroy();
        VodServerRule.idleFor(1000);
        // a catalog answered after destroy
        main.startLoadMovies();
        VodServerRule.idleFor(2500);
        // a catalog request failing after destroy
        server.stopServer();
        // With the server stopped, the proxy port refuses the connection, so this load ends in a
        // failure instead of an answer.
        main.startLoadMovies();
        VodServerRule.idleFor(500);
        // a login failing after destroy: the proxy takes the connection, then drops it
        try (ServerSocket silent = VodServerRule.holdRequests()) {
            // With holdRequests in place, the login connection stays open and unanswered through
            // destroy. Closing the socket at the end of the try drops it, and the second of idling
            // that follows lets the failure arrive.
            launch();
            mController.pause().stop().destroy();
        }
        VodServerRule.idleFor(1000);
    }

    private void launch() {
        // setup() runs create, start and resume, so the login request starts as it does when the
        // app opens.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        mGrid = mActivity.findViewById(R.id.gridView);
        mMenu = mActivity.findViewById(R.id.list_left_menu_second);
        mMenuRoot = mActivity.findViewById(R.id.l_layout_left_menu);
    }

    private void launchLoaded() {
        UserInformationUtil.setActiveCode(RuntimeEnvironment.getApplication(), "3694");
        launch();
        // Waits for both grid children and grid focus, the settled state that the other tests
        // start from.
        VodServerRule.waitFor(() -> mGrid.getChildCount() > 0 && mGrid.isFocused());
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private List<String> shownMovieNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mGrid.getChildCount(); i++) {
            names.add(((TextView) mGrid.getChildAt(i).findViewById(R.id.txt_main_grid_name)).getText().toString());
        }
        return names;
    }

    private ListGridViewAdapter.ViewHolder holder(int position) {
        // Grid children exist only for visible items, so the adapter position is offset by the
        // first visible position; clickMenu does the same for the menu.
        return (ListGridViewAdapter.ViewHolder) mGrid.getChildAt(position - mGrid.getFirstVisiblePosition()).getTag();
    }

    private void clickMenu(int position) {
        View item = mMenu.getChildAt(position - mMenu.getFirstVisiblePosition());
        mMenu.performItemClick(item, position, position);
    }

    private void key(int keyCode) {
        // Only ACTION_DOWN is sent; idling then runs whatever the key handling posted.
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

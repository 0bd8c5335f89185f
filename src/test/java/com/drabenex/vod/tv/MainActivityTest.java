/*
 * Checks MainActivity on its own. With a stored code the launcher shows the main screen with the
 * account text, the grid and the catalog menu, and BACK closes the open left menu instead of
 * finishing the activity. The tests also check that a launch after a finished one fetches the
 * catalog again, and that changeLoadingState drives the loading view and the error screen. They
 * reuse LoginFragmentTest's static helpers and the server from VodServerRule.
 */
package com.drabenex.vod.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.drabenex.vod.tv.fragments.ErrorFragmentImpl;
import com.drabenex.vod.tv.fragments.IWebLoadingState;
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

/** The launcher activity (issue 2). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public VodServerRule server = new VodServerRule();

    @Test
    public void launcherIntentShowsMainScreen() {
        MainActivity activity = LoginFragmentTest.launchLoaded(RuntimeEnvironment.getApplication());
        MainFragment main = (MainFragment) LoginFragmentTest.fragment(activity, MainFragment.MAIN_FRAGMENT_TAG);
        assertTrue(main.isVisible());
        assertNull(LoginFragmentTest.fragment(activity, LoginFragment.LOGIN_FRAGMENT_TAG));
        View view = main.getView();
        assertEquals(LoginFragmentTest.ACCOUNT, ((TextView) view.findViewById(R.id.txt_user_infor)).getText().toString());
        assertNotNull(view.findViewById(R.id.gridView));
        assertEquals("Movies", LoginFragmentTest.menu(activity).getAdapter().getItem(2));

        // keys go to the main screen first: BACK closes its open menu instead of the activity
        VodServerRule.waitFor(() -> ((GridView) view.findViewById(R.id.gridView)).getCount() > 0);
        // Clicking the show area opens the left menu inside the main fragment.
        view.findViewById(R.id.l_layout_left_menu_show).performClick();
        View menu = view.findViewById(R.id.l_layout_left_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // dispatchKeyEvent returns true because the main fragment consumed BACK by hiding its
        // menu.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launchAfterAFinishedOneLoadsTheCatalogAgain() {
        UserInformationUtil.setActiveCode(RuntimeEnvironment.getApplication(), "3694");
        // The first instance is run until its grid is filled and focused, then finished and
        // destroyed, so the second launch follows a complete lifecycle.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = first.get().findViewById(R.id.gridView);
        VodServerRule.waitFor(() -> grid.getCount() > 0 && grid.isFocused());
        first.get().finish();
        first.pause().stop().destroy();

        // launchLoaded waits for more than two menu items, so it returns only if the new instance
        // fetched the catalog again.
        MainActivity again = LoginFragmentTest.launchLoaded(RuntimeEnvironment.getApplication());
        assertEquals("Movies", LoginFragmentTest.menu(again).getAdapter().getItem(2));
    }

    @Test
    public void loadingStatesDriveIndicatorAndErrorScreen() {
        MainActivity activity = LoginFragmentTest.launch();
        View loading = activity.findViewById(R.id.main_loading);
        // Start shows the loading view and end hides it; neither state creates an error fragment.
        activity.changeLoadingState(IWebLoadingState.LOADING_START);
        assertEquals(View.VISIBLE, loading.getVisibility());
        activity.changeLoadingState(IWebLoadingState.LOADING_END);
        assertEquals(View.GONE, loading.getVisibility());
        assertNull(LoginFragmentTest.fragment(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG));

        // An error hides the loading view, and two errors in a row still add only one error
        // fragment, counted by type.
        activity.changeLoadingState(IWebLoadingState.LOADING_START);
        activity.changeLoadingState(IWebLoadingState.LOADING_ERROR);
        activity.changeLoadingState(IWebLoadingState.LOADING_ERROR);
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(LoginFragmentTest.fragment(activity, ErrorFragmentImpl.ERROR_FRAGMENT_TAG).isVisible());
        assertEquals(1, activity.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorFragmentImpl).count());
    }
}

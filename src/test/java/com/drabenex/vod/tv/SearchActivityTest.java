/*
 * Tests SearchActivity over the catalog served for code 3694. Menu entry 0 starts it, typing
 * filters the movies of every package without regard to case, and only Done, Search or an Enter
 * key press submits the query. A click or a long centre-key press on a row starts PlayerActivity.
 * loadCatalog loads the package list and each package's channels through LoadMovieUtil, and
 * clearing MovieMapManager empties the results, so the search reads what that load stored. Rows
 * exist only once the RecyclerView has been measured and laid out, which is why each change is
 * followed by layoutResults.
 */
package com.drabenex.vod.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.bean.PackageListBean;
import com.drabenex.vod.tv.util.LoadMovieUtil;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.drabenex.vod.tv.util.UserInformationUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search screen over the catalog of the VOD stand-in (account code 3694). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public VodServerRule server = new VodServerRule();

    /**
     * Both are set by startSearch and read by type, layoutResults and shownNames.
     */
    private EditText mQuery;
    private RecyclerView mResults;

    @Before
    public void storeCode() {
        // Storing the accepted code before each test lets MainActivity skip activation and load
        // the catalog for 3694.
        UserInformationUtil.setActiveCode(RuntimeEnvironment.getApplication(), "3694");
    }

    @Test
    public void searchMenuEntryStartsSearchActivity() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView menu = (ListView) main.findViewById(R.id.list_left_menu_second);
        // Five items means the catalog has been added to the menu; position 0 is the search entry.
        VodServerRule.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 5);

        menu.performItemClick(null, 0, 0);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void typingListsMatchesOfEveryPackageIgnoringCaseAndClearingListsNone() {
        loadCatalog();
        startSearch();

        type("moon");
        assertEquals(Arrays.asList("Paper Moon Garden", "Moon Rockets"), shownNames());
        type("LIGHTS");
        assertEquals(Arrays.asList("Harbour Lights", "City Lights S01E01", "City Lights S01E02"), shownNames());
        // An empty query lists no rows.
        type("");
        assertEquals(0, mResults.getAdapter().getItemCount());
    }

    @Test
    public void onlySearchDoneOrEnterDownSubmitsTheQuery() {
        startSearch();
        // Typed before the catalog is there: nothing found yet.
        type("harbour");
        assertEquals(0, mResults.getAdapter().getItemCount());
        loadCatalog();

        // Next does not submit the query, so the results stay empty even though the catalog is now
        // loaded.
        mQuery.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        layoutResults();
        assertEquals(0, mResults.getAdapter().getItemCount());

        // Done submits the query already in the field and finds both Harbour movies.
        mQuery.onEditorAction(EditorInfo.IME_ACTION_DONE);
        layoutResults();
        assertEquals(Arrays.asList("Harbour Lights", "Harbour Tales"), shownNames());

        // Once the catalog is cleared, Search finds nothing, which shows that a submit reads the
        // catalog at that moment.
        MovieMapManager.getInstance().clear();
        mQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layoutResults();
        assertEquals(0, mResults.getAdapter().getItemCount());

        loadCatalog();
        // An Enter key press submits the query too.
        mQuery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        layoutResults();
        assertEquals(Arrays.asList("Harbour Lights", "Harbour Tales"), shownNames());
    }

    @Test
    public void clickAndLongClickOnAResultStartPlayerWithThatMovie() {
        loadCatalog();
        SearchActivity activity = startSearch();
        type("city");

        // Child 1 is the second row laid out.
        mResults.getChildAt(1).performClick();
        assertPlayerStartedWith(activity, "City Lights S01E02");

        // a long press of the remote's centre key opens the player once, with no click on release
        View row = mResults.getChildAt(0);
        row.requestFocus();
        row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // Holding the key for a second lets the long press fire before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertPlayerStartedWith(activity, "City Lights S01E01");
        // Only one start was recorded, so the release did not also count as a click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void assertPlayerStartedWith(SearchActivity activity, String name) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(name, ((Movie) started.getSerializableExtra("Movie")).getName());
    }

    /** The package list, then each package's channel list, as the main screen loads them. */
    private void loadCatalog() {
        // A one-element array so the callbacks can count how many channel lists have arrived.
        int[] loaded = new int[1];
        List<PackageListBean.PackagesBean> packages = new ArrayList<>();
        LoadMovieUtil.getInstance().loadMovieFromWeb(response -> {
            packages.addAll(response.getPackages());
            for (PackageListBean.PackagesBean bean : packages) {
                LoadMovieUtil.getInstance().loadChannels(bean, movies -> loaded[0]++, null);
            }
        }, null);
        // Waits until the packages are known and every one of them has delivered its channels.
        VodServerRule.waitFor(() -> !packages.isEmpty() && loaded[0] == packages.size());
    }

    private SearchActivity startSearch() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        mQuery = (EditText) activity.findViewById(R.id.edit_search_query);
        // The results list is the second child of the query field's parent.
        mResults = (RecyclerView) ((ViewGroup) mQuery.getParent()).getChildAt(1);
        return activity;
    }

    private void type(String text) {
        mQuery.setText(text);
        layoutResults();
    }

    private void layoutResults() {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1000 x 1000 size, which is enough for RecyclerView to create the rows for these
        // short lists.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        mResults.measure(spec, spec);
        mResults.layout(0, 0, 1000, 1000);
    }

    /** The names on the rows laid out in the results view. */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mResults.getChildCount(); i++) {
            // Reads only the rows that have been laid out, so shownNames depends on layoutResults
            // having run first.
            names.add(((TextView) mResults.getChildAt(i).findViewById(R.id.txt_search_name)).getText().toString());
        }
        return names;
    }
}

/*
 * Runs each HList helper runnable, creator and input connection against a RecordingList of 60 text
 * rows shown in an Activity. Each test loops over both forms of a helper and asserts the same
 * outcome for each, so the two must behave alike. Checked behaviours are press reset and click,
 * ending the drawing cache, state restored through a Parcel, and hiding the keyboard on the Done
 * action. The tests sit in the list's package so they can set fields such as mTouchMode,
 * mDataChanged and mCachingStarted directly.
 */
package com.drabenex.vod.tv.widget.HList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each helper is tested together with its twin nested in AbsListView. */
@RunWith(RobolectricTestRunner.class)
public class HListTest {

    /** Records the cache calls that reach the list. */
    static class RecordingList extends AbsListView {
        /**
         * Holds each cache setter call as "drawn X" or "cache X", so a test can check both the
         * order and the number of calls.
         */
        final List<String> calls = new ArrayList<>();

        RecordingList(Context context) {
            super(context);
        }

        @Override
        protected void setChildrenDrawnWithCacheEnabled(boolean enabled) {
            calls.add("drawn " + enabled);
            super.setChildrenDrawnWithCacheEnabled(enabled);
        }

        @Override
        protected void setChildrenDrawingCacheEnabled(boolean enabled) {
            calls.add("cache " + enabled);
            super.setChildrenDrawingCacheEnabled(enabled);
        }
    }

    private Activity mActivity;
    private RecordingList mList;
    private final List<Integer> mClicks = new ArrayList<>();

    /**
     * The list is set as the content view and the looper is idled so that layout has run and child
     * views exist; the press test relies on getChildAt(1). Clicks are recorded by position.
     */
    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = newList();
        mList.setOnItemClickListener((parent, view, position, id) -> mClicks.add(position));
        mActivity.setContentView(mList);
        idle();
    }

    private RecordingList newList() {
        RecordingList list = new RecordingList(mActivity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            rows.add("row " + i);
        }
        // The 60 rows give the list positions well past 20 for the saved-state test.
        list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
        return list;
    }

    /**
     * Lets 100 ms of posted work run, such as layout passes and posted clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pressedResetReleasesPressAndClicksUnlessDataChanged() {
        // Covers all four cases: helper or nested twin, each with and without a data change.
        for (boolean twin : new boolean[]{false, true}) {
            for (boolean dataChanged : new boolean[]{false, true}) {
                View child = mList.getChildAt(1);
                child.setPressed(true);
                mList.setPressed(true);
                // Set to a value other than -1, so the reset to -1 asserted below can be seen.
                mList.mTouchMode = 3;
                mList.mDataChanged = dataChanged;
                mClicks.clear();
                // An inner-class instance bound to mList that clicks position 1.
                AbsListView.PerformClick click = mList.new PerformClick(child, 1);
                Runnable reset = twin ? new AbsListView.ClickAfterPressRunnable(mList, child, click)
                        : new PressedResetRunnable(mList, child, click);
                // The reset is run directly and not posted; idle() then lets any click it posts
                // run before the asserts.
                reset.run();
                idle();
                assertFalse(child.isPressed());
                assertFalse(mList.isPressed());
                assertEquals(-1, mList.mTouchMode);
                // A pending data change suppresses the click; otherwise exactly one click reaches
                // position 1.
                assertEquals(dataChanged ? List.of() : List.of(1), mClicks);
            }
        }
    }

    @Test
    public void drawingCacheEndTurnsChildrenCacheOffOnce() {
        for (boolean twin : new boolean[]{false, true}) {
            Runnable end = twin ? new AbsListView.CacheEndRunnable(mList) : new DrawingCacheEndRunnable(mList);
            mList.calls.clear();
            // With no persistent cache, ending the cache turns off both the drawn-with-cache flag
            // and the children's cache, in that order.
            mList.setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
            mList.mCachingStarted = true;
            end.run();
            // The second run must add no calls: after the first run mCachingStarted is false, so
            // only one pair of calls is recorded.
            end.run();
            assertFalse(mList.mCachingStarted);
            assertEquals(List.of("drawn false", "cache false"), mList.calls);
            // A persistent scrolling cache keeps the children's cache on.
            mList.calls.clear();
            mList.setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
            mList.mCachingStarted = true;
            end.run();
            assertEquals(List.of("drawn false"), mList.calls);
        }
    }

    @Test
    public void savedStateRoundTripsThroughParcel() {
        // Scrolls row 20 to the top and lets layout settle before the state is saved.
        mList.setSelection(20);
        idle();
        Parcelable saved = mList.onSaveInstanceState();
        List<Parcelable.Creator<AbsListView.SavedState>> creators =
                List.of(new SavedStateCreator(), new AbsListView.SavedStateParcelCreator());
        for (Parcelable.Creator<AbsListView.SavedState> creator : creators) {
            Parcel parcel = Parcel.obtain();
            saved.writeToParcel(parcel, 0);
            // The parcel must be rewound after writing, or the creator would read from the end of
            // the data.
            parcel.setDataPosition(0);
            AbsListView.SavedState state = creator.createFromParcel(parcel);
            parcel.recycle();
            // A fresh list is given the state and then laid out as the content view; it must come
            // up with row 20 first.
            RecordingList restored = newList();
            restored.onRestoreInstanceState(state);
            mActivity.setContentView(restored);
            idle();
            assertEquals(20, restored.getFirstVisiblePosition());
        }
    }

    @Test
    public void doneActionHidesKeyboard() {
        InputMethodManager imm = mActivity.getSystemService(InputMethodManager.class);
        // The wrapped target connection; false marks it as not a full editor.
        BaseInputConnection target = new BaseInputConnection(mList, false);
        for (InputConnectionWrapper ic : List.of(new HideImeInputConnection(mList, target, false),
                new AbsListView.ImeHidingConnection(mList, target, false))) {
            // The keyboard is shown again before each form, so that the hide is observable for
            // both.
            imm.showSoftInput(mList, 0);
            // Any action other than Done is refused and leaves the keyboard up; Done is accepted
            // and hides it.
            assertFalse(ic.performEditorAction(EditorInfo.IME_ACTION_GO));
            assertTrue(shadowOf(imm).isSoftInputVisible());
            assertTrue(ic.performEditorAction(EditorInfo.IME_ACTION_DONE));
            assertFalse(shadowOf(imm).isSoftInputVisible());
        }
    }
}

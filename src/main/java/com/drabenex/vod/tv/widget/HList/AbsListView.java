/*
 * Adds to HAbsListView a scroll listener interface and small runnables that act on a list later:
 * ending a press with a click, turning off the children's drawing cache, and an input connection
 * that hides the soft keyboard. Each runnable holds its list and reads or writes the package-level
 * fields HAbsListView keeps (mDataChanged, mTouchMode, mCachingStarted), which is why they sit in
 * the same package. SavedStateParcelCreator rebuilds the inherited SavedState from a parcel.
 */
package com.drabenex.vod.tv.widget.HList;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

/**
 * HAbsListView with the scroll listener type and the helpers that act on the list.
 */
public class AbsListView extends HAbsListView {

    public AbsListView(Context context) {
        super(context);
    }

    public AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnScrollListener {

        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * Run after a press: removes the pressed look from the row and the list, then clicks the row
     * unless the data has changed.
     */
    public static class ClickAfterPressRunnable implements Runnable {
        public final AbsListView listView;
        public final View child;
        public final AbsListView.PerformClick performClick;

        public ClickAfterPressRunnable(AbsListView listView, View child,
                                       AbsListView.PerformClick performClick) {
            this.listView = listView;
            this.child = child;
            this.performClick = performClick;
        }

        @Override
        public void run() {
            this.child.setPressed(false);
            this.listView.setPressed(false);
            // A changed adapter may no longer hold the row at the stored position, so the click is
            // dropped then.
            if (!this.listView.mDataChanged) {
                // Posted rather than run here, so the click happens on a later pass of the message
                // queue, after this runnable returns.
                this.listView.post(this.performClick);
            }
            // Reset to -1, meaning no touch, whether or not a click was posted.
            this.listView.mTouchMode = -1;
        }
    }

    public static class CacheEndRunnable implements Runnable {
        public final AbsListView listView;

        public CacheEndRunnable(AbsListView listView) {
            this.listView = listView;
        }

        @Override
        public void run() {
            // Nothing happens unless caching has started; clearing the flag first makes a second
            // run do nothing.
            if (this.listView.mCachingStarted) {
                this.listView.mCachingStarted = false;
                this.listView.setChildrenDrawnWithCacheEnabled(false);
                // mPersistentDrawingCache is a hidden ViewGroup field; its scrolling flag keeps the
                // scrolling cache
                if ((ReflectUtil.getIntField(this.listView, ViewGroup.class, "mPersistentDrawingCache")
                        & ViewGroup.PERSISTENT_SCROLLING_CACHE) == 0) {
                    this.listView.setChildrenDrawingCacheEnabled(false);
                }

                // Redraws so the children are drawn without the cache; this is skipped when the
                // list always draws with the cache.
                if (!this.listView.isAlwaysDrawnWithCacheEnabled()) {
                    this.listView.invalidate();
                }
            }

        }
    }

    /**
     * Wraps an input connection, but forwards key events and fullscreen reports to the list's own
     * connection, not the wrapped target.
     */
    public static class ImeHidingConnection extends InputConnectionWrapper {
        public final AbsListView listView;

        /**
         * mutable goes to InputConnectionWrapper, where it decides whether setTarget may later
         * replace target.
         */
        public ImeHidingConnection(AbsListView listView, InputConnection target, boolean mutable) {
            super(target, mutable);
            this.listView = listView;
        }

        @Override
        public boolean reportFullscreenMode(boolean enabled) {
            return this.listView.getInputConnectionWrapper()
                    .reportFullscreenMode(enabled);
        }

        @Override
        public boolean performEditorAction(int editorAction) {
            // Done hides the soft keyboard for the list's window and counts as handled; every
            // other action returns false and never reaches target.
            if (editorAction == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) this.listView
                        .getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, and then no keyboard is hidden, though Done
                // still counts as handled.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.listView.getWindowToken(), 0);
                }

                return true;
            }
            return false;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return this.listView.getInputConnectionWrapper().sendKeyEvent(event);
        }
    }

    public static final class SavedStateParcelCreator implements Parcelable.Creator<AbsListView.SavedState> {
        @Override
        public AbsListView.SavedState createFromParcel(Parcel in) {
            return new AbsListView.SavedState(in);
        }

        @Override
        public AbsListView.SavedState[] newArray(int size) {
            return new AbsListView.SavedState[size];
        }
    }
}

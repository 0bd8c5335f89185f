package com.drabenex.vod.tv.widget.HList;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.ListView;

/**
 * List view holding the state its helper runnables share: the scrolling drawing cache flag, the
 * data-changed flag and the touch mode, plus the list's own input connection.
 */
public class HAbsListView extends ListView {

    /**
     * Set while the children draw from their cache; DrawingCacheEndRunnable clears it.
     */
    boolean mCachingStarted;

    /**
     * Set while the adapter data has changed since the last layout; no click is posted then.
     */
    boolean mDataChanged;

    /**
     * -1 when no touch is in progress.
     */
    int mTouchMode = -1;

    private InputConnection mDefInputConnection;

    public HAbsListView(Context context) {
        super(context);
    }

    public HAbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HAbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The list's own connection, which takes full-screen reports and key events.
     */
    InputConnection getInputConnectionWrapper() {
        if (mDefInputConnection == null) {
            mDefInputConnection = new BaseInputConnection(this, false);
        }
        return mDefInputConnection;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
    }

    /**
     * Clicks the row it was made for.
     */
    public class PerformClick implements Runnable {
        final View mChild;
        final int mClickMotionPosition;

        public PerformClick(View child, int position) {
            mChild = child;
            mClickMotionPosition = position;
        }

        @Override
        public void run() {
            performItemClick(mChild, mClickMotionPosition, getItemIdAtPosition(mClickMotionPosition));
        }
    }

    /**
     * The list's saved state, wrapping the state ListView saves.
     */
    public static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }
    }
}

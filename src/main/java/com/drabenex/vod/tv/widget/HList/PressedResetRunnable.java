/*
 * Clears the pressed state of a tapped child and its list view, posts the click, and resets the
 * touch mode to -1.
 */
package com.drabenex.vod.tv.widget.HList;

import android.view.View;

final class PressedResetRunnable implements Runnable {

    public void run() {
        child.setPressed(false);
        listView.setPressed(false);
        // When the data has changed, the click is skipped, but the pressed state is still cleared.
        if (!listView.mDataChanged) {
            listView.post(performClick);
        }
        listView.mTouchMode = -1;
    }

    private final HAbsListView listView;
    private final HAbsListView.PerformClick performClick;
    private final View child;

    public PressedResetRunnable(HAbsListView listView, View child, HAbsListView.PerformClick performClick) {
        this.listView = listView;
        this.child = child;
        this.performClick = performClick;
    }
}

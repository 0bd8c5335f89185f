package com.drabenex.vod.tv.widget.HList;

import android.view.View;

/**
 * Posted task that finishes a tap: it releases the pressed look, then fires the click.
 */
public class AbsListView$1 implements Runnable {
    public final AbsListView owner;
    public final View val$child;
    public final AbsListView.PerformClick val$performClick;

    public AbsListView$1(AbsListView this$0, View val$child, AbsListView.PerformClick val$performClick) {
        super();
        this.owner = this$0;
        this.val$child = val$child;
        this.val$performClick = val$performClick;
    }

    @Override
    public void run() {
        this.val$child.setPressed(false);
        this.owner.setPressed(false);
        // The click is posted only if the adapter data has not changed, so it cannot hit a stale
        // row.
        if (!this.owner.mDataChanged) {
            this.owner.post(this.val$performClick);
        }
        this.owner.mTouchMode = -1;
    }
}

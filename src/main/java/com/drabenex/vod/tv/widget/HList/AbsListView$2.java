package com.drabenex.vod.tv.widget.HList;

import android.view.ViewGroup;

public class AbsListView$2 implements Runnable {
    public final AbsListView owner;

    public AbsListView$2(AbsListView this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public void run() {
        // The flag is cleared first, so a second posted run does nothing.
        if (this.owner.mCachingStarted) {
            this.owner.mCachingStarted = false;
            AbsListView.access$900(this.owner, false);
            // mPersistentDrawingCache is a hidden ViewGroup field; bit 2 keeps the scrolling cache
            if ((ReflectUtil.getIntField(this.owner, ViewGroup.class, "mPersistentDrawingCache") & 2) == 0) {
                AbsListView.access$1000(this.owner, false);
            }

            // Views always drawn from the cache are not invalidated here.
            if (!this.owner.isAlwaysDrawnWithCacheEnabled()) {
                this.owner.invalidate();
            }
        }

    }
}

/*
 * Undoes a drawing-cache setup on an HAbsListView when run later. It clears the view's
 * mCachingStarted flag and uses reflection to stop drawing children with the cache.
 */
package com.drabenex.vod.tv.widget.HList;

import android.view.ViewGroup;

/**
 * Turns the children's drawing cache off again once caching has been started.
 */
final class DrawingCacheEndRunnable implements Runnable {

    public void run() {
        // Because the flag is checked and then cleared, a second run, or a run before caching
        // started, does nothing.
        if (listView.mCachingStarted) {
            listView.mCachingStarted = false;
            ReflectUtil.invoke(listView,HAbsListView.class,"setChildrenDrawnWithCacheEnabled",
                    new Class[]{boolean.class},false);
            // The children's caches are kept when the persistent drawing cache mode includes
            // scrolling, and are turned off only otherwise.
            if ((ReflectUtil.getIntField(listView, ViewGroup.class,
                    "mPersistentDrawingCache") & ViewGroup.PERSISTENT_SCROLLING_CACHE) == 0) {
                ReflectUtil.invoke(listView,HAbsListView.class,"setChildrenDrawingCacheEnabled",
                        new Class[]{boolean.class},false);
            }
            // The view is invalidated only when it isn't always drawn with cache, so the children
            // repaint without it.
            if (!listView.isAlwaysDrawnWithCacheEnabled()) {
                listView.invalidate();
            }
        }
    }

    private final HAbsListView listView;

    public DrawingCacheEndRunnable(HAbsListView listView) {
        this.listView = listView;
    }
}

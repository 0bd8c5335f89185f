/*
 * Wraps a layout request on the given FocusedScrollView in a Runnable, so it can be queued to run
 * later.
 */
package com.drabenex.vod.tv.widget;

public class RequestLayoutRunnable implements Runnable {

    public final FocusedScrollView scrollView;
    
    public RequestLayoutRunnable(final FocusedScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.requestLayout();
    }
}

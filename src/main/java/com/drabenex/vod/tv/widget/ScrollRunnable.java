package com.drabenex.vod.tv.widget;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Scrolls a distance smoothly: start(distance) begins the scroll, and each frame, posted on the
 * view, hands the step of that frame to scrollBy. onScrollBegin and onScrollEnd frame the scroll.
 */
public abstract class ScrollRunnable implements Runnable
{
    /**
     * Scroll length in milliseconds.
     */
    public static final int DURATION = 200;

    private final View mView;
    private final Scroller mScroller;
    private int mLastY;

    public ScrollRunnable(View view)
    {
        mView = view;
        mScroller = new Scroller(view.getContext(), new DecelerateInterpolator());
    }

    public abstract void scrollBy(int pixel);

    public abstract void onScrollBegin();

    public abstract void onScrollEnd();

    /**
     * A scroll still running is dropped; the new one starts from where the view is now.
     */
    public void start(int distance)
    {
        mView.removeCallbacks(this);
        mScroller.forceFinished(true);
        mLastY = 0;
        mScroller.startScroll(0, 0, 0, distance, DURATION);
        onScrollBegin();
        mView.postOnAnimation(this);
    }

    @Override
    public void run()
    {
        boolean more = mScroller.computeScrollOffset();
        int y = mScroller.getCurrY();
        if (y != mLastY)
        {
            scrollBy(y - mLastY);
            mLastY = y;
        }
        if (more)
        {
            mView.postOnAnimation(this);
        }
        else
        {
            onScrollEnd();
        }
    }
}

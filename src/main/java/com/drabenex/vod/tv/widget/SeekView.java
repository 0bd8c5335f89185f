/*
 * Holds an integer range from 0 to mMax and two positions in it: mProgress, which the D-pad moves,
 * and mSecondaryProgress, which only setProgress moves; both are clamped into range. onKeyDown
 * opens a run at the first press that changes the value, then steps it, and onKeyUp closes the
 * run. onDraw fits a band to the bar and centre thumb, fills three bar layers up to their
 * positions and puts the thumbs on top.
 */
package com.drabenex.vod.tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

/**
 * A focusable seek bar for the D-pad. Left/right key down moves the progress by one hundredth of
 * max; the first press of a run reports onSeekChanged with progress == startprogress, the key up
 * reports it with the new progress. The bar is drawn at the progress gravity, the center thumb on
 * the bar at the progress and, while setDrawThumb(true), the thumb above the bar at the progress.
 */
public class SeekView extends View {

    public static final int PROGRESS_GRAVITY_TOP = 0;
    public static final int PROGRESS_GRAVITY_CENTER = 1;
    public static final int PROGRESS_GRAVITY_BOTTOM = 2;

    /**
     * Bar thickness in dp; the constructor turns it into pixels once, held in mBarHeight.
     */
    private static final int BAR_HEIGHT_DP = 4;

    public interface OnSeekChangedListener {
        /**
         * At the first press, increase gives the key's direction; at release it is true only when
         * the run ended above its start, so right then left back to the start gives false.
         */
        void onSeekChanged(SeekView bar, int progress, int startprogress, boolean increase);

        /**
         * fromuser is true for key steps, which report only real changes, and false for
         * setProgress, which reports on every call even if the value stays.
         */
        void onProgressChanged(SeekView bar, int progress, boolean fromuser);
    }

    private OnSeekChangedListener mOnSeekChangedListener;
    private Drawable mBackgroundDrawable;
    private Drawable mSecondaryDrawable;
    private Drawable mProgressDrawable;
    private Drawable mThumb;
    private Drawable mCenterThumb;
    private int mProgressGravity = PROGRESS_GRAVITY_CENTER;
    private boolean mDrawThumb;
    /**
     * Starts at 0, so until setMax gives a larger range every progress clamps to 0, key presses
     * cannot move and nothing is reported.
     */
    private int mMax;
    private int mProgress;
    /** The progress last set from code (the playing position), drawn with the secondary drawable. */
    private int mSecondaryProgress;
    private boolean mSeeking;
    private int mStartProgress;
    private final int mBarHeight;

    public SeekView(Context context) {
        this(context, null);
    }

    public SeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        mBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
    }

    public void setOnSeekChangedListener(OnSeekChangedListener listener) {
        mOnSeekChangedListener = listener;
    }

    public void setProgressGravity(int gravity) {
        mProgressGravity = gravity;
        invalidate();
    }

    public void setDrawable(Drawable background, Drawable secondary, Drawable progress) {
        mBackgroundDrawable = background;
        mSecondaryDrawable = secondary;
        mProgressDrawable = progress;
        invalidate();
    }

    public void setThumb(Drawable thumb) {
        mThumb = thumb;
        invalidate();
    }

    public void setCenterThumb(Drawable centerThumb) {
        mCenterThumb = centerThumb;
        invalidate();
    }

    public void setDrawThumb(boolean drawThumb) {
        mDrawThumb = drawThumb;
        invalidate();
    }

    public void setMax(int max) {
        // A negative max becomes 0; both positions are cut to the new max without any listener
        // call. Example: max 100 to 50 moves progress 80 to 50.
        mMax = Math.max(0, max);
        mProgress = Math.min(mProgress, mMax);
        mSecondaryProgress = Math.min(mSecondaryProgress, mMax);
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        mProgress = clamp(progress);
        // Setting from code moves both positions together, while key steps move only mProgress, so
        // during a seek the two layers show how far the seek reaches past the set point.
        mSecondaryProgress = mProgress;
        invalidate();
        if (null != mOnSeekChangedListener) {
            mOnSeekChangedListener.onProgressChanged(this, mProgress, false);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            boolean increase = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
            // One hundredth of max, at least 1. Example: max 3600 gives 36; max 50 gives 0, raised
            // to 1.
            int step = Math.max(1, mMax / 100);
            // Example: at 3590 of 3600, right gives 3626, clamped to 3600.
            int progress = clamp(mProgress + (increase ? step : -step));
            if (!mSeeking) {
                // A run that cannot move reports nothing, so every reported start has a release
                // with another progress.
                if (progress == mProgress) {
                    // Returning false leaves the press unhandled, so the event goes on to the
                    // view's other key handling.
                    return false;
                }
                mSeeking = true;
                mStartProgress = mProgress;
                if (null != mOnSeekChangedListener) {
                    mOnSeekChangedListener.onSeekChanged(this, mProgress, mStartProgress, increase);
                }
            }
            // Once a held key reaches 0 or max, further presses still consume the key but report
            // nothing.
            if (progress != mProgress) {
                mProgress = progress;
                invalidate();
                if (null != mOnSeekChangedListener) {
                    mOnSeekChangedListener.onProgressChanged(this, mProgress, true);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Either arrow ends a run, whichever one started it; a key up with no run open goes to
        // super.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && mSeeking) {
            mSeeking = false;
            if (null != mOnSeekChangedListener) {
                mOnSeekChangedListener.onSeekChanged(this, mProgress, mStartProgress, mProgress > mStartProgress);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        if (width <= 0) {
            return;
        }
        // The band holds the bar and the center thumb; the thumb goes above it.
        int band = mBarHeight;
        if (null != mCenterThumb) {
            band = Math.max(band, mCenterThumb.getIntrinsicHeight());
        }
        int bandTop;
        switch (mProgressGravity) {
            case PROGRESS_GRAVITY_TOP:
                bandTop = getPaddingTop();
                break;
            case PROGRESS_GRAVITY_BOTTOM:
                bandTop = getHeight() - getPaddingBottom() - band;
                break;
            default:
                // Centred on the whole height, padding ignored. Example: height 40 and band 20
                // give bandTop 10.
                bandTop = (getHeight() - band) / 2;
                break;
        }
        // Example: band 20 and bar 4 put barTop 8 below bandTop.
        int barTop = bandTop + (band - mBarHeight) / 2;
        int barBottom = barTop + mBarHeight;
        drawBar(canvas, mBackgroundDrawable, left, left + width, barTop, barBottom);
        drawBar(canvas, mSecondaryDrawable, left, xOf(mSecondaryProgress, left, width), barTop, barBottom);
        int x = xOf(mProgress, left, width);
        drawBar(canvas, mProgressDrawable, left, x, barTop, barBottom);

        if (null != mCenterThumb) {
            int w = mCenterThumb.getIntrinsicWidth();
            int h = mCenterThumb.getIntrinsicHeight();
            int top = bandTop + (band - h) / 2;
            // Centred on x, so near either end it can extend past the bar.
            mCenterThumb.setBounds(x - w / 2, top, x - w / 2 + w, top + h);
            mCenterThumb.draw(canvas);
        }
        if (mDrawThumb && null != mThumb) {
            int w = mThumb.getIntrinsicWidth();
            int h = mThumb.getIntrinsicHeight();
            // Kept inside the view's width. Example: view 300 wide, thumb 40 wide, x 10: x - w/2
            // is -10, so thumbLeft is 0.
            int thumbLeft = Math.max(0, Math.min(getWidth() - w, x - w / 2));
            mThumb.setBounds(thumbLeft, bandTop - h, thumbLeft + w, bandTop);
            mThumb.draw(canvas);
        }
    }

    private int xOf(int progress, int left, int width) {
        // The long product keeps width * progress from overflowing an int. Example: left 10, width
        // 200, progress 30, max 120 gives 60; max 0 gives left.
        return mMax > 0 ? left + (int) ((long) width * progress / mMax) : left;
    }

    private static void drawBar(Canvas canvas, Drawable drawable, int left, int right, int top, int bottom) {
        // An empty span, such as progress 0, draws nothing.
        if (null != drawable && right > left) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    private int clamp(int progress) {
        return Math.max(0, Math.min(mMax, progress));
    }
}

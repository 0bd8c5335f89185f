/*
 * Manages one focus frame, a view inflated from app_focusitem and added to a parent, which is
 * sized to a target (optionally enlarged by mScale) and moved over targets with
 * ViewPropertyAnimator. initFocusView must run first; until then showFocus, hideFocus and the
 * target-based moves do nothing because they check mFocusView. Every moveFocusView overload ends
 * in the six-argument one, which animates x and y and makes the view visible.
 */
package com.drabenex.vod.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.drabenex.vod.tv.R;

public class PageScrollGridViewHelper
{
    public static final int DURATION = 200;

    public static final float SCALE = 1.1f;
    /**
     * Used for the frame size in initFocusView and in getPaddingRect; once the frame exists,
     * changing it only affects getPaddingRect.
     */
    private float mScale = PageScrollGridViewHelper.SCALE;

    private ViewGroup mFocusView;

    public void setScale(final float scale)
    {
        this.mScale = scale;
    }

    public void scale(final View v, final float scaleTo, final int duration)
    {
        if (v != null)
        {
            final ViewPropertyAnimator animator = v.animate();
            // Duration 0 cancels any running animation and sets the scale at once, so an animation
            // already in progress cannot override the new value.
            if (duration == 0)
            {
                animator.cancel();
                v.setScaleX(scaleTo);
                v.setScaleY(scaleTo);
            }
            else
            {
                animator.scaleX(scaleTo);
                animator.scaleY(scaleTo);
                animator.setDuration(duration);
                animator.start();
            }
        }
    }

    public void scale(final View v, final float scaleTo)
    {
        scale(v, scaleTo, PageScrollGridViewHelper.DURATION);
    }

    public boolean hasFocusView()
    {
        return mFocusView != null;
    }

    public View getFocusView()
    {
        return mFocusView;
    }

    public boolean isFocusShowing()
    {
        return hasFocusView() && mFocusView.isShown();
    }

    public void hideFocus()
    {
        // Cancelling the animator stops any move that is in progress on the frame before it is
        // hidden.
        if (hasFocusView() && mFocusView.isShown())
        {
            mFocusView.clearAnimation();
            final ViewPropertyAnimator animator = mFocusView.animate();
            animator.cancel();
            mFocusView.setVisibility(View.GONE);
        }
    }

    public void showFocus()
    {
        if (hasFocusView() && !mFocusView.isShown())
        {
            mFocusView.setVisibility(View.VISIBLE);
        }
    }

    public void initFocusView(final Context ctx, final ViewGroup parent, final View target)
    {
        initFocusView(ctx, parent, target, true);
    }

    public void initFocusView(final Context ctx, final ViewGroup parent, final View target, final boolean isScale)
    {
        // Only the first call builds the frame; later calls change nothing, even if they pass a
        // different target or parent.
        if (mFocusView == null)
        {
            mFocusView = (ViewGroup) View.inflate(ctx, R.layout.app_focusitem, null);
            mFocusView.setBackgroundResource(0);
            final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final View child = mFocusView.getChildAt(0);
            final ViewGroup.LayoutParams childLp = child.getLayoutParams();
            // The rect stays empty, so the subtractions below are zero. For example, a 200x100
            // target with scale 1.1 gives a 220x110 child, or 200x100 without scaling.
            final Rect rect = new Rect();

            if (isScale)
            {
                childLp.width = (int) (target.getWidth() * mScale - rect.left - rect.right);
                childLp.height = (int) (target.getHeight() * mScale - rect.top - rect.bottom);
            }
            else
            {
                childLp.width = target.getWidth() - rect.left - rect.right;
                childLp.height = target.getHeight() - rect.top - rect.bottom;
            }
            child.setLayoutParams(childLp);
            // The frame is not positioned here; the listener positions it once the child has been
            // laid out.
            child.getViewTreeObserver().addOnGlobalLayoutListener(new FocusLayoutListener(this, child, target));
            mFocusView.setBackgroundResource(R.drawable.focus_2);
            mFocusView.setLayoutParams(lp);
            parent.addView(mFocusView);
        }
    }


    public void moveFocusView(final View target)
    {
        // The move is animated only when the frame is already visible; otherwise it jumps straight
        // into place.
        moveFocusView(target, isFocusShowing() ? PageScrollGridViewHelper.DURATION : 0);
    }

    public void moveFocusView(final int width, final int height, final int x, final int y)
    {
        moveFocusView(width, height, x, y, PageScrollGridViewHelper.DURATION);
    }

    public void moveFocusView(final View target, final int duration)
    {
        if (target != null)
        {
            final int[] location = new int[2];
            target.getLocationInWindow(location);
            moveFocusView(target.getWidth(), target.getHeight(), location[0], location[1], duration);
        }
    }

    public void moveFocusView(int currWidth, int currHeight, int left, int top, int duration)
    {
        if (mFocusView != null)
        {
            final View child = mFocusView.getChildAt(0);
            // Subtracts the child's offset inside the frame, so the child rather than the frame's
            // edge lands at the given point. For example, left 300 with the child at x 10 puts the
            // frame at x 290.
            final int x = (int) (left - child.getX());
            final int y = (int) (top - child.getY());
            moveFocusView(mFocusView, currWidth, currHeight, x, y, duration);
        }
    }

    public void moveFocusView(final View v, int currWidth, int currHeight, int left, int top, int duration)
    {
        final ViewPropertyAnimator animator = v.animate();
        animator.setDuration(duration);
        animator.x(left);
        animator.y(top);
        animator.start();
        // The view is made visible as soon as the move starts, even if hideFocus hid it.
        v.setVisibility(View.VISIBLE);
    }

    public void moveFocusViewBy(int dx, int dy, int duration)
    {
        if (mFocusView != null)
        {
            final int[] location = new int[2];
            // The shift starts from where the frame is drawn right now, so during an animation it
            // starts from that in-between position.
            mFocusView.getLocationInWindow(location);
            moveFocusView(mFocusView, mFocusView.getWidth(), mFocusView.getHeight(), location[0] + dx, location[1] + dy, duration);
        }
    }

    public Rect getPaddingRect(int w, int h)
    {
        // Gives half of the size added by scaling on each side. For example, scale 1.1 with w 200
        // and h 100 gives 0.1, so the result is Rect(10, 5, 10, 5).
        final float padding = mScale - 1;
        final int widthPadding = (int) (w * padding / 2);
        final int heightPadding = (int) (h * padding / 2);
        return new Rect(widthPadding, heightPadding, widthPadding, heightPadding);
    }
}

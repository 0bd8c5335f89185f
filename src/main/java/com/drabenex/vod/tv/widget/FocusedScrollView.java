/*
 * While the view is attached, it listens to every focus change in the window. A focused descendant
 * is scaled up to SCALE over DURATION ms, and the descendant losing focus is scaled back to 1.0.
 * Growing attaches a FocusAnimationListener holding this view and the target, shrinking also posts
 * a RequestLayoutRunnable, and getFocusListener reads mFocusListener from a given instance.
 */
package com.drabenex.vod.tv.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Scroll view whose focused child grows while it holds focus and shrinks back when focus moves
 * away. The FocusListener hears when a child has finished growing.
 */
public class FocusedScrollView extends ScrollView
{
    public static final int DURATION = 200;

    /**
     * At 1.1 the focused child draws 10% larger on each axis, so a 200-pixel-wide poster draws
     * about 220 pixels wide.
     */
    public static final float SCALE = 1.1f;

    public interface FocusListener
    {
        void onGainFocusEnd(View view);
    }

    private FocusListener mFocusListener;

    /**
     * This listener hears focus moves anywhere in the window, so each side is filtered by isChild.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener mFocusChangeListener =
            new ViewTreeObserver.OnGlobalFocusChangeListener()
    {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus)
        {
            // Old and new focus are checked separately: moving in from outside only grows, and
            // moving out only shrinks.
            if (isChild(oldFocus))
            {
                animateLoseFocus(oldFocus);
            }
            if (isChild(newFocus))
            {
                animateGainFocus(newFocus);
            }
        }
    };

    public FocusedScrollView(Context context)
    {
        super(context);
    }

    public FocusedScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FocusedScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setFocusListener(FocusListener focusListener)
    {
        mFocusListener = focusListener;
    }

    public static FocusListener getFocusListener(FocusedScrollView scrollView)
    {
        return scrollView.mFocusListener;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach, so a detached view stops
        // animating and the observer drops its reference.
        getViewTreeObserver().addOnGlobalFocusChangeListener(mFocusChangeListener);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusChangeListener);
        super.onDetachedFromWindow();
    }

    public void animateGainFocus(View target)
    {
        AnimatorSet set = scale(target, SCALE);
        set.addListener(new FocusAnimationListener(this, target));
        set.start();
    }

    public void animateLoseFocus(View target)
    {
        scale(target, 1.0f).start();
        post(new RequestLayoutRunnable(this));
    }

    private AnimatorSet scale(View target, float scaleTo)
    {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DURATION);
        // With a single value given, each animator starts from the view's current scale, so an
        // interrupted grow or shrink continues from where it stopped.
        set.play(ObjectAnimator.ofFloat(target, "scaleX", scaleTo))
                .with(ObjectAnimator.ofFloat(target, "scaleY", scaleTo));
        return set;
    }

    private boolean isChild(View view)
    {
        // Returns true only if this view is an ancestor of the given view, so null or this view
        // itself gives false.
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null && parent != this)
        {
            parent = parent.getParent();
        }
        return parent == this;
    }
}

/*
 * Waits for a global layout in which the child has been laid out, then has the helper place its
 * focus frame on the target and unregisters, so the placement happens once.
 */
package com.drabenex.vod.tv.widget;

import android.view.View;
import android.view.ViewTreeObserver;

public class FocusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PageScrollGridViewHelper helper;
    final View child;
    final View target;

    public FocusLayoutListener(PageScrollGridViewHelper helper, View child, View target)
    {
        super();
        this.helper = helper;
        this.child = child;
        this.target = target;
    }

    @Override
    public void onGlobalLayout()
    {
        // Position the focus frame once the child has been laid out, then stop listening
        if (child.isLaidOut())
        {
            // Duration 0 moves the frame at once, with no animation.
            helper.moveFocusView(target, 0);
            child.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}

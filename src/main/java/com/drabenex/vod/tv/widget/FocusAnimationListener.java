/*
 * Handles the end points of a focus-gain animation on a view inside a FocusedScrollView. When the
 * animation starts it asks for a layout pass. When it ends it reverses the effect if the view lost
 * focus meanwhile, then tells the scroll view's focus listener, if one is set.
 */
package com.drabenex.vod.tv.widget;

import android.animation.Animator;
import android.view.View;

public class FocusAnimationListener implements Animator.AnimatorListener {

	public final FocusedScrollView scrollView;
	public final View target;

	public FocusAnimationListener(FocusedScrollView scrollView, View target) {
		this.scrollView = scrollView;
		this.target = target;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		scrollView.requestLayout();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		// Focus moved away while the gain animation ran
		if (!target.isFocused()) {
			scrollView.animateLoseFocus(target);  //FocusedScrollView.animateLoseFocus
		}
		// The listener is read once for the null check and again for the call; null means no
		// callback is registered, so nothing is sent.
		if (FocusedScrollView.getFocusListener(scrollView) != null) {
			FocusedScrollView.getFocusListener(scrollView)
					.onGainFocusEnd(target);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}

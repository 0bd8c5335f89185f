/*
 * Static helpers that start Android property animations on views: moving, scaling, resizing,
 * fading, and changing text size or horizontal text scale. Each helper builds one ObjectAnimator,
 * or an AnimatorSet running two together, and starts it at once with a shared
 * accelerate-decelerate interpolator. A static flag records whether an animation carrying an
 * AnimatorListener is in progress, and the "Def" variants attach the shared default listener so
 * isAnimationIsRunning can report on them. Width and height are animated through ViewWrapper's
 * "width" and "height" properties rather than on the view itself.
 */
package com.drabenex.vod.tv.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.drabenex.vod.tv.util.LogUtil;

public class Effects {
    private static final String	TAG				= "Effects";
    /**
     * Written by every AnimatorListener instance, so with overlapping animations the most recent
     * start, end or cancel event decides the value.
     */
    private static boolean		mAnimationIsRunning	= false;
    /**
     * One instance is used by every animator built here, so all effects ease in and out the same
     * way.
     */
    private static Interpolator	interpolator	= new AccelerateDecelerateInterpolator();
    /**
     * Attached by the "Def" methods and by the six-argument smoothFly so they update the running
     * flag.
     */
    private static AnimatorListener mDefListener = new AnimatorListener();
    
    public Effects(){
        
    }

	/**
	 * Any instance, including one created by a caller, writes the same static flag rather than
	 * per-animation state.
	 */
	public static class AnimatorListener implements Animator.AnimatorListener {

		@Override
		public void onAnimationStart(Animator animation) {
			mAnimationIsRunning = true;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			mAnimationIsRunning = false;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			mAnimationIsRunning = false;
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
			// A repeat means the animation is still going, so the flag stays set.
			mAnimationIsRunning = true;
		}

	}

	public static boolean isAnimationIsRunning() {
		return mAnimationIsRunning;
	}
	
	

	/******************************************************************
	 * 
	 * Animator
	 * 
	 *****************************************************************/

	/**
	 * 对TextView进行缩放;
	 * 
	 * @param textview
	 * @param duration
	 * @param enlarge
	 *            放大;
	 * @param listener
	 */
	public static void textViewScaleAnimation(TextView textview, int duration, boolean enlarge, AnimatorListener listener) {
	    // Shrinking targets 0.01 rather than 0. Only an end value is given, so the animator starts
	    // from the view's current textScaleX.
	    float toSize = enlarge?1.0f:0.01f;
        ObjectAnimator sizeAni = ObjectAnimator.ofFloat(textview, "textScaleX", toSize);
        sizeAni.setDuration(duration);
        sizeAni.setInterpolator(interpolator);
        if(null !=listener){
        	sizeAni.addListener(listener);
        }
        sizeAni.start();
	    
	}

	/**
	 * @param textView
	 * @param duration
	 * @param toSize
	 *            目标字号;
	 */
	public static void textSizeAnimation(TextView textView, int duration, float toSize) {
		if (null == textView)
			return;
		// A negative target size is clamped to 0. setTextSize takes scaled pixels and getTextSize
		// gives pixels, so the start value is converted from the current size.
		ObjectAnimator sizeAni = ObjectAnimator.ofFloat(textView, "textSize", textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity, toSize < 0 ? 0 : toSize);
		// Example: 24px text at scaledDensity 2.0 starts from 12 and runs to the target in sp; a
		// target of -5 runs to 0.
		sizeAni.setDuration(duration);
		sizeAni.setInterpolator(interpolator);
		sizeAni.start();
	}

    public static void smoothMoveTo(View moveView, int duration, float toX, float toY) {
        smoothMoveTo(moveView, duration, toX, toY, null);
    }

    public static void smoothMoveToDef(View moveView, int duration, float toX, float toY) {
        smoothMoveTo(moveView, duration, toX, toY, mDefListener);
    }

    public static void smoothMoveTo(View moveView, int duration, float toX, float toY, AnimatorListener listener) {
        if (null == moveView) {
            return;
        }
        // Only end values are given, so the move starts from wherever the view is now; "x" and "y"
        // are set by changing the view's translation.
        ObjectAnimator traX = ObjectAnimator.ofFloat(moveView, "x", toX);
        ObjectAnimator traY = ObjectAnimator.ofFloat(moveView, "y", toY);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        // with() makes both axes start together, and the set's duration applies to each child, so
        // they also end together.
        set.play(traX).with(traY);
        if (null != listener) {
            set.addListener(listener);
        }
        set.start();
    }


    public static void smoothMoveBy(View moveView, int duration, float byX, float byY) {
        smoothMoveBy(moveView, duration, byX, byY, null);
    }

    public static void smoothMoveByDef(View moveView, int duration, float byX, float byY) {
        smoothMoveBy(moveView, duration, byX, byY, mDefListener);
    }

    public static void smoothMoveBy(View moveView, int duration, float byX, float byY, AnimatorListener listener) {
        if (null == moveView) {
            return;
        }
        // The target is computed once from the position at call time. Example: x 100 with byX 50
        // ends at 150; calling again mid-flight adds to the partly moved position.
        ObjectAnimator traX = ObjectAnimator.ofFloat(moveView, "x", moveView.getX()+byX);
        ObjectAnimator traY = ObjectAnimator.ofFloat(moveView, "y", moveView.getY()+byY);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        set.play(traX).with(traY);
        if (null != listener) {
            set.addListener(listener);
        }
        set.start();
    }

    public static AnimatorSet smoothScale(View scaleView, int duration, float toScaleX, float toScaleY) {
        return smoothScale(scaleView, duration, toScaleX, toScaleY, null);
    }

    public static AnimatorSet smoothScaleDef(View scaleView, int duration, float toScaleX, float toScaleY) {
        return smoothScale(scaleView, duration, toScaleX, toScaleY, mDefListener);
    }

    public static AnimatorSet smoothScale(View scaleView, int duration, float toScaleX, float toScaleY, AnimatorListener listener) {
        if (null == scaleView) {
            // A null view yields null, so callers using the returned set must check it.
            return null;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(scaleView, "scaleX", toScaleX);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(scaleView, "scaleY", toScaleY);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        set.play(scaleX).with(scaleY);
        if (null != listener) {
            set.addListener(listener);
        }
        set.start();
        // The set is returned already started, so a caller can only cancel it or add listeners
        // afterwards.
        return set;
    }

	/**
	 * @param widget
	 * @param duration
	 * @param toWidth
	 * @param toHeight
	 */
    public static void smoothWidgetSize(View widget, int duration, int toWidth, int toHeight) {
        smoothWidgetSize(widget, duration, toWidth, toHeight, null);
    }

	/**
	 * @param widget
	 * @param duration
	 * @param toWidth
	 * @param toHeight
	 */
    public static void smoothWidgetSizeDef(View widget, int duration, int toWidth, int toHeight) {
        smoothWidgetSize(widget, duration, toWidth, toHeight, mDefListener);
    }

    public static void smoothWidgetSize(View widget, int duration, int toWidth, int toHeight, AnimatorListener listener) {
        if (null == widget) {
            return;
        }
        // A new wrapper is made on each call, and the animators below act on it rather than on the
        // view.
        ViewWrapper viewWrapper = new ViewWrapper(widget);
        ObjectAnimator widthAni = ObjectAnimator.ofInt(viewWrapper, "width", toWidth);
        ObjectAnimator heightAni = ObjectAnimator.ofInt(viewWrapper, "height", toHeight);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        set.play(widthAni).with(heightAni);
        if (null != listener) {
            set.addListener(listener);
        }
        set.start();

    }

    public static void smoothFly(View widget, int duration, int toWidth, int toHeight, float toX, float toY) {
        LogUtil.d(TAG, "smoothFly");
        smoothFly(widget, duration, toWidth, toHeight, toX, toY, mDefListener);
    }

    public static void smoothFly(View widget, int duration, int toWidth, int toHeight, float toX, float toY, int borderWidth) {
        // Grows the target by one border on every side: 200x100 at (50,40) with border 4 becomes
        // 208x108 at (46,36). No listener is attached here.
        smoothFly(widget, duration, toWidth + borderWidth * 2, toHeight + borderWidth * 2, toX - borderWidth, toY - borderWidth, null);
    }

    public static void smoothFly(View widget, int duration, int toWidth, int toHeight, float toX, float toY, AnimatorListener listener) {
        // The move gets no listener, so only the resize reports to the listener; both use the same
        // duration and interpolator and finish together.
        smoothMoveTo(widget, duration, toX, toY);
        smoothWidgetSize(widget, duration, toWidth, toHeight, listener);
    }


    public static void textViewHighEnlargeAnimator(TextView textView, int height, int duration, boolean enlarge) {
        if (textView == null) {
            Log.w("TAG", "textViewHighEnlargeAnimator null==textView");
            return;
        }
        // A height is used only when enlarging with a positive value; otherwise the view collapses
        // to 0, so enlarge true with height -1 also gives 0.
        int toHigh = enlarge && (height > 0) ? height : 0;
        ViewWrapper viewWrapper = new ViewWrapper(textView);
        ObjectAnimator scHeight = ObjectAnimator.ofInt(viewWrapper, "height", toHigh);
        scHeight.setDuration(duration);
        scHeight.setInterpolator(interpolator);
        scHeight.start();
    }

    public static void alphaAnimator(View view, int duration, float toAlpha) {
        if (view == null) {
            return;
        }
        // Fades from the current alpha to toAlpha, with no clamping of the target here.
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(view, "alpha", toAlpha);
        alphaAni.setInterpolator(interpolator);
        alphaAni.setDuration(duration);
        alphaAni.start();

    }

}

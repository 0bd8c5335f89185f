/*
 * Checks the Effects animation helpers on a plain View inside a FrameLayout, moving Robolectric's
 * paused main-looper clock so that started animators run to their end before the view's properties
 * are read. setUp builds a fresh view for each test. runAnimations advances 500 ms, well past the
 * 100 ms duration each call here passes.
 */
package com.drabenex.vod.tv.animator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    private View mView;

    @Before
    public void setUp() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        mView = new View(parent.getContext());
        // The 10 by 20 layout params give smoothWidgetSize a width and height to animate from, and
        // give getLayoutParams an object to read back.
        parent.addView(mView, new FrameLayout.LayoutParams(10, 20));
    }

    private static void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void animationsEndAtTheirTargets() {
        Effects.smoothMoveTo(mView, 100, 30f, 40f);
        Effects.smoothScale(mView, 100, 1.5f, 2f);
        Effects.smoothWidgetSize(mView, 100, 120, 80);
        Effects.alphaAnimator(mView, 100, 0.25f);
        runAnimations();
        assertEquals(30f, mView.getX(), 0f);
        assertEquals(40f, mView.getY(), 0f);
        assertEquals(1.5f, mView.getScaleX(), 0f);
        assertEquals(2f, mView.getScaleY(), 0f);
        assertEquals(120, mView.getLayoutParams().width);
        assertEquals(80, mView.getLayoutParams().height);
        assertEquals(0.25f, mView.getAlpha(), 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textSizeAnimationStartsFromTheCurrentSize() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setTextSize(10f);
        Effects.textSizeAnimation(text, 100, 20f);
        // At xhdpi the density is 2, so setTextSize(10f) in sp is 20 px. Reading 20 px before the
        // clock moves shows that the animation starts from the current size. The target 20f ends
        // at 40 px, so the target is scaled as sp too.
        assertEquals(20f, text.getTextSize(), 0.5f);
        runAnimations();
        assertEquals(40f, text.getTextSize(), 0.5f);
    }

    @Test
    public void isAnimationIsRunningFollowsDefAnimation() {
        // Idling first lets anything still pending on the main looper finish before the running
        // flag is expected to be false.
        runAnimations();
        assertFalse(Effects.isAnimationIsRunning());
        Effects.smoothScaleDef(mView, 100, 2f, 2f);
        assertTrue(Effects.isAnimationIsRunning());
        runAnimations();
        assertFalse(Effects.isAnimationIsRunning());
        // Only the Def variant raises the flag; a plain smoothScale leaves it false even while it
        // runs.
        Effects.smoothScale(mView, 100, 1f, 1f);
        assertFalse(Effects.isAnimationIsRunning());
    }
}

/*
 * Builds a FocusedScrollView holding a vertical column of two buttons in a real Activity, then
 * moves focus from one button to the other. After each move it lets the main looper run and checks
 * that the focused button is scaled to FocusedScrollView.SCALE, that the button that lost focus is
 * back at 1, and that the focus listener has reported only the views that gained focus.
 */
package com.drabenex.vod.tv.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FocusedScrollViewTest {

    @Test
    public void focusedChildGrowsAndShrinksBackAndListenerHearsGainEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FocusedScrollView scrollView = new FocusedScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        Button first = new Button(activity);
        Button second = new Button(activity);
        column.addView(first);
        column.addView(second);
        scrollView.addView(column);
        List<View> heard = new ArrayList<>();
        // The listener is List.add, so heard records every view it is given, in order.
        scrollView.setFocusListener(heard::add);
        activity.setContentView(scrollView);

        first.requestFocus();
        // Advances Robolectric's main-looper clock by 500 ms; the asserts below use a delta of 0,
        // so the scaling must have fully finished within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(FocusedScrollView.SCALE, first.getScaleX(), 0f);
        assertEquals(FocusedScrollView.SCALE, first.getScaleY(), 0f);
        assertEquals(List.of(first), heard);

        second.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Losing focus shrinks the first button back to exactly 1.
        assertEquals(1f, first.getScaleX(), 0f);
        assertEquals(1f, first.getScaleY(), 0f);
        assertEquals(FocusedScrollView.SCALE, second.getScaleX(), 0f);
        // The list holds only two entries, so the listener is called when a view gains focus and
        // not when it loses it.
        assertEquals(List.of(first, second), heard);
    }
}

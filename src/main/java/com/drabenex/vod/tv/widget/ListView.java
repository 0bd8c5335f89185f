package com.drabenex.vod.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * List that keeps its selected row in the middle: after an up or down move the rows scroll
 * smoothly until the selected row is centred (as far as the list's ends allow).
 */
public class ListView extends android.widget.ListView
{
    /**
     * Told when a centring scroll begins and ends; may be null.
     */
    public interface OnSmoothScrollListener
    {
        void onScrollBegin();

        void onScrollEnd();
    }

    OnSmoothScrollListener onScrollListener;

    private final ListViewScrollRunnable mScrollRunnable = new ListViewScrollRunnable(this, this);

    public ListView(Context context)
    {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = super.onKeyDown(keyCode, event);
        if (handled && (KeyEvent.KEYCODE_DPAD_UP == keyCode || KeyEvent.KEYCODE_DPAD_DOWN == keyCode))
        {
            centerSelectedRow();
        }
        return handled;
    }

    private void centerSelectedRow()
    {
        View selected = getSelectedView();
        if (selected != null)
        {
            int distance = (selected.getTop() + selected.getBottom()) / 2 - getHeight() / 2;
            if (distance != 0)
            {
                mScrollRunnable.start(distance);
            }
        }
    }
}

package com.drabenex.vod.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * Centring list that remembers its selected row: when it gains focus again, the row selected
 * before (or last set by setSelection) is selected again instead of the one nearest the focus.
 */
public class MemoryCenterListView extends ListView
{
    private int mMemoryPosition = INVALID_POSITION;

    public MemoryCenterListView(Context context)
    {
        super(context);
    }

    public MemoryCenterListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MemoryCenterListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position)
    {
        mMemoryPosition = position;
        super.setSelection(position);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        if (!gainFocus && INVALID_POSITION != getSelectedItemPosition())
        {
            mMemoryPosition = getSelectedItemPosition();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus && 0 <= mMemoryPosition && mMemoryPosition < getCount())
        {
            super.setSelection(mMemoryPosition);
        }
    }
}

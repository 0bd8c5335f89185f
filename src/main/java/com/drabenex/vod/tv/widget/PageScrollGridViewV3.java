package com.drabenex.vod.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

/**
 * Grid that scrolls by whole rows: with needScroll on, an up or down move whose row is not fully
 * shown scrolls the grid by the default number of rows, the selected row keeping its place
 * relative to that scroll. It also remembers the last selected item and view, so a selection can be
 * replayed when the grid gets focus back.
 */
public class PageScrollGridViewV3 extends GridView
{
    private int mDefaultScrollRowNum = 1;
    private boolean mNeedScroll = false;
    private View mLastSelectView;
    private int mLastSelectdItemPosition = INVALID_POSITION;

    public PageScrollGridViewV3(Context context)
    {
        super(context);
    }

    public PageScrollGridViewV3(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PageScrollGridViewV3(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultScrollRowNum(int rowNum)
    {
        mDefaultScrollRowNum = rowNum;
    }

    public void setNeedScrooll(boolean needScroll)
    {
        mNeedScroll = needScroll;
    }

    public View getLastSelectView()
    {
        return mLastSelectView;
    }

    public void setLastSelectView(View view)
    {
        mLastSelectView = view;
    }

    public int getLastSelectdItemPosition()
    {
        return mLastSelectdItemPosition;
    }

    public void setLastSelectdItemPosition(int position)
    {
        mLastSelectdItemPosition = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (mNeedScroll && (KeyEvent.KEYCODE_DPAD_DOWN == keyCode || KeyEvent.KEYCODE_DPAD_UP == keyCode))
        {
            int direction = KeyEvent.KEYCODE_DPAD_DOWN == keyCode ? 1 : -1;
            if (pageScroll(direction))
            {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves the selection one row; when that row is not fully shown, the rows scroll by
     * mDefaultScrollRowNum rows. Returns false when the move stays within the shown rows (the
     * grid then moves as usual).
     */
    private boolean pageScroll(int direction)
    {
        View selectedView = getSelectedView();
        int position = getSelectedItemPosition();
        if (selectedView == null || position == INVALID_POSITION)
        {
            return false;
        }
        int numColumns = getNumColumns();
        int target = Math.min(position + direction * numColumns, getCount() - 1);
        // A move within the last row, or above the first, stays with the grid.
        if (target < 0 || target / numColumns == position / numColumns)
        {
            return false;
        }
        int rowHeight = selectedView.getHeight() + getVerticalSpacing();
        int targetTop = selectedView.getTop() + direction * rowHeight;
        if (targetTop >= getPaddingTop() && targetTop + selectedView.getHeight() <= getHeight() - getPaddingBottom())
        {
            return false;
        }
        setSelectionFromTop(target, targetTop - direction * mDefaultScrollRowNum * rowHeight - getPaddingTop());
        return true;
    }
}

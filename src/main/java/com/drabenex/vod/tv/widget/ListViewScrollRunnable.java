/*
 * Adapts scroll callbacks to a ListView from this package: each scroll step goes to scrollListBy,
 * and begin and end events go to the list's onScrollListener when one is set.
 */
package com.drabenex.vod.tv.widget;

import android.util.Log;
import android.view.View;

public class ListViewScrollRunnable extends ScrollRunnable
{
    private final ListView listView;

    public ListViewScrollRunnable(ListView listView, View view)
    {
        super(view);
        this.listView = listView;
    }

    @Override
    public void scrollBy(int pixel)
    {
        Log.d("zip", "delta="+pixel);
        listView.scrollListBy(pixel);
        // Requests a redraw after the list offset changes.
        listView.invalidate();
    }

    @Override
    public void onScrollBegin()
    {
        Log.d("zip", "onScrollBegin");
        // With no listener set, the event is only logged.
        if (listView.onScrollListener != null)
        {
            listView.onScrollListener.onScrollBegin();
        }
    }

    @Override
    public void onScrollEnd()
    {
        Log.d("zip", "onScrollEnd");
        if (listView.onScrollListener != null)
        {
            listView.onScrollListener.onScrollEnd();
        }
    }
}

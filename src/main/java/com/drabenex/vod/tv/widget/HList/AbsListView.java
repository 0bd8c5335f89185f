package com.drabenex.vod.tv.widget.HList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputConnection;

/**
 * HAbsListView with the scroll listener type and the static bridges its nested helpers call.
 */
public class AbsListView extends HAbsListView {

    public AbsListView(Context context) {
        super(context);
    }

    public AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void access$900(AbsListView listView, boolean enabled) {
        listView.setChildrenDrawnWithCacheEnabled(enabled);
    }

    public static void access$1000(AbsListView listView, boolean enabled) {
        listView.setChildrenDrawingCacheEnabled(enabled);
    }

    public static InputConnection access$1100(AbsListView listView) {
        return listView.getInputConnectionWrapper();
    }

    public interface OnScrollListener {

        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}

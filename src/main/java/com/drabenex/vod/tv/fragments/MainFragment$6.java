/*
 * Scroll listener holding a MainFragment whose two callbacks are both empty, so scrolling and
 * scroll-state changes trigger no action.
 */
package com.drabenex.vod.tv.fragments;

import com.drabenex.vod.tv.widget.HList.AbsListView;

public class MainFragment$6 implements AbsListView.OnScrollListener {
    public final MainFragment mFragment;
    
    public MainFragment$6(MainFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

/*
 * Handles clicks in the fragment's second menu list. The search and filter positions close the
 * left menu and then open SearchActivity or ask the fragment's callback to show the active code.
 * Any other click is recorded and passed on to the list's own item-selected listener.
 */
package com.drabenex.vod.tv.fragments;

import android.content.Intent;
import android.view.View;

import com.drabenex.vod.tv.SearchActivity;
import com.drabenex.vod.tv.widget.HList.AdapterView;

public class MainFragment$7 implements AdapterView.OnItemClickListener {
    public final MainFragment mFragment;
    
    public MainFragment$7(MainFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first two positions are fixed entries that open search or the active code; only the
        // categories after them go on as a selection.
        if (position == MainFragment.LIST_VIEW_SEARCH_POSITION) {
            mFragment.changeLeftMenuSate(MainFragment.LEFT_MENU_STATE_NONE);
            Intent intent = new Intent();
            intent.setClass(mFragment.mListViewMenuSecond.getContext(), SearchActivity.class);
            mFragment.startActivity(intent);
        } else if (MainFragment.LIST_VIEW_FILTER_POSITION == position) {
            // Unlike the search branch, this calls the overload with an extra false argument.
            mFragment.changeLeftMenuSate(MainFragment.LEFT_MENU_STATE_NONE, false);
            mFragment.mCallBack.showActiveCode();
        } else if (mFragment.mListViewMenuSecond != null && mFragment.mListViewMenuSecond.getOnItemSelectedListener() != null) {
            // The position is stored before forwarding, so the fragment knows which row was
            // clicked.
            mFragment.setLastClickSecondMenuPosition(position);
            // The selection is replayed first, then onNothingSelected is called with a non-null
            // parent. With MainFragment$9 as the listener, that second call makes the clicked
            // row's marker visible.
            mFragment.mListViewMenuSecond.getOnItemSelectedListener().onItemSelected(parent, view, position, id);
            mFragment.mListViewMenuSecond.getOnItemSelectedListener().onNothingSelected(parent);
        }
    }
}

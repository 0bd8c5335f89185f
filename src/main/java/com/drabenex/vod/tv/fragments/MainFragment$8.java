/*
 * Maps focus changes on a view to onNothingSelected calls on the second menu list's selected
 * listener. Nothing happens when the list or its listener is null.
 */
package com.drabenex.vod.tv.fragments;

import android.view.View;

public class MainFragment$8 implements View.OnFocusChangeListener {
    public final MainFragment mFragment;
    
    public MainFragment$8(MainFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus passes the list as parent. Gaining focus passes null. With MainFragment$9
        // as the listener, this shows the last row's marker on focus loss and hides it on focus
        // gain.
        if(!hasFocus && mFragment.mListViewMenuSecond != null && mFragment.mListViewMenuSecond.getOnItemSelectedListener() != null) {
            mFragment.mListViewMenuSecond.getOnItemSelectedListener().onNothingSelected(mFragment.mListViewMenuSecond);
        } else if(hasFocus && mFragment.mListViewMenuSecond != null && mFragment.mListViewMenuSecond.getOnItemSelectedListener() != null) {
            mFragment.mListViewMenuSecond.getOnItemSelectedListener().onNothingSelected(null);
        }
    }
}

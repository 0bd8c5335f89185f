/*
 * Tracks the selected row of the second menu list and schedules a delayed grid load for the chosen
 * category. Each selection hides the v_selected marker on the previous row and remembers the new
 * row. onNothingSelected then shows that row's marker when given a parent and hides it when given
 * null, so callers choose the marker state by what they pass. The category string travels to the
 * fragment's handler as the message object, with both int arguments set to 0.
 */
package com.drabenex.vod.tv.fragments;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.util.LogUtil;
import com.drabenex.vod.tv.widget.HList.AdapterView;

public class MainFragment$9 implements AdapterView.OnItemSelectedListener {
    /**
     * Last row passed to onItemSelected. It stays null until the first selection, and both
     * callbacks check for that.
     */
    private View mLastView;
    public final MainFragment mFragment;
    
    public MainFragment$9(MainFragment fragment) {
        super();
        mFragment = fragment;
        mLastView = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(MainFragment.TAG, " mListViewMenuSecond.onItemSelected() position==" + position);
        
        // The previous row's marker is cleared before the new row is stored. Rows without a
        // v_selected child are skipped.
        if (mLastView != null) {
        	View v = mLastView.findViewById(R.id.v_selected);
        	if(null != v)
        		v.setVisibility(View.INVISIBLE);
        }
        
        mLastView = view;

        // Before the first category only a log line is written, and empty item strings are skipped.
        if(MainFragment.POSITION_CATEGORY_ALL <= position) { 
    		// The adapter's items are strings, and each non-empty one is used directly as the load
    		// key.
    		String listleftmenubean = mFragment.mListListViewSecondAdapter.getItem(position);
    		if (!TextUtils.isEmpty(listleftmenubean)) {
    			// Dropping the pending grid load means rapid selections send nothing until one
    			// item stays selected for MSG_DELAY ms.
    			mFragment.mHandler.removeMessages(MainFragment.MSG_LOAD_GRID_VIEW_DATA);
    			Message message = mFragment.mHandler.obtainMessage(MainFragment.MSG_LOAD_GRID_VIEW_DATA, 0, 0, listleftmenubean);
    			mFragment.mHandler.sendMessageDelayed(message, MainFragment.MSG_DELAY);
    		}
        } else {
        	LogUtil.i(MainFragment.TAG, "Selected search or active code position == " + position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    	// A non-null parent shows the marker on the last selected row. If no row has been selected
    	// yet, neither branch runs.
    	if ((mLastView != null) && (parent != null)) {
        	View v = mLastView.findViewById(R.id.v_selected);
        	if(null != v)
        		v.setVisibility(View.VISIBLE);
    	} else if(mLastView != null) {// parent == null
        	View v = mLastView.findViewById(R.id.v_selected);
        	if(null != v)
        		v.setVisibility(View.INVISIBLE);
    	}
    }
}

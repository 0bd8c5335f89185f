package com.drabenex.vod.tv.fragments;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.util.LogUtil;
import com.drabenex.vod.tv.widget.HList.AdapterView;

public class MainFragment$9 implements AdapterView.OnItemSelectedListener {
    /**
     * Last selected item view. Its v_selected indicator is hidden when another item is selected.
     */
    private View mLastView;
    public final MainFragment this$0;
    
    public MainFragment$9(MainFragment mainfragment) {
        super();
        this$0 = mainfragment;
        mLastView = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(MainFragment.access$200(), (new StringBuilder()).append(" mListViewMenuSecond.onItemSelected() position==").append(position).toString());
        
        if (mLastView != null) {
        	View v = mLastView.findViewById(R.id.v_selected);
        	if(null != v)
        		v.setVisibility(View.INVISIBLE);
        }
        
        mLastView = view;

        // Below position 2 only a log line is written, and empty item strings are skipped.
        if(2 <= position) { 
    		String listleftmenubean = (String)(MainFragment.access$1000(this$0).getItem(position));
    		if (!TextUtils.isEmpty(listleftmenubean)) {
    			// Dropping the pending 101 message means rapid selections send nothing until one
    			// item stays selected for 500 ms.
    			MainFragment.access$1100(this$0).removeMessages(101);
    			Message message = MainFragment.access$1100(this$0).obtainMessage(101, 0, 0, listleftmenubean);
    			MainFragment.access$1100(this$0).sendMessageDelayed(message, 500);
    		}
        } else {
        	LogUtil.i(MainFragment.access$200(), (new StringBuilder()).append("Selected search or active code position == ").append(position).toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    	// A null parent marks a focus gain.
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

package com.drabenex.vod.tv.fragments;

import android.content.Intent;
import android.view.View;

import com.drabenex.vod.tv.SearchActivity;
import com.drabenex.vod.tv.widget.HList.AdapterView;

public class MainFragment$7 implements AdapterView.OnItemClickListener {
    public final MainFragment this$0;
    
    public MainFragment$7(MainFragment mainfragment) {
        super();
        this$0 = mainfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and 1 are fixed entries that open search or the active code; only position 2
        // and above go on as a selection.
        if (position == 0) {
            MainFragment.access$400(this$0, 0);
            Intent intent = new Intent();
            intent.setClass(MainFragment.access$600(this$0).getContext(), SearchActivity.class);
            this$0.startActivity(intent);
        } else if (1 == position) {
            MainFragment.access$700(this$0, 0, false);
            MainFragment.access$800(this$0).showActiveCode();
        } else if (MainFragment.access$600(this$0) != null && MainFragment.access$600(this$0).getOnItemSelectedListener() != null) {
            MainFragment.access$900(this$0, position);
            // Selecting and then clearing with a non-null parent hides the previous indicator and
            // shows the clicked item's indicator.
            MainFragment.access$600(this$0).getOnItemSelectedListener().onItemSelected(parent, view, position, id);
            MainFragment.access$600(this$0).getOnItemSelectedListener().onNothingSelected(parent);
        }
    }
}

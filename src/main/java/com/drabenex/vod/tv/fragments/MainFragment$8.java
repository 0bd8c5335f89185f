package com.drabenex.vod.tv.fragments;

import android.view.View;

public class MainFragment$8 implements View.OnFocusChangeListener {
    public final MainFragment this$0;
    
    public MainFragment$8(MainFragment mainfragment) {
        super();
        this$0 = mainfragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus passes the list as parent, which keeps the last item's indicator shown.
        // Gaining focus passes null, which hides it.
        if(!hasFocus && MainFragment.access$600(this$0) != null && MainFragment.access$600(this$0).getOnItemSelectedListener() != null) {
            MainFragment.access$600(this$0).getOnItemSelectedListener().onNothingSelected(MainFragment.access$600(this$0));
        } else if(hasFocus && MainFragment.access$600(this$0) != null && MainFragment.access$600(this$0).getOnItemSelectedListener() != null) {
            MainFragment.access$600(this$0).getOnItemSelectedListener().onNothingSelected(null);
        }
    }
}

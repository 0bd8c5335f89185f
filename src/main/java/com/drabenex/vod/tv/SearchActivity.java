package com.drabenex.vod.tv;

import android.app.Activity;
import android.os.Bundle;

/**
 * Search screen: its layout holds the SearchFragmentImpl.
 */
public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}

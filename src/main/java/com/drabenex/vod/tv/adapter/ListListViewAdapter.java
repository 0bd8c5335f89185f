package com.drabenex.vod.tv.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.drabenex.vod.tv.R;

/**
 * Entries of the left menu: one text row each, with the v_selected indicator that marks the row
 * last chosen (hidden until a listener shows it).
 */
public class ListListViewAdapter extends ArrayAdapter<String> {

    /**
     * @param menuLevel level of the menu this adapter fills (MainFragment's category menu passes
     *                  1); all levels look alike.
     */
    public ListListViewAdapter(Context context, int menuLevel) {
        super(context, R.layout.main_menu_item, R.id.txt_main_menu_item);
    }
}

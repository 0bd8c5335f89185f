package com.drabenex.vod.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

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
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.main_menu_item, parent, false);
        }
        TextView title = (TextView) view.findViewById(R.id.txt_main_menu_item);
        title.setText(getItem(position));
        return view;
    }
}

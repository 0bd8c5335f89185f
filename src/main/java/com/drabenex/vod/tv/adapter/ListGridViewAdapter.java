/*
 * Inflates a grid cell only when no recycled view is given and keeps its four view lookups in a
 * ViewHolder. A reused cell skips inflation and lookups, and only the name text is rebound for the
 * new position.
 */
package com.drabenex.vod.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.bean.Movie;

/**
 * Cells of the movie grid: a poster frame (placeholder poster under a shade) and the movie's name.
 * Each cell's ViewHolder is its tag.
 */
public class ListGridViewAdapter extends ArrayAdapter<Movie> {

    public ListGridViewAdapter(Context context) {
        // Resource 0 is passed because getView inflates main_grid_item itself, so the superclass
        // never inflates a view.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (null == view) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.main_grid_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.fLayoutPoster = view.findViewById(R.id.f_layout_main_grid_poster);
            viewHolder.fLayoutShape = view.findViewById(R.id.f_layout_main_grid_shape);
            viewHolder.imgPoster = view.findViewById(R.id.img_main_grid_poster);
            viewHolder.txtName = view.findViewById(R.id.txt_main_grid_name);
            view.setTag(viewHolder);
        } else {
            // A recycled view must have come from this adapter, since its tag is cast straight to
            // ViewHolder.
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only the name is bound; the poster frames and image are looked up but never set here.
        viewHolder.txtName.setText(getItem(position).getName());
        return view;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder {
        public FrameLayout fLayoutPoster;
        public FrameLayout fLayoutShape;
        public ImageView imgPoster;
        public TextView txtName;
    }
}

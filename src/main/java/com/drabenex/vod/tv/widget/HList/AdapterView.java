/*
 * Abstract adapter view that adds nothing to the framework class but forwards its three
 * constructors and declares click and selection listeners whose callbacks are typed with this
 * package's AdapterView.
 */
package com.drabenex.vod.tv.widget.HList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

/**
 * Android's AdapterView with listener types that take this class as the parent.
 */
public abstract class AdapterView<T extends Adapter> extends android.widget.AdapterView<T> {

    public AdapterView(Context context) {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Not the framework's listener type, so the inherited setOnItemClickListener cannot take it.
     */
    public interface OnItemClickListener {

        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemSelectedListener {

        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(AdapterView<?> parent);
    }
}

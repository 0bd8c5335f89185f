package com.drabenex.vod.tv.widget.HList;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Parcelable requires to rebuild SavedState from a parcel.
 */
public final class AbsListView$SavedState$1 implements Parcelable.Creator<AbsListView.SavedState> {
    public AbsListView$SavedState$1() {
        super();
    }

    @Override
    public AbsListView.SavedState createFromParcel(Parcel in) {
        return new AbsListView.SavedState(in);
    }

    @Override
    public AbsListView.SavedState[] newArray(int size) {
        // Every slot in the returned array is null.
        return new AbsListView.SavedState[size];
    }
}

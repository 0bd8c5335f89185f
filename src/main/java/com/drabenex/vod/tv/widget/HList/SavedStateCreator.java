/*
 * Parcelable creator that rebuilds HAbsListView.SavedState through its Parcel constructor and
 * makes sized arrays of it.
 */
package com.drabenex.vod.tv.widget.HList;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<HAbsListView.SavedState> {
    public HAbsListView.SavedState createFromParcel(Parcel in) {
        return new HAbsListView.SavedState(in);
    }

    public HAbsListView.SavedState[] newArray(int size) {
        return new HAbsListView.SavedState[size];
    }
}

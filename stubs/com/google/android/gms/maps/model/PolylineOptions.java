/*
 * Plain stand-in for the Maps SDK's PolylineOptions: only the type is used, by the tree's map delegate
 * (com.google.android.gms.maps.internal), which hands it across a binder as a Parcelable.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PolylineOptions implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * Plain stand-in for the Maps SDK's GoogleMapOptions: only the type is used, by the tree's map fragment
 * delegate (com.google.android.gms.maps.internal), which hands it across a binder as a Parcelable.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

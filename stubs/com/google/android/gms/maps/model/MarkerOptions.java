/*
 * Plain stand-in for the Maps SDK's MarkerOptions: position, title and icon of a marker to add.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerOptions implements Parcelable {

    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes plain fields, with the icon as its bitmap and resource id, and there is no CREATOR,
     * unlike the Maps SDK's SafeParcelable class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeString(title);
        dest.writeParcelable(icon == null ? null : icon.bitmap, flags);
        dest.writeInt(icon == null ? 0 : icon.resourceId);
    }
}

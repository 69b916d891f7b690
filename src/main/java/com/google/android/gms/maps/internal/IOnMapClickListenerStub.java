/*
 * Receives incoming binder transactions for a map click listener. Code 1 carries a LatLng, which
 * is unparceled and handed to onMapClick, left abstract for a subclass.
 */
package com.google.android.gms.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.BaseStub;
import com.google.android.gms.internal.maps.Codecs;
import com.google.android.gms.maps.model.LatLng;

public abstract class IOnMapClickListenerStub extends BaseStub implements IOnMapClickListener {
    public IOnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false reports this code as not handled here.
        if (code != 1) {
            return false;
        }
        LatLng latLng = Codecs.createParcelable(data, LatLng.CREATOR);

        // The tapped point goes to the implementer's onMapClick.
        onMapClick(latLng);
        // This is reached only if onMapClick returns normally, so an exception from it skips the
        // no-exception marker.
        reply.writeNoException();
        return true;
    }
}

/*
 * Receives the map-ready callback over binder. For code 1 it reads a binder from the parcel, turns
 * it into an IGoogleMapDelegate (local object or proxy) and passes it to onMapReady, left abstract
 * for a subclass.
 */
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.BaseStub;

public abstract class IOnMapReadyCallbackStub extends BaseStub implements IOnMapReadyCallback {
    public IOnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        IGoogleMapDelegate delegate;
        // A null binder in the parcel becomes a null delegate rather than a proxy.
        if (binder == null) {
            delegate = null;
        } else {
            // use the local delegate when in-process, otherwise a proxy over the binder
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            delegate = localInterface instanceof IGoogleMapDelegate ? (IGoogleMapDelegate) localInterface : new IGoogleMapDelegateProxy(binder);
        }
        onMapReady(delegate);
        // This is written only after onMapReady returns normally.
        reply.writeNoException();
        return true;
    }
}

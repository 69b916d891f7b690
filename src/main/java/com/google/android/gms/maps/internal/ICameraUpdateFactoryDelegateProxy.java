/*
 * Client-side binder proxy for ICameraUpdateFactoryDelegate. newLatLngZoom writes the interface
 * token, the LatLng as a parcelable and then the float into one parcel. It sends transaction 9 and
 * waits for the reply, then unwraps the binder in the reply as an IObjectWrapper for the caller.
 */
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.BaseProxy;
import com.google.android.gms.internal.maps.Codecs;
import com.google.android.gms.maps.model.LatLng;

public final class ICameraUpdateFactoryDelegateProxy extends BaseProxy implements ICameraUpdateFactoryDelegate {
    public ICameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        // The descriptor handed to BaseProxy names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException {

        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, latLng);
        parcel.writeFloat(f);
        // Transaction 9; the position must be written before the float.
        parcel = transactAndReadException(9, parcel);
        // If the reply carries a null binder, asInterface returns a null wrapper.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The binder is read before recycling, since the parcel is unusable afterwards.
        parcel.recycle();
        return asInterface;
    }
}

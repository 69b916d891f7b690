/*
 * Client-side binder proxy for the map fragment delegate. Each method writes the interface token,
 * appends its arguments in declaration order, and sends a code that no other method here uses (2
 * to 10, 12, 15 and 16). onCreateView and onSaveInstanceState wait for a reply and recycle the
 * parcel after reading it. Every other method passes its parcel to transactOneway and reads
 * nothing back.
 */
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.BaseProxy;
import com.google.android.gms.internal.maps.Codecs;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Proxy for the map fragment delegate; method names do not match codes, e.g. d() sends 16 and k()
 * sends 7.
 */
public final class IMapFragmentDelegateProxy extends BaseProxy implements IMapFragmentDelegate {
    public IMapFragmentDelegateProxy(IBinder iBinder) {
        // The descriptor handed to BaseProxy names the remote interface the stub must match.
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The inflater and container go as binders and the bundle as a parcelable; the remote side
        // reads them in this same order.
        Codecs.writeStrongBinder(parcel, inflater);
        Codecs.writeStrongBinder(parcel, container);
        Codecs.writeParcelable(parcel, bundle);
        // Only this call and state saving wait for a reply parcel.
        parcel = transactAndReadException(4, parcel);
        // The created view comes back wrapped as a binder, or as null if the reply carries none.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    @Override
    public final void a(IObjectWrapper activity, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException {

        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, activity);
        Codecs.writeParcelable(parcel, googleMapOptions);
        Codecs.writeParcelable(parcel, savedInstanceState);
        // The activity wrapper, options and saved state must stay in this order.
        transactOneway(2, parcel);


    }
    @Override
    public final void getMapAsync(IOnMapReadyCallback onMapReadyCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, onMapReadyCallback);
        // Code 12; the callback is sent as a binder that the remote side can call through later.
        transactOneway(12, parcel);
    }

    @Override
    public final void e(Bundle bundle) throws RemoteException {

        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, bundle);
        // The same bundle-only parcel that onSaveInstanceState builds, but sent as code 3 with no
        // reply read.
        transactOneway(3, parcel);
    }

    @Override
    public final void d() throws RemoteException {
        transactOneway(16, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void k() throws RemoteException {
        transactOneway(7, obtainAndWriteInterfaceToken());
    }
    @Override
    public final void onLowMemory() throws RemoteException {
        // onLowMemory carries only the token, like every other argument-free call here.
        transactOneway(9, obtainAndWriteInterfaceToken());
    }
    @Override
    public final void f() throws RemoteException {
        transactOneway(8, obtainAndWriteInterfaceToken());
    }
    @Override
    public final void e() throws RemoteException {
        // The two e overloads differ only in their parameter and go out as separate codes: 15 for
        // e() and 3 for e(Bundle).
        transactOneway(15, obtainAndWriteInterfaceToken());
    }
    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {

        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, bundle);
        // The reply carries saved state; a leading 0 means nothing to copy.
        parcel = transactAndReadException(10, parcel);
        if (parcel.readInt() != 0) {
            // Filled in place, so the caller must pass a non-null Bundle whenever state returns.
            bundle.readFromParcel(parcel);
        }
        // Recycled whether or not any state came back.
        parcel.recycle();
    }

    @Override
    public final void g() throws RemoteException {

        // Code 5 appears again in IGoogleMapDelegateProxy, but there it belongs to another
        // interface, so the two do not clash.
        transactOneway(5, obtainAndWriteInterfaceToken());
    }
    @Override
    public final void j() throws RemoteException {

        // Code 6 is used by this method alone within the interface.
        transactOneway(6, obtainAndWriteInterfaceToken());
    }
}

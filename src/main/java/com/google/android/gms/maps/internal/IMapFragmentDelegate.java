/*
 * Declares the fragment-level remote calls. They cover creating the map view from a wrapped
 * inflater and container, requesting the map asynchronously, saving state and reporting low
 * memory. Eight more have one-letter names. Every call declares RemoteException, because
 * IMapFragmentDelegateProxy sends each one over a binder.
 */
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Remote interface; IMapFragmentDelegateProxy forwards each call over its binder with a fixed
 * transaction code.
 */
public interface IMapFragmentDelegate extends IInterface {
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException;

    /**
     * The proxy sends this without reading a reply, so the call returns before the callback fires.
     */
    void getMapAsync(IOnMapReadyCallback callback) throws RemoteException;

    void a(IObjectWrapper activity, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException;

    void e(Bundle bundle) throws RemoteException;

    void d() throws RemoteException;

    void k() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void f() throws RemoteException;

    void e() throws RemoteException;

    /**
     * Any state that comes back is read into this same Bundle rather than returned.
     */
    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void g() throws RemoteException;

    void j() throws RemoteException;
}

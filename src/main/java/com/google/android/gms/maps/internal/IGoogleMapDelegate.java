/*
 * Declares the map-level remote calls. Three calls add a circle, a marker or a polyline and each
 * return a delegate for the added object. Others clear the map and register a map-click listener,
 * and four more have one-letter names. Every method declares RemoteException, because
 * IGoogleMapDelegateProxy sends each one over a binder.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.internal.ICircleDelegate;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;
import com.google.android.gms.maps.model.internal.IPolylineDelegate;

/**
 * Remote interface; IGoogleMapDelegateProxy sends each of these calls over a binder.
 */
public interface IGoogleMapDelegate extends IInterface {
    ICircleDelegate addCircle(CircleOptions options) throws RemoteException;

    /**
     * IGoogleMapDelegateProxy builds this result from the binder in the reply, so it is null when
     * the reply carries none.
     */
    IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    IPolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    void clear() throws RemoteException;

    void a(IObjectWrapper wrapper) throws RemoteException;

    void b(int i) throws RemoteException;

    void d(boolean value) throws RemoteException;

    /**
     * The proxy passes the listener as a binder, not as data.
     */
    void setOnMapClickListener(IOnMapClickListener onMapClickListener) throws RemoteException;

    void b(boolean value) throws RemoteException;
}

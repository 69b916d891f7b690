/*
 * Declares a binder interface with one call that takes a LatLng and a float and returns a wrapped
 * object, which may throw RemoteException.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public interface ICameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;
}

/*
 * Declares a factory interface whose calls hand out the bitmap-descriptor, map-fragment and
 * camera-update delegates. newMapFragmentDelegate takes an IObjectWrapper as its one input. Unlike
 * the other delegate interfaces here, none of its methods declares RemoteException.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate;

/**
 * Interface returning IMapFragmentDelegate and ICameraUpdateFactoryDelegate objects among its
 * calls.
 */
public interface ICreator extends IInterface {

    IBitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate();

    IMapFragmentDelegate newMapFragmentDelegate(IObjectWrapper wrapper);

    ICameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate();

    void a(IObjectWrapper wrapper, int i);
}

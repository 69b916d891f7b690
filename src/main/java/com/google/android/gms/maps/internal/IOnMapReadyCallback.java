package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Map-ready callback contract; IOnMapReadyCallbackStub decodes the incoming transaction for it.
 */
public interface IOnMapReadyCallback extends IInterface {
    void onMapReady(IGoogleMapDelegate delegate) throws RemoteException;
}

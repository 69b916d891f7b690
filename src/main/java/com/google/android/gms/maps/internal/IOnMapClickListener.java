package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Click listener contract; IOnMapClickListenerStub decodes the incoming transaction for it.
 */
public interface IOnMapClickListener extends IInterface {
    void onMapClick(LatLng latLng) throws RemoteException;
}

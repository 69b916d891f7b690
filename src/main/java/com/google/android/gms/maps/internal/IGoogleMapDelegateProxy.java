/*
 * Client-side binder proxy for the map delegate. Every method starts from a parcel already holding
 * the interface token and appends its arguments in declaration order. It then sends a code that
 * belongs to that method alone: 35, 11, 9, 14, 5, 16, 18, 28 or 22. The three add methods wait for
 * a reply, read one strong binder from it, wrap it in the matching delegate type and then recycle
 * the parcel. The void methods hand their parcel to transactOneway and read nothing back.
 */
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.BaseProxy;
import com.google.android.gms.internal.maps.Codecs;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.internal.ICircleDelegate;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;
import com.google.android.gms.maps.model.internal.IPolylineDelegate;

/**
 * Proxy for the map delegate; each method writes its arguments in order, then sends a fixed
 * transaction code.
 */
public final class IGoogleMapDelegateProxy extends BaseProxy implements IGoogleMapDelegate {
    public IGoogleMapDelegateProxy(IBinder iBinder) {
        // The descriptor handed to BaseProxy names the remote interface; it must match the stub on
        // the other side for calls to be accepted.
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final ICircleDelegate addCircle(CircleOptions options) throws RemoteException {

        Parcel parcel = obtainAndWriteInterfaceToken();
        // The options travel as a parcelable, so everything set on CircleOptions goes across in
        // this one call.
        Codecs.writeParcelable(parcel, options);
        // Codes 35, 11 and 9 wait for a reply; its binder is wrapped before the parcel is
        // recycled.
        parcel = transactAndReadException(35, parcel);
        ICircleDelegate result = ICircleDelegate.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
    @Override
    public final IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, options);
        // Code 11; the marker delegate in the reply is returned unchanged to the caller.
        parcel = transactAndReadException(11, parcel);
        IMarkerDelegate result = IMarkerDelegate.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
    @Override
    public final IPolylineDelegate addPolyline(PolylineOptions options) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, options);
        // Codes only need to be unique within one interface. Code 9 here belongs to a different
        // binder from code 9 in ICameraUpdateFactoryDelegateProxy and IMapFragmentDelegateProxy.
        parcel = transactAndReadException(9, parcel);
        IPolylineDelegate result = IPolylineDelegate.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * The parcel holds only the interface token, because clear takes no argument.
     */
    @Override
    public final void clear() throws RemoteException {
        // Void calls go through transactOneway and read no result.
        transactOneway(14, obtainAndWriteInterfaceToken());
    }
    @Override
    public final void a(IObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The wrapper goes as a strong binder rather than as flattened data, so the remote side
        // receives a handle to the wrapped object.
        Codecs.writeStrongBinder(parcel, wrapper);
        transactOneway(5, parcel);
    }
    @Override
    public final void b(int i) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // No range check is done here; the int is written exactly as given.
        parcel.writeInt(i);
        transactOneway(16, parcel);
    }

    @Override
    public final void d(boolean value) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // Booleans use the shared writer, so both sides must agree on its encoding.
        Codecs.writeBoolean(parcel, value);
        transactOneway(18, parcel);
    }

    @Override
    public final void setOnMapClickListener(IOnMapClickListener onMapClickListener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The listener travels as a binder so the remote side can call back into it.
        Codecs.writeStrongBinder(parcel, onMapClickListener);
        transactOneway(28, parcel);
    }
    @Override
    public final void b(boolean value) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // Encoded the same way as d, but sent as code 22. The two b overloads share a name yet
        // reach different remote methods, 16 and 22.
        Codecs.writeBoolean(parcel, value);
        transactOneway(22, parcel);
    }
}

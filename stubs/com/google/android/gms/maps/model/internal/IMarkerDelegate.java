/*
 * Plain stand-in for the Maps SDK's IMarkerDelegate: the binder side of a Marker on the map. Only the type and
 * Stub.asInterface are used, by the tree's map delegate proxy (IGoogleMapDelegateProxy).
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.maps.BaseProxy;

public interface IMarkerDelegate extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    abstract class Stub {

        public static IMarkerDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMarkerDelegate ? (IMarkerDelegate) local : new Proxy(binder);
        }

        private static final class Proxy extends BaseProxy implements IMarkerDelegate {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}

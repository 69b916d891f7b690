/*
 * Plain stand-in for the Maps SDK's ICircleDelegate: the binder side of a Circle on the map. Only the type and
 * Stub.asInterface are used, by the tree's map delegate proxy (IGoogleMapDelegateProxy).
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.maps.BaseProxy;

public interface ICircleDelegate extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";

    abstract class Stub {

        public static ICircleDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICircleDelegate ? (ICircleDelegate) local : new Proxy(binder);
        }

        private static final class Proxy extends BaseProxy implements ICircleDelegate {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}

/*
 * Plain stand-in for Play services' IObjectWrapper: an object handed across a binder (a View, a
 * Context, a camera update). Only the type and Stub.asInterface are used, by the tree's map delegates
 * (com.google.android.gms.maps.internal).
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.maps.BaseProxy;

public interface IObjectWrapper extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class Stub {

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : new Proxy(binder);
        }

        private static final class Proxy extends BaseProxy implements IObjectWrapper {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}

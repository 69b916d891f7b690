/*
 * Plain stand-in for the Maps SDK's IBitmapDescriptorFactoryDelegate: the binder side of
 * BitmapDescriptorFactory. Only the type is used, by the tree's ICreator (com.google.android.gms.maps.internal).
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;

public interface IBitmapDescriptorFactoryDelegate extends IInterface {
}

/*
 * Plain stand-in for Play services' LocationServices: the entry points of fused location and location
 * settings (see FusedLocationProviderClient and SettingsClient).
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}

/*
 * Plain stand-in for Play services' LocationCallback: receives the positions of
 * FusedLocationProviderClient.requestLocationUpdates.
 */
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}

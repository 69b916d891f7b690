/*
 * Plain stand-in for the Maps SDK's OnMapReadyCallback (see SupportMapFragment.getMapAsync).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}

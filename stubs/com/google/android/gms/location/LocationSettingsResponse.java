/*
 * Plain stand-in for Play services' LocationSettingsResponse: the device's location settings meet the
 * request.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}

/*
 * Plain stand-in for Play services' SettingsClient: checks the device's location settings. A request of
 * high accuracy needs the GPS provider on, any other request GPS or network. Otherwise the task fails
 * with a ResolvableApiException of status 6 (RESOLUTION_REQUIRED) whose resolution opens the
 * device's location settings.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean needsGps = false;
        for (LocationRequest locationRequest : request.locationRequests) {
            needsGps |= locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || !needsGps && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(6, null, settings)));
    }
}

/*
 * Plain stand-in for Play services' FusedLocationProviderClient: the device's position. The host hands
 * each position with setLocation, as the device's location provider would; getLastLocation gives the
 * latest one (null before any), and every callback registered by requestLocationUpdates gets each
 * position, the latest one first, as a LocationResult on its Looper. Both calls need a location
 * permission, as on the device.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();
    private static Location lastLocation;

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The host's hand: the device is now at this position (null: no position known). */
    public static void setLocation(Location location) {
        Map<LocationCallback, Looper> targets;
        synchronized (callbacks) {
            lastLocation = location;
            targets = new LinkedHashMap<>(callbacks);
        }
        if (location != null) {
            for (Map.Entry<LocationCallback, Looper> target : targets.entrySet()) {
                deliver(target.getKey(), target.getValue(), location);
            }
        }
    }

    public Task<Location> getLastLocation() {
        checkPermission();
        synchronized (callbacks) {
            return Tasks.forResult(lastLocation);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        Location location;
        synchronized (callbacks) {
            callbacks.put(callback, looper);
            location = lastLocation;
        }
        if (location != null) {
            deliver(callback, looper, location);
        }
        return Tasks.forResult(null);
    }

    private static void deliver(LocationCallback callback, Looper looper, Location location) {
        LocationResult result = LocationResult.create(Collections.singletonList(location));
        new Handler(looper).post(() -> callback.onLocationResult(result));
    }

    private void checkPermission() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }
}

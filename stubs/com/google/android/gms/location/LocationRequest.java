/*
 * Plain stand-in for Play services' LocationRequest: the priority and intervals the app asks for.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority = 102;
    private long interval = 3600000;
    private long fastestInterval = 600000;
    private boolean explicitFastestInterval;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** Unless set on its own, the fastest interval follows at a sixth of this one. */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        if (!explicitFastestInterval) {
            fastestInterval = (long) (millis / 6.0);
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        explicitFastestInterval = true;
        fastestInterval = millis;
        return this;
    }
}

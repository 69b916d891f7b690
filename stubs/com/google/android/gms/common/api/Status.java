/*
 * Plain stand-in for Play services' Status: a status code and, if the user can resolve it, the
 * resolution Intent.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {

    private final int statusCode;
    private PendingIntent resolution;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this(statusCode);
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}

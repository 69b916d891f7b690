/*
 * Plain stand-in for Play services' ApiException: a failed call and its status.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final Status mStatus;

    public ApiException(Status status) {
        super(String.valueOf(status.getStatusCode()));
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }

    public Status getStatus() {
        return mStatus;
    }
}

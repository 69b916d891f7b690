/*
 * Plain stand-in for Play services' OnCanceledListener (play-services-tasks, not served here).
 */
package com.google.android.gms.tasks;

public interface OnCanceledListener {

    void onCanceled();
}

/*
 * Plain stand-in for Firebase Instance ID's InstanceIdResult (see FirebaseInstanceId).
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}

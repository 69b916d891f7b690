/*
 * Plain stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a Service whose
 * onMessageReceived the host calls with each data message it delivers, as Firebase would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Plain stand-in for the Facebook SDK's app-events logger (see FacebookSdk): nothing is sent anywhere.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}

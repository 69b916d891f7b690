/*
 * Sets up the whole app process: when it starts, it initializes the Facebook SDK and app-event
 * logging, publishes itself through the static instance, and sets up the AndroidNetworking client
 * so that responses are parsed by ResponseConverterFactory. instance is assigned only after the
 * SDK calls, so getInstance gives null before onCreate has reached that point.
 */
package com.bratedex.familysafety.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import app.net.converter.ResponseConverterFactory;

public class FamilySafetyApplication extends Application {

    public static FamilySafetyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        instance = this;
        AndroidNetworking.initialize(getApplicationContext().getApplicationContext());

        AndroidNetworking.setParserFactory(new ResponseConverterFactory());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex files are installed before
        // onCreate touches any SDK class.
        MultiDex.install(this);
    }

    public static FamilySafetyApplication getInstance() {
        synchronized(FamilySafetyApplication.class){
            return instance;
        }
    }
}

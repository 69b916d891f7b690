package com.bratedex.familysafety.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import d.c.g.b_2;
import d.c.g.d_2;
import d.e.l0.m;
import d.e.q;

/**
 * Application entry point. It sets instance in onCreate so static code can reach the running
 * application.
 */
public class FamilySafetyApplication extends Application {

    public static FamilySafetyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        q.b(getApplicationContext());
        m.a(this);

        instance = this;
        d_2.a(getApplicationContext().getApplicationContext());
        b_2.a();
        d.c.g.a_2.a();

        a.a.b.a.a_2.s = new d.h.a_2();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns null if called before onCreate has assigned instance.
     */
    public static FamilySafetyApplication getInstance() {
        synchronized(FamilySafetyApplication.class){
            return instance;
        }
    }
}

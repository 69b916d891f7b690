package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bratedex.familysafety.activity.LoginActivity;

import d.g.a.c.m.e_2;
import d.g.a.c.m.k;
import d.g.b.r.w;

public class TokenSaveListener implements e_2<w> {
    public final LoginActivity activity;

    public TokenSaveListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onComplete(k<w> task) {
        // On failure only a warning is logged and any token stored earlier stays untouched.
        if (!task.d()) {
            Log.w(activity.TAG, "getInstanceId failed", task.a());
            return;
        }

        // Get new Instance ID token
        String token = task.b().b();

        SharedPreferences preferences = activity.getSharedPreferences("token", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenPrefs", token);
        // apply writes to disk in the background; the new value is readable from the preferences
        // at once.
        editor.apply();
    }
}

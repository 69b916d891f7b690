package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.LoginActivity;

import app.util.DebugLog;
import d.e.k;
import d.e.m;
import d.e.p0.v;

public class FacebookLoginCallback implements k {

    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(Object o) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        v LoginResult = (v) o;
        Log.d(activity.TAG, "onSuccess: Facebook");
        LoginActivity.handleFacebookAccessToken(activity, LoginResult.a);
    }

    @Override
    public void a(m error) {
        // A null localized message is appended as the text "null".
        Toast.makeText(activity, DebugLog.a("").append(error.getLocalizedMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}

package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.LoginActivity;

import d.b.b.a.a_2;

/**
 * Callback for the Facebook login flow. A successful result is cast to its login-result type.
 */
public class FacebookLoginCallback2 implements d.e.k {
    public final LoginActivity activity;

    public FacebookLoginCallback2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(d.e.m exception) {
        Toast.makeText(this.activity, a_2.a("").append(exception.getLocalizedMessage()).toString(), 0).show();
    }

    @Override
    public void a(Object result) {
        d.e.p0.v loginResult = (d.e.p0.v) result;
        Log.d(activity.logTag, "onSuccess: Facebook");
        // Passes field a of the result, not the result itself.
        LoginActivity.handleFacebookAccessToken(activity, loginResult.a);
    }
}

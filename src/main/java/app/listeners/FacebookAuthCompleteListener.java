package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.LoginActivity;

import d.g.a.c.m.e_2;
import d.g.a.c.m.k;
import d.g.b.k.d_2;
import d.g.b.k.q;

/**
 * Completes Facebook sign-in. sendSocialLogin is called on both outcomes.
 */
public class FacebookAuthCompleteListener implements e_2<d_2> {
    public final LoginActivity activity;

    public FacebookAuthCompleteListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onComplete(k<d_2> task) {
        q user;
        // On success the user comes from field f of firebaseAuth. On failure a toast is shown and
        // sendSocialLogin still runs, with a null user.
        if (task.d()) {
            Log.d(this.activity.logTag, "signInWithCredential:success");
            user = this.activity.firebaseAuth.f;
            LoginActivity.sendSocialLogin(activity, user, "facebook");
            return;
        }
        Log.w(this.activity.logTag, "signInWithCredential:failure", task.a());
        Toast.makeText(this.activity, "Authentication failed.", 0).show();
        user = null;
        LoginActivity.sendSocialLogin(activity, user, "facebook");
    }
}

/*
 * Completes a Firebase sign-in made with a Facebook credential. It forwards the outcome to
 * LoginActivity.sendSocialLogin with the provider label "facebook", whether or not the sign-in
 * succeeded.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public class FacebookAuthCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public FacebookAuthCompleteListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        FirebaseUser user;
        // On success the user comes from firebaseAuth's current user. On failure a toast is shown and
        // sendSocialLogin still runs, with a null user.
        if (task.isSuccessful()) {
            Log.d(this.activity.logTag, "signInWithCredential:success");
            // The signed-in user is read from the activity's firebaseAuth, not from the task
            // result.
            user = this.activity.firebaseAuth.getCurrentUser();
            LoginActivity.sendSocialLogin(activity, user, "facebook");
            return;
        }
        // The failure cause is logged as a warning together with the task's exception.
        Log.w(this.activity.logTag, "signInWithCredential:failure", task.getException());
        Toast.makeText(this.activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        user = null;
        LoginActivity.sendSocialLogin(activity, user, "facebook");
    }
}

/*
 * Receives the Facebook login result for LoginActivity. A success logs and passes the access token
 * to LoginActivity.handleFacebookAccessToken, an error shows its message in a short toast, and a
 * cancel does nothing.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.LoginActivity;

import app.common.util.helpers.DebugLog;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d(activity.logTag, "onSuccess: Facebook");
        LoginActivity.handleFacebookAccessToken(activity, loginResult.getAccessToken());
    }

    @Override
    public void onError(FacebookException error) {
        // The builder starts from an empty prefix, so the toast shows only the message. A null
        // message appends as the text null.
        Toast.makeText(activity, DebugLog.builderOf("").append(error.getLocalizedMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}

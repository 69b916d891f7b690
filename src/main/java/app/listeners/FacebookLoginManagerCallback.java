/*
 * Turns Facebook login outcomes into LoginActivity actions. A cancel does nothing, an error shows
 * its localized message in a short toast, and a success hands the login's access token to
 * LoginActivity.handleFacebookAccessToken.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.LoginActivity;

import app.common.util.helpers.DebugLog;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Callback registered with the LoginManager for the Facebook login flow.
 */
public class FacebookLoginManagerCallback implements FacebookCallback<LoginResult> {
    public final LoginActivity activity;

    public FacebookLoginManagerCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    /**
     * Cancelling leaves the login screen as it is and shows no message.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException exception) {
        // Appending to builderOf("") turns a null message into the text "null" instead of failing.
        Toast.makeText(this.activity, DebugLog.builderOf("").append(exception.getLocalizedMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d(activity.logTag, "onSuccess: Facebook");
        // Passes the result's access token, not the result itself.
        LoginActivity.handleFacebookAccessToken(activity, loginResult.getAccessToken());
    }
}

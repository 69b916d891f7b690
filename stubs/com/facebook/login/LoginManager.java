/*
 * Plain stand-in for Facebook Login's LoginManager. Logging in starts an Intent for the host with
 * the login request code; the host answers with a result Intent carrying the access token as extra
 * "access_token" (or an "error" message). A cancelled result calls onCancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Unlike the SDK's own login screens, this stub logs in by asking the host through an Intent. On
 * success it only wraps the host's token in a LoginResult and, unlike the SDK, does not store it
 * as the current access token.
 */
public class LoginManager {

    private static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final int LOGIN_REQUEST_CODE = 0xface;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (data == null || data.getStringExtra("access_token") == null) {
                    callback.onError(new FacebookException(data == null || data.getStringExtra("error") == null
                            ? "Unexpected call to LoginManager.onActivityResult" : data.getStringExtra("error")));
                } else {
                    callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("access_token"))));
                }
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .setPackage(activity.getPackageName())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}

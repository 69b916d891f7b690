/*
 * Stores the Firebase instance ID token when the getInstanceId task completes. A failed task logs
 * a warning with its exception and stores nothing; a successful one writes the token under
 * tokenPrefs in the private token preferences file.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bratedex.familysafety.activity.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class TokenSaveListener implements OnCompleteListener<InstanceIdResult> {
    public final LoginActivity activity;

    public TokenSaveListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Log.w(activity.logTag, "getInstanceId failed", task.getException());
            return;
        }

        // Get new Instance ID token
        String token = task.getResult().getToken();

        SharedPreferences preferences = activity.getSharedPreferences("token", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenPrefs", token);
        // apply writes to disk in the background, while the in-memory preferences change at once.
        editor.apply();
    }
}

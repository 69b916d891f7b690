/*
 * Base class for a denied-permission callback. Subclasses supply onPermissionDenied, and
 * showDeniedMessage logs the denied names under the Permissions tag and shows a short toast.
 */
package app.permission.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.common.util.helpers.DebugLog;

import java.util.ArrayList;

public abstract class PermissionDeniedHandler {
    public abstract void onPermissionDenied();

    public void showDeniedMessage(Context context, ArrayList<String> deniedPermissions) {
        StringBuilder denied = DebugLog.builderOf("Denied:");
        // Each name is preceded by a space, so two names A and B give "Denied: A B", and an empty
        // list logs just "Denied:".
        for (String name : deniedPermissions) denied.append(" ").append(name);
        Log.d("Permissions", denied.toString());
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Dialog click handler: the positive button requests the activity's deniedPermissions again with
 * request code 6937, and any other button calls PermissionsActivity.deny.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class RetryPermissionClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;
    public RetryPermissionClickListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // activity.toArray turns the denied list into the array that requestPermissions takes.
            activity.requestPermissions(activity.toArray(activity.deniedPermissions), 6937);
        } else {
            PermissionsActivity.deny(activity);
        }
    }
}

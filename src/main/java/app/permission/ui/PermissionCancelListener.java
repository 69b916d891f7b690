/*
 * When the dialog is cancelled, for example by back or a tap outside it, PermissionsActivity.deny
 * is called on the stored activity.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionCancelListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;
    public PermissionCancelListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsActivity.deny(activity);
    }
}

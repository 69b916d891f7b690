/*
 * Cancel listener that calls PermissionsActivity.deny on the stored activity whenever the dialog
 * is cancelled, the same as PermissionCancelListener does.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionDismissListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;

    public PermissionDismissListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsActivity.deny(activity);
    }
}

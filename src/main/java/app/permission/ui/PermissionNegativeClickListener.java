/*
 * Dialog click handler that calls PermissionsActivity.deny on the stored activity for whichever
 * button it is attached to. The which argument is never read.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionNegativeClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionNegativeClickListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionsActivity.deny(activity);
    }
}

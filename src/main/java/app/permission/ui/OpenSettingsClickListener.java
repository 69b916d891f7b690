/*
 * Dialog button handler that opens the system details settings page for this app. The page is
 * addressed by a package URI built from the activity's package name.
 */
package app.permission.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public OpenSettingsClickListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to the activity's onActivityResult with request code 6739.
        activity.startActivityForResult(intent, 6739);
    }
}

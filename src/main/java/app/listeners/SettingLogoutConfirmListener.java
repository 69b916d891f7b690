/*
 * Confirm button handler that passes the stored settings activity to the static
 * SettingActivity.logout; the dialog and button index are not used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.SettingActivity;

public class SettingLogoutConfirmListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    public SettingLogoutConfirmListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.logout(activity);
    }
}

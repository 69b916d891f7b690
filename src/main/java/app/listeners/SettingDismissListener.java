/*
 * Dialog button handler for the settings screen that only dismisses its dialog; the activity
 * passed in is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.SettingActivity;

public class SettingDismissListener implements DialogInterface.OnClickListener {

    public SettingDismissListener(final SettingActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Closes a dialog on the notification circle screen when its button is clicked; the activity
 * passed to the constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.NotificationCircleActivity;

public class NotificationDialogDismissListener implements DialogInterface.OnClickListener {
    public NotificationDialogDismissListener(NotificationCircleActivity notificationCircleActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

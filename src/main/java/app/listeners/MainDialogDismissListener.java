/*
 * Dialog button handler for the main screen that only dismisses the dialog it was clicked in; the
 * activity argument is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.MainScreenActivity;

public class MainDialogDismissListener implements DialogInterface.OnClickListener {

    public MainDialogDismissListener(final MainScreenActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

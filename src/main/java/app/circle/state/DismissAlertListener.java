package app.circle.state;

import android.app.AlertDialog;
import android.view.View;

/**
 * An OnClickListener implementation. When the associated View is clicked, it dismisses the
 * AlertDialog, supplied as constructor argument.
 */
public class DismissAlertListener implements View.OnClickListener {

    public final AlertDialog dialog;

    /**
     * The dialog must not be null; each click calls dismiss on it without a check.
     */
    public DismissAlertListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If this method is called, we should dismiss the dialog
        dialog.dismiss();
    }
}

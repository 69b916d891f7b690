/*
 * Dismisses the dialog whose button was clicked; the constructor argument is accepted but never
 * stored.
 */
package app.listeners;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(PlaceAdapterListener adapterListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

package app.circle.dialog;

import android.content.DialogInterface;

import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog.MemberRemoveListener;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * The listener argument is not stored; a click only dismisses the dialog that was clicked.
     */
    public DismissDialogListener(MemberRemoveListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Confirms the removal of a member from a circle. The adapter's remove listener must be a
 * DeleteBottomSheetDialog.MemberRemoveListener, and the alert is built on that dialog's activity.
 * OK hands the listener and row position to RemoveMemberConfirmListener, and the negative button
 * passes the listener to the DismissDialogListener from app.circle.dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.adapter.MemberListAdapter;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import androidx.appcompat.app.AlertDialog;

import app.circle.dialog.RemoveMemberConfirmListener;
import app.circle.dialog.DismissDialogListener;

public class RemoveMemberClickListener implements View.OnClickListener {
    public final MemberListAdapter adapter;
    public final int position;

    public RemoveMemberClickListener(final MemberListAdapter adapter,
                                     final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MemberListAdapter.OnMemberRemoveListener listener = adapter.removeListener;
        DeleteBottomSheetDialog.MemberRemoveListener dialogListener=(DeleteBottomSheetDialog.MemberRemoveListener) listener;
        // confirmation dialog: message, not cancelable, OK removes, CANCLE dismisses
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogListener.dialog.getActivity());
        builder.setMessage("Do you really want to remove this member from circle?");
        // Because the dialog cannot be cancelled, it closes only through one of its two buttons.
        builder.setCancelable(false);
        RemoveMemberConfirmListener positiveListener = new RemoveMemberConfirmListener(dialogListener,position);
        builder.setPositiveButton("OK", positiveListener);
        DismissDialogListener negativeListener = new DismissDialogListener(dialogListener);
        builder.setNegativeButton("CANCLE", negativeListener);
        builder.show();
    }
}

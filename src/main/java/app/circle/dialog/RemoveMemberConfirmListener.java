/*
 * Turns a confirm click into a member removal. It looks up the member at position within the
 * circle at DeleteBottomSheetDialog.circlePosition in MainScreenActivity.circles, then passes that
 * memberId and the listener's dialog to DeleteBottomSheetDialog.removeMember.
 */
package app.circle.dialog;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog.MemberRemoveListener;

public class RemoveMemberConfirmListener implements DialogInterface.OnClickListener {

    public final MemberRemoveListener listener;
    public final int position;

    public RemoveMemberConfirmListener(MemberRemoveListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both indexes are resolved at click time, so the shared list must still hold that circle,
        // and that member at position, when the button is pressed.
        DeleteBottomSheetDialog.removeMember(listener.dialog, MainScreenActivity.circles.get(DeleteBottomSheetDialog.circlePosition)
                .members.get(position).memberId);
    }
}

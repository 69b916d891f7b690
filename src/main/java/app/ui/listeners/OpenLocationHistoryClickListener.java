/*
 * Opens the location history screen for one member from the member options sheet. The adapter's
 * listener must be an AddPlaceSheetDialog.MemberOptionsListener. Its dialog supplies the activity
 * context and starts UserLocationHistoryActivity with the member's name, profile picture and id.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.UserLocationHistoryActivity;
import com.bratedex.familysafety.adapter.AddPlaceAdapter;
import com.bratedex.familysafety.dialog.AddPlaceSheetDialog;

public class OpenLocationHistoryClickListener implements View.OnClickListener {

    public final AddPlaceAdapter adapter;
    public final int position;

    public OpenLocationHistoryClickListener(final AddPlaceAdapter adapter,
                                            final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AddPlaceSheetDialog.MemberOptionsListener listener = (AddPlaceSheetDialog.MemberOptionsListener) adapter.listener;
        // A null listener ends the click with a NullPointerException before the intent is built.
        if (listener == null) { throw null; }
        Intent intent=new Intent(listener.dialog.getActivity(), UserLocationHistoryActivity.class);
        // Each extra is read from MainScreenActivity's static circles list at the selected circle,
        // so position must index that circle's member list; all three extras repeat the same
        // lookup.
        intent.putExtra("name",MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).fullName);
        intent.putExtra("profile",MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).profilePicture);
        intent.putExtra("memberId", MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).memberId);
        listener.dialog.startActivity(intent);
    }

}

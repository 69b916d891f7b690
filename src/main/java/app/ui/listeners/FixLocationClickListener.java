/*
 * Explains to the user why a member's location is not updating by showing an alert titled "Fix
 * location tracking" through AppUtils on the adapter's context.
 */
package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.adapter.AddPlaceAdapter;

import app.common.base.shared.data.util.AppUtils;

public class FixLocationClickListener implements View.OnClickListener {
    public final AddPlaceAdapter adapter;
    public final int position;

    public FixLocationClickListener(final AddPlaceAdapter adapter,
                                    final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The member is looked up in MainScreenActivity's static circles list at the currently
        // selected circle, so position must index that circle's members; an index out of range
        // throws.
        String msg = MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).fullName + " has issues connecting to internet or the app has been stopped on their phone, please ask them to open the app and enable network connection.";
        AppUtils.showAlertDialog(adapter.context, "Fix location tracking", msg);
    }

}

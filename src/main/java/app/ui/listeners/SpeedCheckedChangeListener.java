/*
 * Reacts to a member's overspeed alert switch. Turning it on only shows the row's seek bar, speed
 * text, info text and submit button so that a limit can be chosen. Turning it off hides them and
 * saves the alert as off right away through OverspeedAlertActivity.setSpeedAlert. Saving the alert
 * as on is left to the submit button.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.bratedex.familysafety.activity.OverspeedAlertActivity;
import com.bratedex.familysafety.adapter.SpeedAlertAdapter;

import app.listeners.OverspeedAlertListener;

public class SpeedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeedAlertAdapter adapter;
    public final SpeedAlertAdapter.MyViewHolder holder;
    public final int position;

    public SpeedCheckedChangeListener(final SpeedAlertAdapter adapter,
                                      final SpeedAlertAdapter.MyViewHolder holder,
                                      final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The four views are always shown or hidden together.
        if (isChecked) {
            holder.seekBar.setVisibility(View.VISIBLE);
            holder.txtSpeed.setVisibility(View.VISIBLE);
            holder.txtInfo.setVisibility(View.VISIBLE);
            holder.btnSubmit.setVisibility(View.VISIBLE);
        } else {
            holder.seekBar.setVisibility(View.GONE);
            holder.txtSpeed.setVisibility(View.GONE);
            holder.txtInfo.setVisibility(View.GONE);
            holder.btnSubmit.setVisibility(View.GONE);
            // The adapter's listener must be an OverspeedAlertListener; its activity supplies both
            // the context and the alert list.
            SpeedAlertAdapter.ItemActionListener listener = adapter.listener;
            // The member id is read from the activity's speedAlerts at the position captured when
            // the row was bound.
            OverspeedAlertListener alertListener = (OverspeedAlertListener) listener;
            // switched off: disable the alert and reset the limit to 15
            OverspeedAlertActivity.setSpeedAlert(alertListener.activity, alertListener.activity.speedAlerts.get(position).memberId, "0", "15");
        }
    }
}

/*
 * Saves a member's overspeed alert as on, using the limit currently set on the row's seek bar. The
 * adapter's listener must be an OverspeedAlertListener, whose activity supplies the context and
 * the speedAlerts list that maps the row position to a member id.
 */
package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.activity.OverspeedAlertActivity;
import com.bratedex.familysafety.adapter.SpeedAlertAdapter;

import app.listeners.OverspeedAlertListener;

public class SpeedSubmitClickListener implements View.OnClickListener {
    public final SpeedAlertAdapter adapter;
    public final int position;
    public final SpeedAlertAdapter.MyViewHolder holder;

    public SpeedSubmitClickListener(final SpeedAlertAdapter adapter,
                                    final int position,
                                    final SpeedAlertAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SpeedAlertAdapter.ItemActionListener listener = adapter.listener;
        // The limit is sent as text, so progress 40 becomes "40"; with SpeedSeekBarListener
        // attached, the value is 15 or at least 17.
        String speed = String.valueOf(holder.seekBar.getProgress());
        OverspeedAlertListener alertListener = (OverspeedAlertListener) listener;
        // "1" marks the alert as on, the counterpart of the "0" sent when the switch is turned
        // off.
        OverspeedAlertActivity.setSpeedAlert(alertListener.activity, alertListener.activity.speedAlerts.get(position).memberId, "1", speed);
    }
}

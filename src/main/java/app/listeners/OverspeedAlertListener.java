/*
 * Holds the overspeed alert screen for the speed alert adapter's item actions; no interface method
 * is overridden here, so this class adds no behaviour.
 */
package app.listeners;

import com.bratedex.familysafety.activity.OverspeedAlertActivity;
import com.bratedex.familysafety.adapter.SpeedAlertAdapter;

public class OverspeedAlertListener implements SpeedAlertAdapter.ItemActionListener {

    public final OverspeedAlertActivity activity;

    public OverspeedAlertListener(OverspeedAlertActivity activity) {
        this.activity = activity;
    }

}

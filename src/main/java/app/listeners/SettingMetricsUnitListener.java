/*
 * Switches the settings screen to metric units. The metrics radio button becomes checked and the
 * imperial one unchecked, txtUnit reads "Metrics", the dialog closes and the unit becomes 1, where
 * the imperial listeners use 0.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SettingActivity;

import app.common.base.shared.data.util.AppUtils;

public class SettingMetricsUnitListener implements View.OnClickListener {

    public final SettingActivity activity;
    /**
     * The constructor takes the metrics button before the imperial button, the reverse of the
     * imperial listeners, so callers must pass them in this order.
     */
    public final RadioButton metricsButton;
    public final RadioButton imperialButton;
    public final Dialog dialog;

    public SettingMetricsUnitListener(final SettingActivity activity, final RadioButton metricsButton,
                                      final RadioButton imperialButton, final Dialog dialog) {
        this.activity = activity;
        this.metricsButton = metricsButton;
        this.imperialButton = imperialButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        metricsButton.setChecked(true);
        imperialButton.setChecked(false);
        activity.txtUnit.setText("Metrics");

        dialog.dismiss();
        // The unit is set in memory and then persisted with AppUtils.setDistanceUnit, so both hold 1.
        activity.unit = 1;
        AppUtils.setDistanceUnit(activity, 1);
    }
}

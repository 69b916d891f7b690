/*
 * Switches the settings screen to imperial units when clicked. The imperial radio button becomes
 * checked and the metrics one unchecked, txtUnit reads "Imperial", the dialog closes and the unit
 * becomes 0. Its body matches SettingImperialDialogListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SettingActivity;

import app.common.base.shared.data.util.AppUtils;

public class SettingImperialUnitListener implements View.OnClickListener {

    public final SettingActivity activity;
    public final RadioButton imperialButton;
    public final RadioButton metricsButton;
    public final Dialog dialog;

    public SettingImperialUnitListener(final SettingActivity activity, final RadioButton imperialButton,
                                       final RadioButton metricsButton, final Dialog dialog) {
        this.activity = activity;

        this.imperialButton = imperialButton;
        this.metricsButton = metricsButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Setting both buttons leaves exactly one of the pair checked after the click.
        imperialButton.setChecked(true);
        metricsButton.setChecked(false);
        activity.txtUnit.setText("Imperial");

        dialog.dismiss();
        // The unit is set in memory and then persisted with AppUtils.setDistanceUnit, so both hold 0.
        activity.unit = 0;
        AppUtils.setDistanceUnit(activity, 0);
    }
}

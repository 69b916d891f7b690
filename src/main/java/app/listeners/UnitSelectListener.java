/*
 * Click handler for the metric option in the distance-unit dialog on the settings screen. It
 * checks the metric radio, unchecks imperial and labels the unit "Metrics". It then closes the
 * dialog and stores unit 1 both in the activity field and through AppUtils.setDistanceUnit.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SettingActivity;

import app.common.base.shared.data.util.AppUtils;

public class UnitSelectListener implements View.OnClickListener {
    public final SettingActivity activity;

    public final RadioButton optionMetric;
    public final RadioButton optionImperial;

    public final Dialog dialog;

    public UnitSelectListener(SettingActivity activity, RadioButton optionMetric, RadioButton optionImperial, Dialog dialog) {
        this.activity = activity;

        this.optionMetric = optionMetric;
        this.optionImperial = optionImperial;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both radios are set by hand so their states agree even if they are not in the same
        // RadioGroup.
        optionMetric.setChecked(true);
        optionImperial.setChecked(false);

        activity.txtUnit.setText("Metrics");

        // The dialog is dismissed before the unit is stored; the stores below still run because
        // dismiss does not end this method.
        dialog.dismiss();

        // 1 is the metric value here; the field and the setDistanceUnit call must be given the same number.
        activity.unit = 1;
        AppUtils.setDistanceUnit(activity, 1);
    }
}

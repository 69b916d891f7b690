/*
 * Reacts to the first option of a two-button traffic mode dialog by selecting mode 0 on the
 * location history screen and then hiding the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;

public class CheckedModeFirstListener implements CompoundButton.OnCheckedChangeListener {
    public final Dialog dialog;
    public final UserLocationHistoryActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public CheckedModeFirstListener(UserLocationHistoryActivity activity, RadioButton firstButton, RadioButton secondButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is not read, so this call runs whether the button became checked or unchecked.
        UserLocationHistoryActivity.selectTrafficMode(this.activity, 0, this.firstButton, this.secondButton);
        // hide keeps the dialog object so it can be shown again, unlike dismiss.
        this.dialog.hide();
    }
}

/*
 * Pairs with FirstOptionCheckedListener over the same two radio buttons. When this option becomes
 * checked, it calls MainScreenActivity.selectTrafficMode with mode 1 and both buttons, then hides
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

public class SecondOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MainScreenActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final Dialog dialog;

    public SecondOptionCheckedListener(MainScreenActivity mainScreenActivity, RadioButton first, RadioButton second, Dialog dialog) {
        // The fields need no this. prefix because the parameter names differ from the field names.
        activity = mainScreenActivity;
        firstButton = first;
        secondButton = second;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check applies mode 1 and hides the dialog: an uncheck comes from the other
        // option being applied.
        if (!isChecked) {
            return;
        }
        MainScreenActivity.selectTrafficMode(activity, 1, firstButton, secondButton);
        dialog.hide();
    }
}

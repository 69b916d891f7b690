/*
 * Reacts to a radio option in a dialog on MainScreenActivity being checked. It calls
 * MainScreenActivity.selectMapType with index 0 and all four buttons, then hides the dialog. The
 * buttons and dialog are given once at construction and never reassigned.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

public class MultiOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * All four buttons are stored so selectMapType receives the whole group, not only the button
     * that changed.
     */
    public final MainScreenActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final Dialog dialog;

    public MultiOptionCheckedListener(MainScreenActivity mainScreenActivity, RadioButton first, RadioButton second, RadioButton third, RadioButton fourth, Dialog dialog) {
        this.activity = mainScreenActivity;
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check selects map type 0: an uncheck comes from another mode being applied.
        // hide keeps the dialog so it can be shown again.
        if (!isChecked) {
            return;
        }
        MainScreenActivity.selectMapType(activity, 0, firstButton, secondButton, thirdButton, fourthButton);
        dialog.hide();
    }
}

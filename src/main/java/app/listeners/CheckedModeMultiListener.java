/*
 * Reacts to a check change on a map type choice by passing index 0 and all four radio buttons to
 * selectMapType, then hiding the dialog. Neither the button in the event nor isChecked is read, so
 * this listener sends index 0 whatever the event carries.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;

public class CheckedModeMultiListener implements CompoundButton.OnCheckedChangeListener {
    public final Dialog dialog;
    public final UserLocationHistoryActivity activity;
    public final RadioButton firstButton;
    public final RadioButton fourthButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;

    public CheckedModeMultiListener(UserLocationHistoryActivity activity, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UserLocationHistoryActivity.selectMapType(this.activity, 0, this.firstButton, this.secondButton, this.thirdButton, this.fourthButton);
        // Hiding rather than dismissing leaves the dialog available to show again.
        this.dialog.hide();
    }
}

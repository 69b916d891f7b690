/*
 * Handles a tap on the second traffic mode option by selecting mode 1 on the location history
 * screen and hiding the dialog; CheckedModeSecondListener does the same for check changes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;

public class ClickModeSecondListener implements View.OnClickListener {
    public final Dialog dialog;
    public final UserLocationHistoryActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public ClickModeSecondListener(UserLocationHistoryActivity activity, RadioButton firstButton, RadioButton secondButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UserLocationHistoryActivity.selectTrafficMode(this.activity, 1, this.firstButton, this.secondButton);
        // hide keeps the dialog so it can be reopened later.
        this.dialog.hide();
    }
}

/*
 * Handles a tap on the first traffic mode option by selecting mode 0 on the location history
 * screen and hiding the dialog; CheckedModeFirstListener does the same for check changes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;

public class ClickModeFirstListener implements View.OnClickListener {
    public final Dialog dialog;
    public final UserLocationHistoryActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public ClickModeFirstListener(UserLocationHistoryActivity activity, RadioButton firstButton, RadioButton secondButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UserLocationHistoryActivity.selectTrafficMode(this.activity, 0, this.firstButton, this.secondButton);
        // hide keeps the dialog so it can be reopened later.
        this.dialog.hide();
    }
}

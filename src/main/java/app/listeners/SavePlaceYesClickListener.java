/*
 * Handles a tap on the first of two choices by passing index 0 and both radio buttons to
 * SavePlaceInMapActivity.selectYesNo, then hiding the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

public class SavePlaceYesClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SavePlaceInMapActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public SavePlaceYesClickListener(SavePlaceInMapActivity savePlaceInMapActivity, RadioButton firstButton, RadioButton secondButton, Dialog dialog) {
        this.activity = savePlaceInMapActivity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SavePlaceInMapActivity.selectYesNo(this.activity, 0, this.firstButton, this.secondButton);
        // hide, not dismiss, so the same dialog can be shown again.
        this.dialog.hide();
    }
}

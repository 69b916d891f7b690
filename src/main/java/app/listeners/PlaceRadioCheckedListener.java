/*
 * Radio listener for the map-type dialog on the save-place screen. When its radio becomes checked,
 * it passes the activity, type 3 and all four option buttons to
 * SavePlaceInMapActivity.selectMapType, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

/**
 * Applies map type 3 and hides the dialog when its radio is checked; an uncheck comes from another
 * type being applied.
 */
public class PlaceRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SavePlaceInMapActivity activity;

    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final RadioButton optionFour;

    public final Dialog dialog;

    public PlaceRadioCheckedListener(SavePlaceInMapActivity activity, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour, Dialog dialog) {
        this.activity = activity;

        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;

        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events also reach this listener; returning early means only the transition to
        // checked applies a map type.
        if (!isChecked) {
            return;
        }
        // All four buttons are handed over so selectMapType can set their checked states along
        // with the map type.
        SavePlaceInMapActivity.selectMapType(activity, 3, optionOne, optionTwo, optionThree, optionFour);
        // hide() keeps the dialog object, unlike dismiss().
        dialog.hide();
    }
}

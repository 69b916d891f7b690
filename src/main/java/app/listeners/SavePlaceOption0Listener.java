/*
 * On a click, applies map type 0 through SavePlaceInMapActivity.selectMapType, passing all four
 * radios in a fixed order, then hides the dialog they belong to.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

/**
 * Click handler that applies map type 0 and hides the dialog for reuse; PlaceRadioCheckedListener
 * applies type 3 on checked changes instead.
 */
public class SavePlaceOption0Listener implements View.OnClickListener {
    public final SavePlaceInMapActivity activity;

    /**
     * Passed to selectMapType in this order, so swapping them changes which radio the call
     * receives at each position.
     */
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final RadioButton optionFour;

    /**
     * Only hidden, never dismissed here, so this listener keeps referring to the same dialog
     * instance.
     */
    public final Dialog dialog;

    public SavePlaceOption0Listener(SavePlaceInMapActivity activity, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour, Dialog dialog) {
        this.activity = activity;

        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SavePlaceInMapActivity.selectMapType(activity, 0, optionOne, optionTwo, optionThree, optionFour);
        dialog.hide();
    }
}

/*
 * Click handler for map-type choice 2 in a dialog on SavePlaceInMapActivity. It keeps the four
 * radio buttons and the dialog given at construction. A click hands the fixed index 2 and every
 * button to the static selectMapType, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

public class SavePlaceOption2Listener implements View.OnClickListener {
    public final SavePlaceInMapActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final Dialog dialog;

    public SavePlaceOption2Listener(SavePlaceInMapActivity activity, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
         SavePlaceInMapActivity.selectMapType(activity, 2, firstButton, secondButton, thirdButton, fourthButton);
        // hide() keeps the Dialog instance, so the activity can show the same dialog again.
        dialog.hide();

    }
}

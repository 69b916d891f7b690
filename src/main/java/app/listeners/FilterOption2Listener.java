package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

/**
 * Selects map type 2 from a four-option radio dialog and closes it.
 */
public class FilterOption2Listener implements View.OnClickListener {

    public final MainScreenActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final Dialog dialog;

    public FilterOption2Listener(MainScreenActivity activity, RadioButton firstButton, RadioButton secondButton,
                          RadioButton thirdButton, RadioButton fourthButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // All four buttons are passed so selectMapType can update each of them for the chosen
        // mode.
        MainScreenActivity.selectMapType(activity, 2, firstButton, secondButton, thirdButton, fourthButton);
        // hide() keeps the dialog object, so the same instance can be shown again.
        dialog.hide();
    }
}

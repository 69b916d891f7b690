/*
 * Applies map type 0 on the MainScreenActivity through its static selectMapType, passing the four
 * radio buttons given to the constructor. Unlike the check listeners for types 1 to 3, it runs on
 * click and has no isChecked test. Clicking an already selected radio therefore applies type 0
 * again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

/**
 * Click variant of map type 0. It updates all four radio buttons on every click, then hides
 * the dialog without dismissing it.
 */
public class MainScreenMode0ClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final MainScreenActivity activity;

    public MainScreenMode0ClickListener(MainScreenActivity activity,
            RadioButton radioOne, RadioButton radioTwo,
            RadioButton radioThree, RadioButton radioFour, Dialog dialog) {
        this.activity = activity;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        MainScreenActivity.selectMapType(
                activity, 0, radioOne, radioTwo, radioThree, radioFour);
        dialog.hide();
    }
}

package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

/**
 * Applies map type 2 across all four radio buttons, then hides the dialog without dismissing
 * it.
 */
public class MainScreenMode2CheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Dialog dialog;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final MainScreenActivity activity;

    public MainScreenMode2CheckListener(MainScreenActivity activity,
            RadioButton radioOne, RadioButton radioTwo,
            RadioButton radioThree, RadioButton radioFour, Dialog dialog) {
        this.activity = activity;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.dialog = dialog;

    }

    /**
     * Only a check applies the mode: an uncheck comes from another mode being applied.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (!isChecked) {
            return;
        }
        MainScreenActivity.selectMapType(
                activity, 2, radioOne, radioTwo, radioThree, radioFour);
        dialog.hide();
    }
}

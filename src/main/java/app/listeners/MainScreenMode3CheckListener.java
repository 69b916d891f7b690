package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

/**
 * Applies map type 3 across all four radio buttons, then hides the dialog. hide keeps the
 * instance, so it can be shown again.
 */
public class MainScreenMode3CheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Dialog dialog;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final MainScreenActivity activity;

    public MainScreenMode3CheckListener(MainScreenActivity activity,
                                        RadioButton radioOne,
                                        RadioButton radioTwo,
                                        RadioButton radioThree,
                                        RadioButton radioFour, Dialog dialog)
    {
        this.activity = activity;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.dialog = dialog;

    }

    /**
     * Only a check applies mode 3: an uncheck comes from another mode being applied.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (!isChecked) {
            return;
        }
        MainScreenActivity.selectMapType(
                activity, 3, radioOne, radioTwo, radioThree, radioFour);
        dialog.hide();
    }
}

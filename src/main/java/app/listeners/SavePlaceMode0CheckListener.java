package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

/**
 * Applies map type 0 to all four radio buttons when this radio is checked, then hides the dialog.
 */
public class SavePlaceMode0CheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Dialog dialog;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final SavePlaceInMapActivity activity;

    public SavePlaceMode0CheckListener(
            SavePlaceInMapActivity activity, RadioButton radioOne,
            RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour,
            Dialog dialog)
    {
        this.activity = activity;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.dialog = dialog;

    }

    /**
     * Only a check applies map type 0: an uncheck comes from another type being applied.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (!isChecked) {
            return;
        }
        SavePlaceInMapActivity.selectMapType(
                activity, 0, radioOne, radioTwo, radioThree, radioFour);
        dialog.hide();
    }
}

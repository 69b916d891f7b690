package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

/**
 * Check variant of the yes/no choice. It applies choice 1 to both radios when checked, then
 * hides the dialog.
 */
public class SavePlaceNoCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Dialog dialog;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final SavePlaceInMapActivity activity;

    public SavePlaceNoCheckListener(
            SavePlaceInMapActivity activity, RadioButton firstRadio,
            RadioButton secondRadio, Dialog dialog)
    {
        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only a check is a choice: the other radio's uncheck must not choose it back.
        if (!isChecked) {
            return;
        }
        SavePlaceInMapActivity.selectYesNo(
                activity, 1, firstRadio, secondRadio);
        dialog.hide();
    }
}

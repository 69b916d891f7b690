/*
 * Click variant of the yes/no choice in SavePlaceInMapActivity. Each click applies choice 1 to
 * both radios through selectYesNo and hides the dialog, keeping the instance for reuse. Unlike
 * SavePlaceNoCheckListener it has no checked-state test, so clicking the already chosen radio
 * applies choice 1 again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

public    class SavePlaceNoClickListener implements View.OnClickListener
{
    public final SavePlaceInMapActivity activity;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final Dialog dialog;

    public SavePlaceNoClickListener(SavePlaceInMapActivity activity,
                                       RadioButton firstRadio,
                                       RadioButton secondRadio, Dialog dialog)
    {
        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        SavePlaceInMapActivity.selectYesNo(activity, 1,
                                               firstRadio, secondRadio);
        dialog.hide();
    }
}

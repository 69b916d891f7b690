/*
 * Applies map type 2 in UserLocationHistoryActivity through the static selectMapType, passing all
 * four radios. It then hides the dialog, which keeps the instance so it can be shown again.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;

public class UserLocationHistoryMode2CheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Dialog dialog;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final UserLocationHistoryActivity activity;

    public UserLocationHistoryMode2CheckListener(
            UserLocationHistoryActivity activity, RadioButton radioOne,
            RadioButton radioTwo, RadioButton radioThree,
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
     * isChecked is not tested, so this runs for every change of the radio's checked state. Each
     * run, whether the radio became checked or unchecked, applies type 2 and hides the dialog.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        UserLocationHistoryActivity.selectMapType(
                activity, 2, radioOne, radioTwo, radioThree, radioFour);
        dialog.hide();
    }
}

package app.listeners;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

public class SecondOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MainScreenActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final Dialog dialog;

    public SecondOptionCheckedListener(MainScreenActivity mainScreenActivity, RadioButton first, RadioButton second, Dialog dialog) {
        activity = mainScreenActivity;
        firstButton = first;
        secondButton = second;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on check and uncheck alike, so mode 1 is applied and the dialog hidden whatever
        // isChecked is.
        MainScreenActivity.selectVisibilityMode(activity, 1, firstButton, secondButton);
        dialog.hide();
    }
}

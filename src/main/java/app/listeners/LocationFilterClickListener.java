/*
 * Click handler for an option in a dialog on UserLocationHistoryActivity. Any click calls
 * UserLocationHistoryActivity.selectMapType with index 3 and all four radio buttons, then hides
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;

public class LocationFilterClickListener implements View.OnClickListener {
    public final UserLocationHistoryActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final Dialog dialog;

    public LocationFilterClickListener(UserLocationHistoryActivity userLocationHistoryActivity, RadioButton first, RadioButton second, RadioButton third, RadioButton fourth, Dialog dialog) {
        this.activity = userLocationHistoryActivity;
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A click listener has no isChecked test, so clicking an option that is already chosen
        // applies index 3 again.
        UserLocationHistoryActivity.selectMapType(activity, 3, firstButton, secondButton, thirdButton, fourthButton);
        dialog.hide();
    }
}

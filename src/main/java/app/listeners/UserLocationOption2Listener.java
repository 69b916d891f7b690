/*
 * Click handler for map-type choice 2 in a dialog on UserLocationHistoryActivity. It holds the
 * four radio buttons and the dialog given at construction. A click hands the fixed index 2 and
 * every button to the static selectMapType, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;

public class UserLocationOption2Listener implements View.OnClickListener {
    public final UserLocationHistoryActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final Dialog dialog;

    public UserLocationOption2Listener(UserLocationHistoryActivity activity, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserLocationHistoryActivity.selectMapType(activity, 2, firstButton, secondButton, thirdButton, fourthButton);
        // The dialog is hidden, not dismissed, so the same instance can be shown again.
        dialog.hide();
    }
}

/*
 * Click handler for the second option of the traffic-mode dialog on MainScreenActivity. It holds
 * the same two radio buttons and dialog as the option-0 handler. A click passes them to the static
 * selectTrafficMode, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.bratedex.familysafety.activity.MainScreenActivity;

/**
 * Traffic choice 1 of a two-option dialog. Both buttons go to selectTrafficMode with the
 * fixed index 1.
 */
public class MainScreenOption1Listener implements View.OnClickListener {
    public final MainScreenActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final Dialog dialog;

    public MainScreenOption1Listener(MainScreenActivity activity, RadioButton firstButton, RadioButton secondButton, Dialog dialog) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainScreenActivity.selectTrafficMode(activity, 1, firstButton, secondButton);
        // Hidden rather than dismissed, so the caller can show the same Dialog again.
        dialog.hide();
    }
}

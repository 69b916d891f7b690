/*
 * Dismisses the dialog it was given when the attached view is clicked; the map screen passed in is
 * not stored, only the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

public class PlaceDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PlaceDialogDismissListener(SavePlaceInMapActivity savePlaceInMapActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

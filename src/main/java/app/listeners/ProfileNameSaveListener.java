/*
 * Save button for the name dialog. A blank entry only shows a toast and leaves the dialog open;
 * otherwise the trimmed name is sent through uploadProfilePictureFor with no picture, shown in
 * txtName, and the dialog closes.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.bratedex.familysafety.activity.ProfileAndCircleActivity;
import com.bratedex.familysafety.view.MaterialEditText;

public class ProfileNameSaveListener implements View.OnClickListener {

    public final ProfileAndCircleActivity activity;
    public final MaterialEditText input;
    public final AlertDialog dialog;

    public ProfileNameSaveListener(ProfileAndCircleActivity activity, MaterialEditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means input of only spaces counts as empty, e.g. "   " is rejected.
        if (input.getText().toString().trim().equals("")) {
            Toast.makeText(activity, "Enter your name!!", Toast.LENGTH_SHORT).show();
        } else {
            ProfileAndCircleActivity.uploadProfilePictureFor(activity, input.getText().toString().trim(), null);
            activity.txtName.setText(input.getText().toString().trim());
            dialog.dismiss();
        }
    }
}

/*
 * Permission callback for choosing a profile picture. When granted, it opens the system image
 * picker for a result with the activity's pickImageRequestCode; when denied, it keeps the base
 * handling and adds a short toast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bratedex.familysafety.activity.ProfileAndCircleActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public class ProfileImagePermissionListener extends PermissionHandler {

    public final ProfileAndCircleActivity activity;

    public ProfileImagePermissionListener(ProfileAndCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to the activity's onActivityResult, matched by this request
        // code.
        activity.startActivityForResult(pickPhoto, activity.pickImageRequestCode);
    }

    @Override
    public void onDenied(final Context context, final ArrayList<String> permissions) {
        super.onDenied(context, permissions);
        Toast.makeText(context, "Denied permision!!", Toast.LENGTH_SHORT).show();
    }
}

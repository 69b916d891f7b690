/*
 * Binds ProfileAndCircleActivity's seven views and three click actions. Back closes the screen,
 * edit opens a dialog to change the name, and the profile card asks for storage read permission
 * before an image is picked. The name dialog hands its edit field and dialog to
 * ProfileNameSaveListener, and the permission outcome goes to ProfileImagePermissionListener.
 * unbind nulls the seven fields and may run only once.
 */
package com.bratedex.familysafety.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;
import com.nabinbhandari.android.permissions.Permissions;

import app.listeners.ProfileImagePermissionListener;
import app.listeners.ProfileNameSaveListener;
import app.common.base.shared.data.util.AppUtils;

public class ProfileAndCircleActivity_ViewBinding implements Unbinder {
    private ProfileAndCircleActivity target;

    public ProfileAndCircleActivity_ViewBinding(final ProfileAndCircleActivity target, View source) {
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtAdress = Utils.findRequiredViewAsType(source, R.id.txtAdress, "field 'txtAdress'", TextView.class);
        target.txtNoCircle = Utils.findRequiredViewAsType(source, R.id.txtNoCircle, "field 'txtNoCircle'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.recyclerCircle = Utils.findRequiredViewAsType(source, R.id.recyclerCircle, "field 'recyclerCircle'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();

            }
        });
        // A fresh dialog is inflated on each tap, so nothing carries over between edits; the field
        // starts with the current session name.
        Utils.findRequiredView(source, R.id.imgEdit, "method 'imgEdit'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                LayoutInflater inflater = LayoutInflater.from(target);
                final View dialogView = inflater.inflate(R.layout.dialog_edit_name, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(target);
                builder.setView(dialogView);
                // The dialog is created, not shown, so its reference can be passed to the OK
                // listener before it appears.
                final AlertDialog dialog = builder.create();

               MaterialEditText edtName = dialogView.findViewById(R.id.edtName);
               TextView btnOk = dialogView.findViewById(R.id.btnOk);

                edtName.setText(AppUtils.getUserSession(target).userInfo.fullName);

                btnOk.setOnClickListener(new ProfileNameSaveListener(target, edtName, dialog));
                dialog.show();
            }
        });
        Utils.findRequiredView(source, R.id.cvProfile, "method 'cvProfile'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No rationale text or options are passed; ProfileImagePermissionListener receives
                // the result of the permission request.
                Permissions.check(target, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, new ProfileImagePermissionListener(target));
            }
        });
    }

    @Override
    public void unbind() {
        ProfileAndCircleActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtAdress = null;
        target.txtNoCircle = null;
        target.txtName = null;
        target.txtNumber = null;
        target.imgProfile = null;
        target.recyclerCircle = null;
    }
}

package com.bratedex.familysafety.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.listeners.ProfileImagePermissionListener;
import app.listeners.ProfileNameSaveListener;
import app.common.base.shared.data.util.AppUtils;

/**
 * Fills the profile fields from the layout and sets the handlers for back, name editing and
 * picture change.
 */
public class ProfileAndCircleActivity_ViewBinding implements Unbinder {

    public ProfileAndCircleActivity_ViewBinding(final ProfileAndCircleActivity target, View source) {
        target.txtTitle = c_2.b(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtAdress = c_2.b(source, R.id.txtAdress, "field 'txtAdress'", TextView.class);
        target.txtNoCircle = c_2.b(source, R.id.txtNoCircle, "field 'txtNoCircle'", TextView.class);
        target.txtName = c_2.b(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtNumber = c_2.b(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
        target.imgProfile = c_2.b(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.recyclerCircle = c_2.b(source, R.id.recyclerCircle, "field 'recyclerCircle'", RecyclerView.class);
        c_2.a(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.finish();

            }
        });
        c_2.a(source, R.id.imgEdit, "method 'imgEdit'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {

                // Every tap inflates a new dialog and fills it with the stored full name. The OK
                // listener is given the dialog and the edit field.
                LayoutInflater _activity = LayoutInflater.from(target);
                final View dialogView = _activity.inflate(R.layout.dialog_edit_name, null);
                AlertDialog.Builder dialog = new AlertDialog.Builder(target);
                dialog.setView(dialogView);
                final AlertDialog dialog_alert = dialog.create();

               MaterialEditText edtName = dialogView.findViewById(R.id.edtName);
               TextView btnOk = dialogView.findViewById(R.id.btnOk);

                edtName.setText(AppUtils.getUserSession(target).user.fullName);

                btnOk.setOnClickListener(new ProfileNameSaveListener(target, edtName, dialog_alert));
                dialog_alert.show();
            }
        });
        c_2.a(source, R.id.cvProfile, "method 'cvProfile'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // READ_EXTERNAL_STORAGE is requested before any picture is picked.
                // ProfileImagePermissionListener handles the result.
                d.j.a.a.b_2.a(target, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, new ProfileImagePermissionListener(target));
            }
        });
    }
}

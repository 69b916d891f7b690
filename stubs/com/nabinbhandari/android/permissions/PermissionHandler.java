/*
 * Replacement for the nabinbhandari runtime-permissions library (see Permissions): what to do once the
 * permissions are granted or denied. A denial logs the names and shows a toast unless overridden.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

import app.permission.ui.PermissionDeniedHandler;

public abstract class PermissionHandler extends PermissionDeniedHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        showDeniedMessage(context, deniedPermissions);
        onPermissionDenied();
    }

    @Override
    public void onPermissionDenied() {
    }
}

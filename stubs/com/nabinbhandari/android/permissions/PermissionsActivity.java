/*
 * Replacement for the nabinbhandari runtime-permissions library (see Permissions): asks for the
 * permissions, offers a retry when some are denied and the system settings when they are blocked, then
 * reports to the handler and closes. The dialogs use the app's own app.permission.ui listeners.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

import app.permission.ui.OpenSettingsClickListener;
import app.permission.ui.PermissionCancelListener;
import app.permission.ui.PermissionDismissListener;
import app.permission.ui.PermissionNegativeClickListener;
import app.permission.ui.RetryPermissionClickListener;

/**
 * Asks the system for the permissions named in the starting intent and sorts the refused ones into
 * denied and blocked, where blocked means no rationale may be shown. Blocked permissions get a
 * dialog offering the system settings, and other refusals get a retry dialog with the caller's
 * rationale. The handler sits in a static field that grant and deny clear before finishing and
 * calling it, so a later grant or deny finds no handler to call.
 */
public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static PermissionHandler permissionHandler;

    /**
     * The permissions still denied.
     */
    public ArrayList<String> deniedPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deniedPermissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        requestPermissions(toArray(deniedPermissions), 6937);
    }

    public String[] toArray(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> blocked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    blocked.add(permissions[i]);
                }
            }
        }
        deniedPermissions = denied;
        if (denied.isEmpty()) {
            grant();
        } else if (!blocked.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("Required permissions have been set not to ask again! Please provide them from settings.")
                    .setPositiveButton("Settings", new OpenSettingsClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new PermissionNegativeClickListener(this))
                    .setOnCancelListener(new PermissionDismissListener(this))
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage(getIntent().getStringExtra(EXTRA_RATIONALE) == null
                            ? "Required permission(s) have been denied." : getIntent().getStringExtra(EXTRA_RATIONALE))
                    .setPositiveButton("Retry", new RetryPermissionClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new RetryPermissionClickListener(this))
                    .setOnCancelListener(new PermissionCancelListener(this))
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6739) {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : deniedPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            deniedPermissions = denied;
            if (denied.isEmpty()) {
                grant();
            } else {
                deny(this);
            }
        }
    }

    private void grant() {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler != null) {
            handler.onGranted();
        }
    }

    public static void deny(PermissionsActivity activity) {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        activity.finish();
        if (handler != null) {
            handler.onDenied(activity, activity.deniedPermissions);
        }
    }
}

/*
 * Wires the settings screen's views to SettingActivity: it looks up two text fields and attaches
 * debounced click handlers for sign-out, back, location-update frequency, units and sharing. Each
 * handler builds what it needs at click time, so a dialog or intent is created fresh on every tap
 * and reads the activity's current state, such as its unit value. The constructor must run after
 * the activity's layout is set, because every lookup is required and fails if its view id is
 * absent. unbind clears only the two text fields and may be called once.
 */
package com.bratedex.familysafety.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

import app.listeners.SettingDismissListener;
import app.listeners.SettingImperialDialogListener;
import app.listeners.SettingImperialUnitListener;
import app.listeners.SettingMetricsUnitListener;
import app.listeners.SettingLogoutConfirmListener;
import app.listeners.UnitSelectListener;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private SettingActivity target;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
        // The sign-out view is looked up as required, so a layout without it fails here rather
        // than on the first click.
        View view = Utils.findRequiredView(source, R.id.llSignOut, "field 'llSignOut' and method 'logout'");
        LinearLayout signOutLayout = Utils.castView(view, R.id.llSignOut, "field 'llSignOut'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // With cancelable set to false, a back press or outside tap cannot dismiss the
                // confirmation; only the positive or negative button closes it, and each passes
                // the activity to its listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(target);
                builder.setMessage("Do you really want to logout?");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new SettingLogoutConfirmListener(target));
                builder.setNegativeButton("CANCLE", new SettingDismissListener(target));
                builder.show();
            }
        });
        Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // Back just finishes the activity, returning to whatever screen started it.
                target.finish();
            }
        });
        Utils.findRequiredView(source, R.id.llUpdateLocation, "method 'llUpdateLocation'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // Opens the location update frequency screen on top of settings, which stays in
                // the back stack beneath it.
                target.startActivity(new Intent(target, LocationUpdateFrequencyActivity.class));
            }
        });
        Utils.findRequiredView(source, R.id.llUnits, "method 'llUnits'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // A new Dialog is built on every tap, so the radio state is always re-read from
                // target.unit rather than kept from an earlier opening.
                Dialog dialog = new Dialog(target);
                // The no-title feature has to be requested before setContentView, because Android
                // rejects feature requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Match-parent sizing makes the dialog fill the window, and being cancelable lets
                // back or an outside tap close it without a choice.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_units);
                // These casts rely on dialog_units holding views of these types under these ids; a
                // missing id yields null and the listener setup below would then fail.
                LinearLayout llImperial = (LinearLayout) dialog.findViewById(R.id.llImperial);
                LinearLayout llMatrics = (LinearLayout) dialog.findViewById(R.id.llMatrics);
                RadioButton radioImperial = (RadioButton) dialog.findViewById(R.id.radioButton1);
                RadioButton radioMetric = (RadioButton) dialog.findViewById(R.id.radioButton2);
                // 1 selects the metric option, anything else the imperial one
                if (target.unit == 1) {
                    radioImperial.setChecked(false);
                    radioMetric.setChecked(true);
                } else {
                    radioImperial.setChecked(true);
                    radioMetric.setChecked(false);
                }
                // Each listener receives the button for its own option first and the other
                // option's button second. The imperial pair gets radioImperial first; the metric
                // pair gets radioMetric first.
                llImperial.setOnClickListener(new SettingImperialDialogListener(target, radioImperial, radioMetric, dialog));
                llMatrics.setOnClickListener(new SettingMetricsUnitListener(target, radioMetric, radioImperial, dialog));
                radioImperial.setOnClickListener(new SettingImperialUnitListener(target, radioImperial, radioMetric, dialog));
                radioMetric.setOnClickListener(new UnitSelectListener(target, radioMetric, radioImperial, dialog));
                dialog.show();
            }
        });
        Utils.findRequiredView(source, R.id.llShareApp, "method 'llShareApp'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // Shares a plain-text invitation through the system chooser, with an empty subject
                // and a message built from the app name string plus a store link.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "Install this app " + target.getResources().getString(R.string.app_name)
                        + ": GPS Locator for family from https://play.google.com/store/apps/details?id="
                        + "com.example.familysafety");
                target.startActivity(Intent.createChooser(intent, target.getString(R.string.app_name)));
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two bound fields are cleared; the click listeners attached in the constructor
        // stay on their views.
        target.txtTitle = null;
        target.txtUnit = null;
    }
}

/*
 * Binds TransportActivity's form views and attaches debounced handlers for the back icon and the
 * submit button. Submit runs a chain of field checks whose order depends on target.drivingType,
 * shows an alert for the first failing field only, and calls submitTravel only when every check
 * passes.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.common.util.helpers.DebugLog;
import app.common.base.shared.data.util.AppUtils;

public class TransportActivity_ViewBinding implements Unbinder {
  private TransportActivity target;

  public TransportActivity_ViewBinding(final TransportActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", MaterialEditText.class);
    target.edtGoingWith = Utils.findRequiredViewAsType(source, R.id.edtGoingWith, "field 'edtGoingWith'", MaterialEditText.class);
    target.edtFrom = Utils.findRequiredViewAsType(source, R.id.edtFrom, "field 'edtFrom'", MaterialEditText.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.edtTo = Utils.findRequiredViewAsType(source, R.id.edtTo, "field 'edtTo'", MaterialEditText.class);
    Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.finish();
      }
    });
    Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // ready starts true and any failed check clears it; the else-if chains mean at most one
        // alert per tap.
        boolean ready = true;
        // Driving trips need only the from and to addresses, since the vehicle fields are hidden
        // for them.
        if (target.drivingType.equals("driving")) {
          if (DebugLog.textEquals(target.edtFrom, "")) {
            ready = false;
            AppUtils.showAlertDialog(target, "Error", "Please enter going from address");
          } else if (DebugLog.textEquals(target.edtTo, "")) {
            ready = false;
            AppUtils.showAlertDialog(target, "Error", "Please enter going to address");
          }
        } else {
          // Checked first for other trips: the placeholder text means no vehicle type was picked,
          // so leaving "Select vehical type" selected stops here even when every field is filled.
          if (target.spinner.getSelectedItem().toString().equals("Select vehical type")) {
            ready = false;
            AppUtils.showAlertDialog(target, "Error", "Please select vehical type");
          } else if (DebugLog.textEquals(target.edtNumber, "")) {
            ready = false;
            AppUtils.showAlertDialog(target, "Error", "Please enter vehical number");
          } else if (DebugLog.textEquals(target.edtFrom, "")) {
            ready = false;
            AppUtils.showAlertDialog(target, "Error", "Please enter going from address");
          } else if (DebugLog.textEquals(target.edtTo, "")) {
            ready = false;
            AppUtils.showAlertDialog(target, "Error", "Please enter going to address");
          }
        }
        if (ready) {
          target.submitTravel();
        }
      }
    });
  }

  @Override
  public void unbind() {
    TransportActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared; the click listeners stay attached to their views.
    target.txtTitle = null;
    target.spinner = null;
    target.edtNumber = null;
    target.edtGoingWith = null;
    target.edtFrom = null;
    target.txtType = null;
    target.edtTo = null;
  }
}

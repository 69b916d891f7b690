/*
 * Connects NotificationCircleActivity's five view fields to its layout and wires four clicks. The
 * delete-all icon opens a confirmation dialog whose buttons go to NotificationDeleteAllListener
 * and NotificationDialogDismissListener. Back finishes the activity, and both add controls show a
 * new AddTravelsBottomSheetDialog. unbind clears the fields and the activity reference.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.dialog.AddTravelsBottomSheetDialog;

import app.listeners.NotificationDeleteAllListener;
import app.listeners.NotificationDialogDismissListener;

public class NotificationCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where null means the bindings were already
   * cleared.
   */
  private NotificationCircleActivity target;

  public NotificationCircleActivity_ViewBinding(final NotificationCircleActivity target, View source) {
    this.target = target;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.llAddLayout = Utils.findRequiredViewAsType(source, R.id.llAddLayout, "field 'llAddLayout'", LinearLayout.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.notificationAlertRecycler = Utils.findRequiredViewAsType(source, R.id.notificationAlertRecycler, "field 'notificationAlertRecycler'", RecyclerView.class);
    // The delete-all view is looked up once, stored in the field and also given the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.imgAllDelete, "field 'imgAllDelete' and method 'imgAllDelete'");
    target.imgAllDelete = Utils.castView(view, R.id.imgAllDelete, "field 'imgAllDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Ask for confirmation before clearing all notifications
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(target);
        dialogBuilder.setMessage("Do you realy want to clear all notification?");
        // Not cancelable, so back or a tap outside does not close it; only the two buttons do.
        dialogBuilder.setCancelable(false);
        // Both button listeners receive the activity, so they can act on its list.
        dialogBuilder.setPositiveButton("OK", new NotificationDeleteAllListener(target));
        dialogBuilder.setNegativeButton("CANCLE", new NotificationDialogDismissListener(target));
        dialogBuilder.show();
      }
    });
    Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    Utils.findRequiredView(source, R.id.btnAddTravels, "method 'btnAddTravels'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click builds a new sheet with an empty tag.
        new AddTravelsBottomSheetDialog().show(target.getSupportFragmentManager(), "");
      }
    });
    Utils.findRequiredView(source, R.id.imgAdd, "method 'imgAdd'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same action as the btnAddTravels click.
        new AddTravelsBottomSheetDialog().show(target.getSupportFragmentManager(), "");
      }
    });
  }

  @Override
  public void unbind() {
    NotificationCircleActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.txtTitle = null;
    target.llAddLayout = null;
    target.swipRefresh = null;
    target.notificationAlertRecycler = null;
    target.imgAllDelete = null;
  }
}

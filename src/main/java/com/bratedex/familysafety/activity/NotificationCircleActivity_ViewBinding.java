package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.b.k.h_2;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.dialog.AddTravelsBottomSheetDialog;

import app.listeners.NotificationDeleteAllListener;
import app.listeners.NotificationDialogDismissListener;

/**
 * Binds NotificationCircleActivity's views and its delete, back and add click handlers.
 */
public class NotificationCircleActivity_ViewBinding implements Unbinder {

  public NotificationCircleActivity_ViewBinding(final NotificationCircleActivity target, View source) {
    target.txtTitle = c_2.b(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.llAddLayout = c_2.b(source, R.id.llAddLayout, "field 'llAddLayout'", LinearLayout.class);
    target.swipRefresh = c_2.b(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.notificationAlertRecycler = c_2.b(source, R.id.notificationAlertRecycler, "field 'notificationAlertRecycler'", RecyclerView.class);
    // One lookup serves both the field and the click listener, so imgAllDelete is the clicked
    // view.
    View view = c_2.a(source, R.id.imgAllDelete, "field 'imgAllDelete' and method 'imgAllDelete'");
    target.imgAllDelete = c_2.a(view, R.id.imgAllDelete, "field 'imgAllDelete'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        // Ask for confirmation before clearing all notifications
        h_2.a_2 dialogBuilder = new h_2.a_2(target);
        AlertController.b_2 params = dialogBuilder.a;
        params.h = "Do you realy want to clear all notification?";
        params.o = false;
        params.i = "OK";
        params.j = new NotificationDeleteAllListener(target);
        params.k = "CANCLE";
        params.l = new NotificationDialogDismissListener(target);
        dialogBuilder.b();
      }
    });
    // Back only finishes the activity.
    c_2.a(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.finish();
      }
    });
    // btnAddTravels and imgAdd both open the travel sheet, and each tap builds a new dialog
    // instance.
    c_2.a(source, R.id.btnAddTravels, "method 'btnAddTravels'").setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        new AddTravelsBottomSheetDialog().show(target.getSupportFragmentManager(), "");
      }
    });
    c_2.a(source, R.id.imgAdd, "method 'imgAdd'").setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        new AddTravelsBottomSheetDialog().show(target.getSupportFragmentManager(), "");
      }
    });
  }

}

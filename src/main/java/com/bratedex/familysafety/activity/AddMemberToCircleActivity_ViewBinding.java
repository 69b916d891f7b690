/*
 * Wires the member-invite screen's views and three click handlers. Two of them build the same
 * plain-text invitation from the app name and the join code shown in txtCode and hand it to a
 * share chooser; the third closes the screen. unbind clears the view fields, and only once.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

import app.common.util.helpers.DebugLog;

public class AddMemberToCircleActivity_ViewBinding implements Unbinder {
  private AddMemberToCircleActivity target;

  public AddMemberToCircleActivity_ViewBinding(final AddMemberToCircleActivity target, View view) {
    this.target = target;
    target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(view, R.id.txtCode, "field 'txtCode'", TextView.class);

    Utils.findRequiredView(view, R.id.llShare, "method 'llShare'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AddMemberToCircleActivity activity = target;
        if (activity == null)
          throw null;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        // The text joins a fixed invitation, the app_name string, the store listing address for
        // this package and the trimmed join code read from txtCode, so it carries whatever code is
        // currently displayed.
        sendIntent.putExtra(Intent.EXTRA_TEXT, DebugLog.builderOf(
                "Install this app ") .append( activity.getResources().getString(R.string.
                app_name)) .append(": GPS Locator for family from https://play.google.com/store/apps/details?id=") .append( "com.bratedex.familysafety" ) .append( " And join my circle by using code ") .append( activity.txtCode. getText().toString().trim()).toString());

        // The chooser title is the app name; ACTION_SEND with type text/plain lets any app that
        // accepts shared text appear.
        activity.startActivity(Intent.createChooser(sendIntent,
                "" + activity.getString( R.string.app_name)));
      }
    });

    Utils.findRequiredView(view, R.id.imgWhatsapp, "method 'imgWhatsapp'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AddMemberToCircleActivity activity = target;
        if (activity == null)
          throw null;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Naming a package limits the intent to that single app, so the chooser offers only it;
        // the message body is the same as in the general share.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, DebugLog.builderOf(
                "Install this app ") .append( activity.getResources().getString(R.string.
                app_name)) .append(": GPS Locator for family from https://play.google.com/store/apps/details?id=") .append( "com.bratedex.familysafety" ) .append( " And join my circle by using code ") .append( activity.txtCode. getText().toString().trim()).toString());
        activity.startActivity(Intent.createChooser(sendIntent,
                "" + activity.getString( R.string.app_name)));
      }
    });

    Utils.findRequiredView(view, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberToCircleActivity target = this.target;
    // A second unbind call throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the click listeners stay attached to their views.
    target.txtTitle = null;
    target.txtCode = null;
  }
}

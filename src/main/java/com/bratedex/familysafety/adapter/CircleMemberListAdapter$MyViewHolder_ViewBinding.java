/*
 * Wires a CircleMemberListAdapter.MyViewHolder to its row: one ImageView for the profile picture
 * and four TextViews, each found by id and cast to the stated type. unbind is empty, so the holder
 * keeps these references for its lifetime.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class CircleMemberListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CircleMemberListAdapter$MyViewHolder_ViewBinding(CircleMemberListAdapter.MyViewHolder target,
      View source) {
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    // The adapter hides this counter with INVISIBLE rather than GONE, so the layout keeps room for
    // it.
    target.txtMessageCounter = Utils.findRequiredViewAsType(source, R.id.txtMessageCounter, "field 'txtMessageCounter'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

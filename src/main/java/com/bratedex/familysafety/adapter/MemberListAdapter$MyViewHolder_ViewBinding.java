/*
 * Fills a MemberListAdapter.MyViewHolder's name TextView and its two ImageViews, the remove button
 * and the profile picture, each found by id and cast. unbind is empty and releases nothing.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class MemberListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MemberListAdapter$MyViewHolder_ViewBinding(MemberListAdapter.MyViewHolder target,
      View source) {
    target.txtMemberName = Utils.findRequiredViewAsType(source, R.id.txtMemberName, "field 'txtMemberName'", TextView.class);
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

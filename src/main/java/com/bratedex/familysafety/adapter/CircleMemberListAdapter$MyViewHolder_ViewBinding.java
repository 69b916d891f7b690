package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.bratedex.familysafety.R;

public class CircleMemberListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CircleMemberListAdapter$MyViewHolder_ViewBinding(CircleMemberListAdapter.MyViewHolder target,
      View source) {
    target.imgProfile = c_2.b(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = c_2.b(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMsg = c_2.b(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.txtTime = c_2.b(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtMessageCounter = c_2.b(source, R.id.txtMessageCounter, "field 'txtMessageCounter'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

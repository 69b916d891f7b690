package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.bratedex.familysafety.R;

public class ChatGroupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ChatGroupAdapter$MyViewHolder_ViewBinding(ChatGroupAdapter.MyViewHolder target, View source) {
    target.txtMsg = c_2.b(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.txtChatDate = c_2.b(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
    target.txtTime = c_2.b(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtName = c_2.b(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

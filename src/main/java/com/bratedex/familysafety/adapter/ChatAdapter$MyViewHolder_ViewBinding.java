/*
 * Fills a ChatAdapter.MyViewHolder's three text fields by finding each id in the row view and
 * casting it to TextView. unbind is empty, so the fields stay set for the holder's life.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class ChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ChatAdapter$MyViewHolder_ViewBinding(ChatAdapter.MyViewHolder target, View source) {
    // A required lookup: if the layout lacks this id, ButterKnife throws when the holder is built
    // instead of leaving the field null.
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

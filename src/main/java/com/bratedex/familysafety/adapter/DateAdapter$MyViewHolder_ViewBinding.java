/*
 * Binds the one date TextView of a DateAdapter.MyViewHolder by looking up its id in the row view.
 * unbind is empty and the field stays set.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class DateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DateAdapter$MyViewHolder_ViewBinding(DateAdapter.MyViewHolder target, View source) {
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

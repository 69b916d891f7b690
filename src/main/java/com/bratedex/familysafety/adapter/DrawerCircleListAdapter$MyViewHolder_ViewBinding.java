/*
 * Attaches a DrawerCircleListAdapter.MyViewHolder to the circle name TextView and the RadioButton
 * in its row, each found by id and cast. unbind does nothing.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class DrawerCircleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DrawerCircleListAdapter$MyViewHolder_ViewBinding(DrawerCircleListAdapter.MyViewHolder target,
      View source) {
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", TextView.class);
    // The radio button is a separate view from the row and gets its own click listener.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Connects a LocationUpdateFreqAdapter.MyViewHolder to its minutes TextView and RadioButton by id
 * lookup in the row. unbind is empty, so both fields stay set for the holder's life.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class LocationUpdateFreqAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public LocationUpdateFreqAdapter$MyViewHolder_ViewBinding(LocationUpdateFreqAdapter.MyViewHolder target,
      View source) {
    target.txtMinutes = Utils.findRequiredViewAsType(source, R.id.txtMinutes, "field 'txtMinutes'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds the nine views of one AddPlaceAdapter row into the fields of its MyViewHolder, looking
 * each one up by id in the row's view. Every lookup checks that the view exists and has the
 * expected class, and throws an error naming the field when either check fails. unbind does
 * nothing, so the holder keeps its views.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class AddPlaceAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public AddPlaceAdapter$MyViewHolder_ViewBinding(AddPlaceAdapter.MyViewHolder target, View source) {
      target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
      target.txtMemberName = Utils.findRequiredViewAsType(source, R.id.txtMemberName, "field 'txtMemberName'", TextView.class);
      target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
      target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
      target.txtBattery = Utils.findRequiredViewAsType(source, R.id.txtBattery, "field 'txtBattery'", TextView.class);
      target.imgBattery = Utils.findRequiredViewAsType(source, R.id.imgBattery, "field 'imgBattery'", ImageView.class);
      target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", ImageView.class);
      target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
      target.txtViewMore = Utils.findRequiredViewAsType(source, R.id.txtViewMore, "field 'txtViewMore'", TextView.class);
   }

   @Override
   public void unbind() {
   }
}

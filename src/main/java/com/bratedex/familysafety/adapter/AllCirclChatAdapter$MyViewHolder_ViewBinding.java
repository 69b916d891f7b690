/*
 * Binds the circle-name and letter text views of one AllCirclChatAdapter row into its holder. Each
 * lookup throws an error naming the field if the view is missing or is not a TextView.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class AllCirclChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public AllCirclChatAdapter$MyViewHolder_ViewBinding(AllCirclChatAdapter.MyViewHolder target, View source) {
      target.txtCircleName = Utils.findRequiredViewAsType(source, R.id.txtCircleName, "field 'txtCircleName'", TextView.class);
      target.txtLatter = Utils.findRequiredViewAsType(source, R.id.txtLatter, "field 'txtLatter'", TextView.class);
   }

   @Override
   public void unbind() {
   }
}

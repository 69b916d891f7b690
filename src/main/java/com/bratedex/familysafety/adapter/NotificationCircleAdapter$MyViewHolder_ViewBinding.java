/*
 * Fills the notification row holder's profile image, member name, message, time and delete icon
 * fields from the row view.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class NotificationCircleAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public NotificationCircleAdapter$MyViewHolder_ViewBinding(NotificationCircleAdapter.MyViewHolder myViewHolder, View view) {
        // Each lookup throws if its id is missing from the layout, and the quoted field name
        // appears in that error. unbind leaves all five fields set.
        myViewHolder.imgProfile = Utils.findRequiredViewAsType(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        myViewHolder.txtMemberName = Utils.findRequiredViewAsType(view, R.id.txtMemberName, "field 'txtMemberName'", TextView.class);
        myViewHolder.txtMsg = Utils.findRequiredViewAsType(view, R.id.txtMsg, "field 'txtMsg'", TextView.class);
        myViewHolder.txtTime = Utils.findRequiredViewAsType(view, R.id.txtTime, "field 'txtTime'", TextView.class);
        myViewHolder.imgDelete = Utils.findRequiredViewAsType(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

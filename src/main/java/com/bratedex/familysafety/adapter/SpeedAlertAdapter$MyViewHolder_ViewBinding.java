/*
 * Fills the speed-alert row holder's seek bar, speed and info texts, name, profile image, switch
 * and submit button from the row view. Each lookup throws if its id is missing. unbind does
 * nothing, so the fields keep their views.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class SpeedAlertAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SpeedAlertAdapter$MyViewHolder_ViewBinding(SpeedAlertAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.seekBar = Utils.findRequiredViewAsType(view, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        myViewHolder.txtSpeed = Utils.findRequiredViewAsType(view, R.id.txtSpeed, "field 'txtSpeed'", TextView.class);
        myViewHolder.txtName = Utils.findRequiredViewAsType(view, R.id.txtName, "field 'txtName'", TextView.class);
        myViewHolder.imgProfile = Utils.findRequiredViewAsType(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        // switchDrag is bound as a SwitchCompat, so the layout view must be that type or a
        // subclass or the type check fails.
        myViewHolder.switchDrag = Utils.findRequiredViewAsType(view, R.id.switchDrag, "field 'switchDrag'", SwitchCompat.class);
        myViewHolder.txtInfo = Utils.findRequiredViewAsType(view, R.id.txtInfo, "field 'txtInfo'", TextView.class);
        myViewHolder.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

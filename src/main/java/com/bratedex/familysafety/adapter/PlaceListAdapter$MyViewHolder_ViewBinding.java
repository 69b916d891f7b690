/*
 * Fills the place-list row holder's name text, delete container and edit image from the row view.
 * A missing id makes the lookup throw, and unbind leaves the fields set.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class PlaceListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PlaceListAdapter$MyViewHolder_ViewBinding(PlaceListAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.txtPlaceName = Utils.findRequiredViewAsType(view, R.id.txtPlaceName, "field 'txtPlaceName'", TextView.class);
        myViewHolder.llDelete = Utils.findRequiredViewAsType(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
        // edtPlace is looked up as an ImageView, which matches its declared type in the holder.
        myViewHolder.edtPlace = Utils.findRequiredViewAsType(view, R.id.edtPlace, "field 'edtPlace'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

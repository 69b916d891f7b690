/*
 * Fills the circle-list row holder's name and initial text fields from the row view. Each lookup
 * throws if its id is missing, and unbind clears nothing, so the fields keep their views.
 */
package com.bratedex.familysafety.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class MyCircleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MyCircleListAdapter$MyViewHolder_ViewBinding(MyCircleListAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.txtCircleName = Utils.findRequiredViewAsType(view, R.id.txtCircleName, "field 'txtCircleName'", TextView.class);
        myViewHolder.txtLatter = Utils.findRequiredViewAsType(view, R.id.txtLatter, "field 'txtLatter'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

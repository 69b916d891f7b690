package com.bratedex.familysafety.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.bratedex.familysafety.R;

/**
 * Assigns both option rows from the inflated view. unbind does nothing, so the fields stay
 * assigned afterwards.
 */
public class AddBottomSheetDialog_ViewBinding implements Unbinder {
    public AddBottomSheetDialog_ViewBinding(AddBottomSheetDialog target, View source) {
        target.llInviteMembers = c_2.b(source, R.id.llInviteMembers, "field 'llInviteMembers'", LinearLayout.class);
        target.llJoinCircle = c_2.b(source, R.id.llJoinCircle, "field 'llJoinCircle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

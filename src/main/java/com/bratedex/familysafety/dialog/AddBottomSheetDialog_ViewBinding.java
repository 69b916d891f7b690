/*
 * Looks up AddBottomSheetDialog's two rows in the inflated layout and stores them in its fields
 * when ButterKnife.bind reaches this constructor. If a view is missing or has the wrong type,
 * findRequiredViewAsType throws.
 */
package com.bratedex.familysafety.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class AddBottomSheetDialog_ViewBinding implements Unbinder {
    public AddBottomSheetDialog_ViewBinding(AddBottomSheetDialog target, View source) {
        target.llInviteMembers = Utils.findRequiredViewAsType(source, R.id.llInviteMembers, "field 'llInviteMembers'", LinearLayout.class);
        target.llJoinCircle = Utils.findRequiredViewAsType(source, R.id.llJoinCircle, "field 'llJoinCircle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

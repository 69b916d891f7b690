/*
 * Binds AddPlaceSheetDialog's member list and gives its add-member row a click handler that opens
 * AddMemberToCircleActivity for the circle selected on the main screen.
 */
package com.bratedex.familysafety.dialog;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.AddMemberToCircleActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;

public class AddPlaceSheetDialog_ViewBinding implements Unbinder {
    public AddPlaceSheetDialog_ViewBinding(final AddPlaceSheetDialog target, View source) {
        target.recyclerAllMember = Utils.findRequiredViewAsType(source, R.id.recyclerAllMember, "field 'recyclerAllMember'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.llAddMember, "method 'llAddMember'");
        // A debouncing listener drops a click that arrives while the previous one is still being
        // handled, so a double tap opens one screen instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent addMemberIntent = new Intent(target.getActivity(), AddMemberToCircleActivity.class);
                // Unlike the row in AddBottomSheetDialog, this handler does not dismiss the sheet,
                // so the sheet is still open when the user comes back.
                addMemberIntent.putExtra("position", MainScreenActivity.selectedCirclePosition);
                target.startActivity(addMemberIntent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

/*
 * A bottom sheet with two actions: inviting members into the circle selected on the main screen,
 * and joining another circle. The invite row is hidden when MainScreenActivity.circles is empty,
 * because there is no circle to invite into. Each row starts its activity and then dismisses the
 * sheet.
 */
package com.bratedex.familysafety.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.AddMemberToCircleActivity;
import com.bratedex.familysafety.activity.JoinCircleActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddBottomSheetDialog extends BottomSheetDialogFragment {
    @BindView(R.id.llInviteMembers)
    public LinearLayout llInviteMembers;
    @BindView(R.id.llJoinCircle)
    public LinearLayout llJoinCircle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add, container, false);
        // This fills llInviteMembers and llJoinCircle, which stay null until this call, so it has
        // to come before the visibility and listener code.
        ButterKnife.bind(this, view);
        // The check runs only once, when the view is created. The row does not appear if a circle
        // is added while the sheet is open.
        if (MainScreenActivity.circles.size() == 0)
            llInviteMembers.setVisibility(View.GONE);
        else
            llInviteMembers.setVisibility(View.VISIBLE);
        llInviteMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addMember = new Intent(getActivity(), AddMemberToCircleActivity.class);
                // "position" is an index into MainScreenActivity.circles, not a circle id, so it
                // names whichever circle is at that index when the activity reads it.
                addMember.putExtra("position", MainScreenActivity.selectedCirclePosition);
                startActivity(addMember);
                dismiss();
            }
        });
        llJoinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JoinCircleActivity.class));
                dismiss();
            }
        });


        return view;
    }
}

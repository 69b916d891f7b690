package com.bratedex.familysafety.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.h_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.AddMemberToCircleActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.adapter.MemberListAdapter;

import d.b.b.a.a_2;
import d.c.b.e_2;
import d.c.b.i_2;
import d.g.a.c.d.r.j;

import d.g.a.d.p.c_2;
import app.circle.dialog.DeleteCircleCallback;
import app.circle.dialog.LoadCirclesCallback;
import app.circle.dialog.RemoveMemberCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet for one circle. It shows the name, creator, date and id, lists the members, and
 * offers DELETE CIRCLE to the creator or REMOVE CIRCLE to everyone else.
 */
public class DeleteBottomSheetDialog extends c_2 {
    @BindView(R.id.memberRecycler)
    public RecyclerView memberRecycler;
    @BindView(R.id.txtCircleName)
    public TextView txtCircleName;
    @BindView(R.id.txtLetter)
    public TextView txtLetter;
    @BindView(R.id.txtInfo)
    public TextView txtInfo;

    @BindView(R.id.txtCircleId)
    public TextView txtCircleId;
    /**
     * Static, so the last constructor call sets the position for every instance and for the static
     * request methods.
     */
    public static int circlePosition = 0;
    public MemberListAdapter memberAdapter = null;

    @BindView(R.id.llDelete)
    public LinearLayout llDelete;
    @BindView(R.id.llAddMember)
    public LinearLayout llAddMember;
    @BindView(R.id.txtDelete)
    public TextView txtDelete;
    public boolean isOwner = false;


    /**
     * position must index MainScreenActivity.circles when onCreateView runs; an out-of-range value
     * throws there.
     */
    public DeleteBottomSheetDialog(int position) {
        circlePosition = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delet, container, false);
        ButterKnife.a(this, view);
        txtCircleName.setText(MainScreenActivity.circles.get(circlePosition).circleName);
        // Shows the first character of the name. An empty circleName throws
        // StringIndexOutOfBoundsException.
        txtLetter.setText(String.valueOf(MainScreenActivity.circles.get(circlePosition).circleName.charAt(0)));
        txtInfo.setText(a_2.a("Created by ").append(MainScreenActivity.circles.get(circlePosition).createdBy).append(" | on ").append(MainScreenActivity.circles.get(circlePosition).createdOn).toString());
        txtCircleId.setText(MainScreenActivity.circles.get(circlePosition).circleId);
        memberRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Ownership compares creatorId with the value sent as registerId in the requests. A null
        // creatorId throws here.
        if (MainScreenActivity.circles.get(circlePosition).creatorId.equals(j.d(getActivity()))) {
            // The third adapter argument is false for the creator and true for everyone else.
            memberAdapter = new MemberListAdapter(getActivity(), circlePosition, false);
            llAddMember.setVisibility(View.VISIBLE);
            txtDelete.setText("DELETE CIRCLE");
            isOwner = true;
        } else {
            memberAdapter = new MemberListAdapter(getActivity(), circlePosition, true);
            llAddMember.setVisibility(View.GONE);
            txtDelete.setText("REMOVE CIRCLE");
            isOwner = false;
        }
        memberAdapter.memberRemoveListener = new MemberListAdapter.OnMemberRemoveListener() {
        };

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOwner was fixed in onCreateView, so the choice of confirmation and request
                // follows the ownership seen when the view was built.
                if (isOwner) {
                    h_2.a_2 alertDialogBuilder = new h_2.a_2(getActivity());
                    alertDialogBuilder.a.h = "Do you really want to delete the circle?";
                    alertDialogBuilder.a.o = false;
                    alertDialogBuilder.a.i = "OK";
                    alertDialogBuilder.a.j = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteCircle(DeleteBottomSheetDialog.this);
                        }
                    };
                    alertDialogBuilder.a.k = "CANCLE";
                    alertDialogBuilder.a.l = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    };
                    alertDialogBuilder.b();
                } else {
                    h_2.a_2 alertDialogBuilder = new h_2.a_2(getActivity());
                    alertDialogBuilder.a.h = "Do you really want to remove this member from the circle?";
                    alertDialogBuilder.a.o = false;
                    alertDialogBuilder.a.i = "OK";
                    alertDialogBuilder.a.j = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // memberId and registerId receive the same value in this request.
                            removeMember(DeleteBottomSheetDialog.this, j.d(getActivity()));
                        }
                    };
                    alertDialogBuilder.a.k = "CANCLE";
                    alertDialogBuilder.a.l = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    };
                    alertDialogBuilder.b();
                }


            }
        });
        memberRecycler.setAdapter(memberAdapter);

        llAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addMember = new Intent(getActivity(), AddMemberToCircleActivity.class);
                addMember.putExtra("position", circlePosition);
                startActivity(addMember);
            }
        });
        return view;
    }

    /**
     * Reads circlePosition when called, not when the sheet opened. It must still point at the same
     * circle in MainScreenActivity.circles.
     */
    public static void deleteCircle(DeleteBottomSheetDialog deleteBottomSheet) {
        j.j(deleteBottomSheet.getActivity());
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("registerId", j.d(deleteBottomSheet.getActivity()));
            paramObject.put("circleId", MainScreenActivity.circles.get(circlePosition).circleId);
            paramObject.put("fcmToken", j.e(deleteBottomSheet.getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 apiRequest = a_2.a("https://api.circles.example/api/v1/remove_circle.php", paramObject);
        apiRequest.d_4 = "test";
        apiRequest.a = i_2.MEDIUM;

        new e_2<>(apiRequest).a(new RemoveMemberCallback(deleteBottomSheet));
    }

    /**
     * Sends remove_circle_member for the circle at circlePosition with the given memberId. Its
     * body has the same keys as deleteCircle plus memberId.
     */
    public static void removeMember(DeleteBottomSheetDialog deleteBottomSheet, String memberId) {
        j.j(deleteBottomSheet.getActivity());
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("memberId", memberId);
            paramObject.put("registerId", j.d(deleteBottomSheet.getActivity()));
            paramObject.put("circleId", MainScreenActivity.circles.get(circlePosition).circleId);
            paramObject.put("fcmToken", j.e(deleteBottomSheet.getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 apiRequest = a_2.a("https://api.circles.example/api/v1/remove_circle_member.php", paramObject);
        apiRequest.d_4 = "test";
        apiRequest.a = i_2.MEDIUM;

        new e_2<>(apiRequest).a(new DeleteCircleCallback(deleteBottomSheet));
    }

    /**
     * Sends only registerId and fcmToken. Unlike the other two requests, it does not depend on
     * circlePosition.
     */
    public static void loadCircleHistory(DeleteBottomSheetDialog deleteBottomSheet) {
        j.j(deleteBottomSheet.getActivity());
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("registerId", j.d(deleteBottomSheet.getActivity()));
            paramObject.put("fcmToken", j.e(deleteBottomSheet.getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 apiRequest = a_2.a("https://api.circles.example/api/v1/cirlce_history.php", paramObject);
        apiRequest.d_4 = "test";
        apiRequest.a = i_2.MEDIUM;

        new e_2<>(apiRequest).a(new LoadCirclesCallback(deleteBottomSheet));
    }
}

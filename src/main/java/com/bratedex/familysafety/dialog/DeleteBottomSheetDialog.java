/*
 * A bottom sheet that shows one circle from MainScreenActivity.circles, picked by index: its name,
 * first letter, creator and date, id, and members. Whether the current user created the circle
 * decides the mode: the owner can add members and delete the circle, while anyone else can only
 * leave it. Each confirmed action posts a JSON request with the user's registerId, the circle id
 * and the FCM token, and hands the response to a callback built with this sheet. refreshCircleList
 * redraws the affected lists after a reload, or closes the sheet once its circle is gone.
 */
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

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.AddMemberToCircleActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.ProfileAndCircleActivity;
import com.bratedex.familysafety.adapter.MemberListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;
import app.circle.dialog.DeleteCircleCallback;
import app.circle.dialog.LoadCirclesCallback;
import app.circle.dialog.RemoveMemberCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteBottomSheetDialog extends BottomSheetDialogFragment {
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
     * This field is static, so every instance and the static request methods share one value.
     * Opening a sheet for another position changes it for any sheet already open.
     */
    public static int circlePosition = 0;
    /**
     * Created in onCreateView, so refreshCircleList may run only after the view exists.
     */
    public MemberListAdapter memberAdapter = null;

    @BindView(R.id.llDelete)
    public LinearLayout llDelete;
    @BindView(R.id.llAddMember)
    public LinearLayout llAddMember;
    @BindView(R.id.txtDelete)
    public TextView txtDelete;
    /**
     * Decided in onCreateView. The delete row reads it to choose between deleting the circle and
     * leaving it.
     */
    public boolean isOwner = false;


    /**
     * The position goes into the shared static field rather than into fragment arguments, so the
     * value read later is the last one any sheet was given.
     */
    public DeleteBottomSheetDialog(int position) {
        circlePosition = position;
    }

    /**
     * For the framework, which recreates the sheet after a rotation; circlePosition is kept.
     */
    public DeleteBottomSheetDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delet, container, false);
        ButterKnife.bind(this, view);
        // circlePosition must be a valid index into MainScreenActivity.circles, or get throws. An
        // empty circleName makes charAt(0) on the next line throw.
        txtCircleName.setText(MainScreenActivity.circles.get(circlePosition).circleName);
        txtLetter.setText(String.valueOf(MainScreenActivity.circles.get(circlePosition).circleName.charAt(0)));
        txtInfo.setText(DebugLog.builderOf("Created by ").append(MainScreenActivity.circles.get(circlePosition).createFullName).append(" | on ").append(MainScreenActivity.circles.get(circlePosition).createDate).toString());
        // refreshCircleList reads this id back to check that the circle at circlePosition is still
        // the one shown. The copy icon reads it too.
        txtCircleId.setText(MainScreenActivity.circles.get(circlePosition).circleId);
        memberRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Ownership compares the circle's registerId (its creator) with the value sent as
        // registerId in the requests. A null registerId throws here.
        if (MainScreenActivity.circles.get(circlePosition).registerId.equals(AppUtils.getRegisterId(getActivity()))) {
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
        memberAdapter.removeListener = new MemberRemoveListener(this);

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches show the same confirmation, which cannot be cancelled by tapping
                // outside it; only the message and the OK action differ. No request is sent unless
                // OK is pressed.
                if (isOwner) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage("Do you really want to delete the circle?");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            deleteCircle(DeleteBottomSheetDialog.this);
                        }
                    });
                    alertDialogBuilder.setNegativeButton("CANCLE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialogBuilder.show();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage("Do you really want to remove this member from the circle?");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // A non-owner leaves by removing itself: its own registerId is sent as
                            // both memberId and registerId.
                            removeMember(DeleteBottomSheetDialog.this, AppUtils.getRegisterId(getActivity()));
                        }
                    });
                    alertDialogBuilder.setNegativeButton("CANCLE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialogBuilder.show();
                }


            }
        });
        memberRecycler.setAdapter(memberAdapter);

        llAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addMember = new Intent(getActivity(), AddMemberToCircleActivity.class);
                // This uses the sheet's own circlePosition, not
                // MainScreenActivity.selectedCirclePosition, which the other add-member rows pass.
                addMember.putExtra("position", circlePosition);
                startActivity(addMember);
            }
        });
        return view;
    }

    /**
     * A static method that takes the sheet, so the callback can be built with it; the circle comes
     * from the shared circlePosition. A JSONException while filling the params is only printed,
     * and the request is still sent with the fields added before the failure.
     */
    public static void deleteCircle(DeleteBottomSheetDialog deleteBottomSheet) {
        AppUtils.showProgressDialog(deleteBottomSheet.getActivity());
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("registerId", AppUtils.getRegisterId(deleteBottomSheet.getActivity()));
            paramObject.put("circleId", MainScreenActivity.circles.get(circlePosition).circleId);
            paramObject.put("fcmToken", AppUtils.getFcmToken(deleteBottomSheet.getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder apiRequest = DebugLog.createRequest("https://api.circles.example/api/v1/remove_circle.php", paramObject);
        // All three requests here share the tag "test", so cancelling by that tag in
        // AndroidNetworking stops whichever of them is running.
        apiRequest.setTag("test");
        apiRequest.setPriority(Priority.MEDIUM);

        // getAsJSONObject sends the request asynchronously. DeleteCircleCallback receives the
        // parsed JSON or the error together with this sheet.
        new ANRequest<>(apiRequest).getAsJSONObject(new DeleteCircleCallback(deleteBottomSheet));
    }

    /**
     * memberId names who is removed, while registerId identifies the current user as the
     * requester.
     */
    public static void removeMember(DeleteBottomSheetDialog deleteBottomSheet, String memberId) {
        AppUtils.showProgressDialog(deleteBottomSheet.getActivity());
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("memberId", memberId);
            paramObject.put("registerId", AppUtils.getRegisterId(deleteBottomSheet.getActivity()));
            paramObject.put("circleId", MainScreenActivity.circles.get(circlePosition).circleId);
            paramObject.put("fcmToken", AppUtils.getFcmToken(deleteBottomSheet.getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder apiRequest = DebugLog.createRequest("https://api.circles.example/api/v1/remove_circle_member.php", paramObject);
        apiRequest.setTag("test");
        apiRequest.setPriority(Priority.MEDIUM);

        new ANRequest<>(apiRequest).getAsJSONObject(new RemoveMemberCallback(deleteBottomSheet));
    }

    /**
     * The request carries only registerId and the FCM token, with no circle id, so it covers all
     * of the user's circles. The response goes to LoadCirclesCallback with this sheet.
     */
    public static void loadCircleHistory(DeleteBottomSheetDialog deleteBottomSheet) {
        AppUtils.showProgressDialog(deleteBottomSheet.getActivity());
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("registerId", AppUtils.getRegisterId(deleteBottomSheet.getActivity()));
            paramObject.put("fcmToken", AppUtils.getFcmToken(deleteBottomSheet.getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder apiRequest = DebugLog.createRequest("https://api.circles.example/api/v1/cirlce_history.php", paramObject);
        apiRequest.setTag("test");
        apiRequest.setPriority(Priority.MEDIUM);

        new ANRequest<>(apiRequest).getAsJSONObject(new LoadCirclesCallback(deleteBottomSheet));
    }

    /**
     * Redraws the lists that show MainScreenActivity.circles once they were reloaded: the drawer's,
     * the circle list of ProfileAndCircleActivity when it opened this sheet, and this sheet's
     * members while its circle is still at circlePosition; otherwise the sheet closes.
     */
    public void refreshCircleList() {
        // MainScreenActivity.instance must be set. Its circle list is redrawn whichever activity
        // hosts this sheet.
        MainScreenActivity.instance.circleAdapter.notifyDataSetChanged();
        if (getActivity() instanceof ProfileAndCircleActivity) {
            ProfileAndCircleActivity activity = (ProfileAndCircleActivity) getActivity();
            activity.circleAdapter.notifyDataSetChanged();
            // The empty-state text appears when no circles are left, for example after the last
            // one was deleted.
            activity.txtNoCircle.setVisibility(MainScreenActivity.circles.size() == 0 ? View.VISIBLE : View.GONE);
        }
        // The bounds check comes first so get never goes out of range. The id comparison catches a
        // shifted list: if circle 1 of 3 is deleted, the old circle 2 moves to index 1, the ids no
        // longer match, and a sheet on index 1 is closed instead of showing another circle.
        if (circlePosition < MainScreenActivity.circles.size()
                && MainScreenActivity.circles.get(circlePosition).circleId.equals(txtCircleId.getText().toString())) {
            memberAdapter.notifyDataSetChanged();
        } else {
            dismiss();
        }
    }

    /**
     * The member list's remove listener; the row's confirmation dialog reaches this sheet through it.
     */
    public static class MemberRemoveListener implements MemberListAdapter.OnMemberRemoveListener {
        /**
         * The sheet this listener acts on; it is the argument the static request methods take.
         */
        public final DeleteBottomSheetDialog dialog;

        public MemberRemoveListener(DeleteBottomSheetDialog dialog) {
            this.dialog = dialog;
        }
    }
}

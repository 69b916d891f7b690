/*
 * Fills DeleteBottomSheetDialog's eight view fields from its inflated layout and wires the copy
 * icon, which puts the id shown in txtCircleId on the clipboard and confirms with a toast. The
 * fields are set in this constructor, so they exist once ButterKnife.bind returns in onCreateView,
 * before the sheet writes its texts into them.
 */
package com.bratedex.familysafety.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

import app.common.util.helpers.DebugLog;

public class DeleteBottomSheetDialog_ViewBinding implements Unbinder {
    public DeleteBottomSheetDialog_ViewBinding(final DeleteBottomSheetDialog target, View source) {
        target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.memberRecycler, "field 'memberRecycler'", RecyclerView.class);
        target.txtCircleName = Utils.findRequiredViewAsType(source, R.id.txtCircleName, "field 'txtCircleName'", TextView.class);
        target.txtLetter = Utils.findRequiredViewAsType(source, R.id.txtLetter, "field 'txtLetter'", TextView.class);
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
        target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txtDelete, "field 'txtDelete'", TextView.class);
        target.txtCircleId = Utils.findRequiredViewAsType(source, R.id.txtCircleId, "field 'txtCircleId'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
        target.llAddMember = Utils.findRequiredViewAsType(source, R.id.llAddMember, "field 'llAddMember'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.imgCopy, "method 'imgCopy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The copy handler reads the text shown on screen, which onCreateView filled with
                // the id of the circle at circlePosition. It does not read the live list, so it
                // copies what the user sees even if the list has changed since.
                ClipboardManager clipboard = (ClipboardManager) target.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "circleid" is only the clip's label; the clip's content is the plain id text.
                ClipData clip = ClipData.newPlainText("circleid", target.txtCircleId.getText().toString());
                clipboard.setPrimaryClip(clip);
                // The toast repeats the copied id after "Copy code : ", so the user can see
                // exactly what was placed on the clipboard.
                Toast.makeText(target.getActivity(), DebugLog.builderOf("Copy code : ").append(target.txtCircleId.getText().toString()).toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

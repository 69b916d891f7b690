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

import c.b.b_2;
import c.b.c_2;

import com.bratedex.familysafety.R;

import d.b.b.a.a_2;

/**
 * Binds the sheet's views and makes imgCopy put the displayed circle id on the clipboard.
 */
public class DeleteBottomSheetDialog_ViewBinding implements Unbinder {
    public DeleteBottomSheetDialog_ViewBinding(final DeleteBottomSheetDialog target, View source) {
        target.memberRecycler = c_2.b(source, R.id.memberRecycler, "field 'memberRecycler'", RecyclerView.class);
        target.txtCircleName = c_2.b(source, R.id.txtCircleName, "field 'txtCircleName'", TextView.class);
        target.txtLetter = c_2.b(source, R.id.txtLetter, "field 'txtLetter'", TextView.class);
        target.txtInfo = c_2.b(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
        target.txtDelete = c_2.b(source, R.id.txtDelete, "field 'txtDelete'", TextView.class);
        target.txtCircleId = c_2.b(source, R.id.txtCircleId, "field 'txtCircleId'", TextView.class);
        target.llDelete = c_2.b(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
        target.llAddMember = c_2.b(source, R.id.llAddMember, "field 'llAddMember'", LinearLayout.class);
        View view = c_2.a(source, R.id.imgCopy, "method 'imgCopy'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                ClipboardManager clipboard = (ClipboardManager) target.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in txtCircleId, which onCreateView filled from
                // circleId. "circleid" is only the clip's label.
                ClipData clip = ClipData.newPlainText("circleid", target.txtCircleId.getText().toString());
                clipboard.setPrimaryClip(clip);
                // The toast repeats the copied text. For example, an id shown as AB12 gives "Copy
                // code : AB12".
                Toast.makeText(target.getActivity(), a_2.a("Copy code : ").append(target.txtCircleId.getText().toString()).toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

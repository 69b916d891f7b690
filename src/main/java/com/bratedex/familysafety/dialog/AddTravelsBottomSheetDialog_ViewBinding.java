/*
 * Wires the two rows of AddTravelsBottomSheetDialog. Each opens TransportActivity with a "type"
 * extra, "transport" for llTransport and "driving" for llDriving, and then dismisses the sheet.
 * The two handlers differ only in that string.
 */
package com.bratedex.familysafety.dialog;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.TransportActivity;

public class AddTravelsBottomSheetDialog_ViewBinding implements Unbinder {
    public AddTravelsBottomSheetDialog_ViewBinding(final AddTravelsBottomSheetDialog target, View source) {
        View view = Utils.findRequiredView(source, R.id.llTransport, "method 'llTransport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(target.getActivity(), TransportActivity.class);
                intent.putExtra("type", "transport");
                target.startActivity(intent);
                // startActivity only queues the launch, so dismissing right after it closes the
                // sheet while the new screen opens.
                target.dismiss();
            }
        });
        // findRequiredView throws if the layout lacks the id, so both rows must exist in
        // dialog_add_travels' layout for the sheet to open.
        view = Utils.findRequiredView(source, R.id.llDriving, "method 'llDriving'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(target.getActivity(), TransportActivity.class);
                intent.putExtra("type", "driving");
                target.startActivity(intent);
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

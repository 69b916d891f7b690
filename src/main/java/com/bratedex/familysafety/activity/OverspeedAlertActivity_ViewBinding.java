/*
 * Wires OverspeedAlertActivity's views by id in the ButterKnife binding form. The constructor
 * fills txtTitle and recyclerSpeed and makes the back image close the screen, and unbind clears
 * those fields again. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class OverspeedAlertActivity_ViewBinding implements Unbinder {
    private OverspeedAlertActivity target;

    public OverspeedAlertActivity_ViewBinding(final OverspeedAlertActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.recyclerSpeed = Utils.findRequiredViewAsType(source, R.id.recyclerSpeed, "field 'recyclerSpeed'", RecyclerView.class);
        // The back view is looked up only to attach the click and is not stored.
        // DebouncingOnClickListener drops repeated taps that come in quick succession.
        Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();

            }
        });
    }

    @Override
    public void unbind() {
        OverspeedAlertActivity target = this.target;
        // unbind may run once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.recyclerSpeed = null;
    }
}

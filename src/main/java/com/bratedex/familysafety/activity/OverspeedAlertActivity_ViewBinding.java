package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.bratedex.familysafety.R;

/**
 * Fills the title and list fields from the inflated layout, and makes the back image close the
 * screen.
 */
public class OverspeedAlertActivity_ViewBinding implements Unbinder {

    public OverspeedAlertActivity_ViewBinding(final OverspeedAlertActivity target, View source) {
        target.txtTitle = c_2.b(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.recyclerSpeed = c_2.b(source, R.id.recyclerSpeed, "field 'recyclerSpeed'", RecyclerView.class);
        c_2.a(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.finish();

            }
        });
    }
}

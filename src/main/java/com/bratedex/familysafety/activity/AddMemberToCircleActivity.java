/*
 * Shows the name and join code of one circle, chosen by the "position" extra as an index into
 * MainScreenActivity.circles; the share buttons in the binding class send the code text shown
 * here.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.listeners.BaseActivity;

public class AddMemberToCircleActivity extends BaseActivity {
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtCode)
    public TextView txtCode;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member_to_circle);
        ButterKnife.bind(this);
        // A missing extra gives 0, so the first circle is shown.
        position = getIntent().getIntExtra("position", 0);
        txtTitle.setText(MainScreenActivity.circles.get(position).circleName);
        txtCode.setText(MainScreenActivity.circles.get(position).circleId);
    }

}

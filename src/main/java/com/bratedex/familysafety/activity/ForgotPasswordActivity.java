/*
 * Inflates activity_forgot_password and binds edtNumber through ButterKnife; no listener or
 * request is set up in this class.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.listeners.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.edtNumber)
    public MaterialEditText edtNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
    }
}

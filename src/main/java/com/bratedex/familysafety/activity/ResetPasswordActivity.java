/*
 * Shows the reset-password form with an OTP field, a new password field and the eye icon. onCreate
 * only inflates the layout and binds the views; this class sends no request and handles no clicks.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.listeners.BaseActivity;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.edtOtp)
    public MaterialEditText edtOtp;

    @BindView(R.id.edtPassword)
    public MaterialEditText edtPassword;

    /**
     * Starts false, meaning the password is masked; nothing in this class changes it.
     */
    public boolean passwordVisible = false;

    @BindView(R.id.eyeVisible)
    public ImageView eyeVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
    }
}

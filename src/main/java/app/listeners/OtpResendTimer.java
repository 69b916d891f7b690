/*
 * Counts down the wait before an OTP can be resent. It shows the seconds left in the
 * VerifyOtpActivity counter and keeps the resend button disabled until onFinish enables it.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.bratedex.familysafety.activity.VerifyOtpActivity;

public class OtpResendTimer extends CountDownTimer
{
    public final VerifyOtpActivity activity;

    public OtpResendTimer(VerifyOtpActivity activity, long millisInFuture,
                          long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {
        activity.txtCounter.setText("0");
        activity.btnResendOtp.setEnabled(true);

    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division truncates, so 4999 ms left shows 4.
        activity.txtCounter.setText(String.valueOf(millisUntilFinished / 1000));
        activity.btnResendOtp.setEnabled(false);
    }
}

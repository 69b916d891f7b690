/*
 * Binds SosAlertActivity's four views and attaches two debounced handlers: one pauses or restarts
 * the SOS countdown, the other sends the back icon through the activity's own back handling. The
 * send button's state lives in both target.isSending and its label, so the two must always change
 * together.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bratedex.familysafety.R;

public class SosAlertActivity_ViewBinding implements Unbinder {
  private SosAlertActivity target;

  public SosAlertActivity_ViewBinding(final SosAlertActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txtCounter, "field 'txtCounter'", TextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.btnStartSend, "field 'btnStartSend' and method 'btnStartSend'");
    target.btnStartSend = Utils.castView(view, R.id.btnStartSend, "field 'btnStartSend'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // toggles between pausing and restarting the countdown
        if (!target.isSending) {
          target.isSending = true;
          target.countDownTimer.cancel();
          // While paused, the label offers to send; while running, it offers to stop.
          target.btnStartSend.setText("SEND SOS");
        } else {
          target.isSending = false;
          // start() on a CountDownTimer begins again from its full duration, so resuming after a
          // pause counts the whole 11 seconds again.
          target.countDownTimer.start();
          target.btnStartSend.setText("STOP SOS");
        }
      }
    });
    Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Going through onBackPressed cancels the timer before finishing, unlike a plain finish.
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SosAlertActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCounter = null;
    target.circularProgressBar = null;
    target.btnStartSend = null;
  }
}

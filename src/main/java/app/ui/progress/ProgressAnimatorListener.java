/*
 * Drives a CircularProgressBar from a ValueAnimator. Each update whose value is a Float becomes
 * the bar's progress, and in indeterminate mode it also rotates the bar's start angle.
 */
package app.ui.progress;

import android.animation.ValueAnimator;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressBar progressBar;

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        final Object animatedValue = animation.getAnimatedValue();
        // Any animated value that is not a Float, null included, becomes null, and that update is
        // skipped.
        final Float value = (Float) (!(animatedValue instanceof Float) ? null : animatedValue);
        if (value != null) {
            float progress = value;
            final CircularProgressBar bar = this.progressBar;
            if (bar.getIndeterminateMode()) {
                // The indeterminate-mode value is private to the library; the public progress takes it.
                bar.setProgress(progress);
            } else {
                this.progressBar.setProgress(progress);
            }
            if (this.progressBar.getIndeterminateMode()) {
                // In indeterminate mode the start angle follows the value, offset by 270 degrees
                progress = progress * 360 / 100;
                // For example, progress 25 gives 90 degrees. The start angle is then 360 when the
                // direction is TO_RIGHT and 180 otherwise.
                this.progressBar.setStartAngle((this.progressBar.getProgressDirection() != CircularProgressBar.ProgressDirection.TO_RIGHT ? -progress : progress) + 270.0F);
            }
        }
    }

    public ProgressAnimatorListener(final CircularProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}

package app.ui.progress;

import android.animation.ValueAnimator;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Pushes each animation frame's value into the bar.
 */
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressBar progressBar;

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        final Object animatedValue = animation.getAnimatedValue();
        // Values that are not a Float are ignored instead of failing the cast.
        final Float n = (Float) (!(animatedValue instanceof Float) ? null : animatedValue);
        if (n != null) {
            float f = n;
            final CircularProgressBar bar = this.progressBar;
            if (bar.getIndeterminateMode()) {
                // The indeterminate-mode value is private to the library; the public progress takes it.
                bar.setProgress(f);
            } else {
                this.progressBar.setProgress(f);
            }
            // The mode is read again here rather than reusing the result of the check above.
            if (this.progressBar.getIndeterminateMode()) {
                // In indeterminate mode the start angle follows the value, offset by 270 degrees
                f = f * 360 / 100;
                // Example: value 50 gives 180 degrees, so the start angle is 450, or 90 when
                // negated.
                this.progressBar.setStartAngle((this.progressBar.getProgressDirection() != CircularProgressBar.ProgressDirection.TO_RIGHT ? -f : f) + 270.0F);
            }
        }
    }

    public ProgressAnimatorListener(final CircularProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}

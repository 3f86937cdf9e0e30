package animators;

import android.animation.ValueAnimator;
import android.view.View;

/** Redraws the view on every frame of its animator. */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    /**
     * The view given here is the one redrawn on every frame.
     */
    public PulseUpdateListener(View view, int kind) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // One redraw request per animation frame; the view decides what to draw.
        view.invalidate();
    }
}

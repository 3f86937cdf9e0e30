/*
 * Nulls the star view's field that holds the animator which just ended, with kind choosing the
 * field; only the ripple's end also redraws the view and notifies it.
 */
package rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garvolor.mersal.views.StarCheckView;

/** Ends one of a star's animators: 0 pulse, 1 shrink, 2 ripple (which also tells the star's end listener). */
public final class StarAnimatorListener extends AnimatorListenerAdapter {
    private final StarCheckView view;
    private final int kind;

    public StarAnimatorListener(StarCheckView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            view.pulseAnimator = null;
        } else if (kind == 1) {
            view.shrinkAnimator = null;
        } else {
            view.rippleAnimator = null;
            view.invalidate();
            if (view.animationEndListener != null) {
                view.animationEndListener.onAnimationEnd();
            }
        }
    }
}

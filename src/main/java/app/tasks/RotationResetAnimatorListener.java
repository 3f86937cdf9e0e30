/*
 * Animator listener bound to a StarCheckView that sets the view's rotation back to 0 when an
 * animation ends. The kind value only picks a switch branch, and both branches act the same.
 * Start, repeat and cancel do nothing beyond the null check on the animator.
 */
package app.tasks;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.views.StarCheckView;

// ─── مستمعات الرسوم المتحركة ─────────────────────────────────────────────────
public final class RotationResetAnimatorListener implements Animator.AnimatorListener {

    /**
     * The view whose rotation is reset when the animation ends.
     */
    public final StarCheckView listener;
    public final int kind;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled
                // spin is also reset to upright.
                listener.setRotation(0.0f);
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                listener.setRotation(0.0f);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    public RotationResetAnimatorListener(StarCheckView star, int i) {
        this.kind = i;
        listener = star;
    }
}

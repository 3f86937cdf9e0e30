package app.tasks;

import android.animation.Animator;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animator listener whose end handler returns a checkbox to zero translation and rotation; mode
 * picks whether target is the CheckBox itself (0, 1) or an AcceptFragment (any other value).
 */
public final class AnimatorCallback implements Animator.AnimatorListener {

    public final Object target;
    public final int mode;

    public AnimatorCallback(Object target,int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Start, cancel and repeat only null-check the animator for every mode; no view state
        // changes.
        switch (mode){
            case 0: case 1: default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode){
            // Modes 0 and 1 behave identically; target must be a CheckBox or the cast throws.
            case 0:{
                Intrinsics.checkNotNullParameter(animator, "animation");
                CheckBox checkBox = ((CheckBox) target);
                checkBox.setTranslationX(0.0F);
                checkBox.setRotation(0.0F);
                break;
            }
            case 1:{
                Intrinsics.checkNotNullParameter(animator, "animation");
                CheckBox checkBox = ((CheckBox) target);
                checkBox.setTranslationX(0.0F);
                checkBox.setRotation(0.0F);
                break;
            }
            default:{
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Here target is the AcceptFragment: its check box (id checkBox) is reset.
                CheckBox checkBox = ((androidx.fragment.app.Fragment) target).requireView().findViewById(com.garvolor.mersal.R.id.checkBox);
                checkBox.setTranslationX(0.0F);
                checkBox.setRotation(0.0F);
                break;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mode){
            case 0: case 1: default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0: case 1: default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }
}

package rating;

/** Told when a star's check animation has finished. */
public interface AnimationEndListener {
    /**
     * Called by StarAnimatorListener when the ripple animator ends, after the star is invalidated.
     */
    void onAnimationEnd();
}

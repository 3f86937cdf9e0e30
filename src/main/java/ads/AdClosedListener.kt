package ads

/**
 * Told when the interstitial shown in front of an action is closed, or at once when none is shown:
 * runs the action.
 */
fun interface AdClosedListener {
    /**
     * Runs the action that waited behind the interstitial: on dismissal, on a failed show, or at
     * once.
     */
    fun onAdClosed()
}

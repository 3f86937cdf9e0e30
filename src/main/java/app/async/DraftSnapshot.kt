package app.async

/**
 * The app bars' navigate-up fallback (AppBarConfiguration's fallbackOnNavigateUpListener): there is
 * nothing to fall back to, so it answers false.
 */
object DraftSnapshot : () -> Boolean {
    /**
     * False tells the app bar that nothing handled the up press.
     */
    override fun invoke(): Boolean = false

    /**
     * Both fields are this same object.
     */
    @JvmField
    val favMessagesNavigateUp: () -> Boolean = this

    @JvmField
    val likedPostsNavigateUp: () -> Boolean = this
}

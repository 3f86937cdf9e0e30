package app.statusmessage

/**
 * Asked to reload the messages after an announcement was answered. The categories and messages
 * screens observe status-db directly, so there is nothing further to reload.
 */
object StatusMessageRefresher {
    /**
     * This does nothing. Fresh data reaches the screens through their status-db observers.
     */
    fun refresh() = Unit
}

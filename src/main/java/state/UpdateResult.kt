package state

/** The outcome of a sync: how many messages it stored; byUser marks a user's request that found none. */
data class UpdateResult(val count: Int, val byUser: Boolean = false) {
    companion object {
        /**
         * A shared instance: count 0 with byUser set. Data class equality makes UpdateResult(0,
         * true) equal to it.
         */
        @JvmField
        val userRequest = UpdateResult(0, true)
    }
}

package app.core

/** State of the announcement panel on the categories screen. */
sealed class AnnouncementState {
    /**
     * The three objects are single instances. The classes below make a new value each time and
     * compare by identity.
     */
    object Initial : AnnouncementState()
    object Dismissed : AnnouncementState()
    object Visible : AnnouncementState()
    class Success : AnnouncementState()
    class Failure : AnnouncementState()
    class Hidden : AnnouncementState()
}

package app.ads

import app.list.ListItem
import app.runner.TaskRunnable

// The second role R8 merged into AdClosedHandler (a library task over ObserverWrapper/ListItemLoader,
// which the app does not have); kept here, out of the build (build/left-out.txt).
class AdClosedHandlerTask(@JvmField val owner: Any, @JvmField val payload: Any, @JvmField val index: Int) : TaskRunnable {
    // Continues loading with the item that follows the one shown before the ad.
    override fun execute(): Any? {
        // As a task, owner must be an ObserverWrapper whose launcher is a ListItemLoader and
        // payload a ListItem, or the casts throw.
        val wrapper = owner as ObserverWrapper
        // index + 1 makes loading resume after the item shown before the ad.
        val listItem = payload as ListItem
        (wrapper.launcher as ListItemLoader).start(listItem, index + 1, false)
        // The task has no result; the loader's start carries the work on.
        return null
    }
}

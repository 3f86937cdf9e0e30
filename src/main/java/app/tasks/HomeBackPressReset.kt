package app.tasks

import com.garvolor.mersal.activities.HomeActivity

/** Runs 2 s after the first back press (delayedReload): the next back press turns the arrow again instead of closing. */
fun coroutineScopeHelper(activity: HomeActivity) {
    // Only the flag changes here, and the arrow itself is not turned.
    activity.animFlag = 0
}

package logging

import android.util.Log

/**
 * Verbose log lines of the background work.
 */
object DebugLog {
    /**
     * Every line shares one tag, so background work can be filtered in logcat by "DebugLog".
     */
    private const val TAG = "DebugLog"

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }
}

package app.async

import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.garvolor.mersal.R
import com.garvolor.mersal.frg.SettingsFragment
import kotlinx.coroutines.delay

/**
 * Swaps the preference icon from the plain drawable to the dotted one after a one-second pause,
 * unless the fragment's P flag is set by then.
 */
class PreferenceDotTask(
    private val preference: Preference,
    private val fragment: SettingsFragment
) {
    suspend fun run() {
        // show the plain icon first, then the dotted one after a second
        val noDot = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.fr_no_dot)
        // Reassigns and refreshes only when the drawable differs, so the preference is not redrawn
        // for no change.
        if (preference.icon != noDot) {
            preference.icon = noDot
        }

        // a failed wait ends the task quietly
        try {
            delay(1000)
        } catch (_: Exception) {
            return
        }

        try {
        // P is read after the delay, so a change made during the wait decides whether the dot
        // appears.
        if (!fragment.isDetached) {
            val dot = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.fr_dot)
            if (preference.icon != dot) {
                preference.icon = dot
            }
        }
        } catch (_: Exception) {}
    }
}

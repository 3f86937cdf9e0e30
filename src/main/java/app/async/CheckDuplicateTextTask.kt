/*
 * Counts the stored statuses that already hold the given text and reports one of three outcomes to
 * the fragment on the main thread.
 */
package app.async

import android.content.Context
import com.garvolor.mersal.db.StatusAppDatabase
import com.garvolor.mersal.frg.NewPostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckDuplicateTextTask(
    private val fragment: NewPostFragment,
    private val text: String,
    private val context: Context
) {
    suspend fun run() {
        val count = (fragment.database.value as StatusAppDatabase).statusDao()
            ?.getCountText(text)
        // A null count, as when statusDao() is null, calls onNoResult; a count of 2 calls
        // onDuplicateText, and only exactly 0 calls onUniqueText.
        if (count != null) {
            if (count > 0) {
                withContext(Dispatchers.Main) {
                    fragment.onDuplicateText(context)
                }
            } else {
                withContext(Dispatchers.Main) {
                    fragment.onUniqueText()
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.onNoResult()
            }
        }
    }
}

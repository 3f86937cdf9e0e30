package app.async

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import java.io.Serializable

/**
 * The message lists' ways out through the nav graph's global actions: the editor (argument "mmm"),
 * the text-to-image screen ("textItem") and a category's messages at a message.
 */
object NewMessagesFragmentDirections {
    /**
     * The action id and bundle are handed back as given. The bundle keys must match the argument
     * names the destination reads.
     */
    private class Directions(private val id: Int, private val args: Bundle) : NavDirections {
        override val actionId: Int get() = id
        override val arguments: Bundle get() = args
    }

    /**
     * The cast throws ClassCastException when the detail is not Serializable.
     */
    @JvmStatic
    fun actionToMessage(mmm: StatusMessageDetail): NavDirections =
        Directions(R.id.action_global_editFragment, Bundle().apply { putSerializable("mmm", mmm as Serializable) })

    /**
     * A null textItem is stored as null under its key.
     */
    @JvmStatic
    fun actionGlobalText(textItem: String?): NavDirections =
        Directions(R.id.action_global_drawFragment, Bundle().apply { putString("textItem", textItem) })

    @JvmStatic
    fun actionToCategory(msgId: Int, pageNo: Int, bookmarkId: Int, cat: String, mtitle: String): NavDirections =
        Directions(R.id.action_global_messagesFragment, Bundle().apply {
            // All five values go in under fixed keys, and the category screen reads them by these
            // names.
            putInt("msgId", msgId); putInt("pageNo", pageNo); putInt("bookmarkId", bookmarkId)
            putString("cat", cat); putString("mtitle", mtitle)
        })
}

package directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import java.io.Serializable

/**
 * The global actions of nav_graph.xml (Safe Args directions); the arguments carry the keys the
 * destinations read.
 */
object Directions {
    /**
     * Takes a text or null; the text-to-image screen receives it under the key "textItem".
     */
    @JvmStatic
    fun forName(nms: String?): NavDirections = NameDirection(nms)

    @JvmStatic
    fun mmm(mmm: StatusMessageDetail): NavDirections = DetailDirection(mmm)

    @JvmStatic
    fun mmmm(sub0: Int, sub1: Int, sub2: Int, cat: String, mtitle: String): NavDirections =
        CategoryDirection(sub0, sub1, sub2, cat, mtitle)
}

/** To the messages of a category: msgId, pageNo, bookmarkId, cat, mtitle. */
data class CategoryDirection(val msgId: Int, val pageNo: Int, val bookmarkId: Int, val cat: String, val mtitle: String) :
    NavDirections {
    override val actionId: Int get() = R.id.action_global_messagesFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // These keys are the ones the messages screen reads. A key renamed here but not there
            // breaks the hand-off.
            putString("cat", cat)
            putString("mtitle", mtitle)
            putInt("msgId", msgId)
            putInt("pageNo", pageNo)
            putInt("bookmarkId", bookmarkId)
        }
}

/** To the editor with one message. */
data class DetailDirection(val mmm: StatusMessageDetail) : NavDirections {
    override val actionId: Int get() = R.id.action_global_editFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            val value: Any = mmm
            // The detail is typed Any, so the check runs at run time. A Parcelable goes in as one;
            // anything else must be Serializable or the cast throws ClassCastException.
            if (value is Parcelable) putParcelable("mmm", value) else putSerializable("mmm", value as Serializable)
        }
}

/** To the text-to-image screen with a text (or none). */
data class NameDirection(val textItem: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_global_drawFragment

    /**
     * A null textItem is still stored under the key, as a null string.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putString("textItem", textItem) }
}

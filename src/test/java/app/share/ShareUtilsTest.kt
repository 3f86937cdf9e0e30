/*
 * Checks two row actions through ShareUtils.performAction under Robolectric: COPY puts the message
 * text on the application's clipboard, and LINK starts a chooser whose wrapped send intent carries
 * the message's link.
 */
package app.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import bc.ActionType
import com.garvolor.mersal.data.StatusMessageDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J10: the row actions as the list screens hand them to ShareUtils (dispatch by ActionType ordinal). */
@RunWith(RobolectricTestRunner::class)
class ShareUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only two of these values are checked: the text is what the clipboard must hold, and 42
     * reappears at the end of the expected shared text.
     */
    private val msg = StatusMessageDetail(42, "صباح الخير", "1", "تحيات", "11", false, false, false, "", "")

    @Test
    fun copyPutsTheTextOnTheClipboardAndLinkSharesTheMessageAddress() {
        ShareUtils.performAction(ActionType.COPY, msg, app)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("صباح الخير", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // the screens pass their activity
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ShareUtils.performAction(ActionType.LINK, msg, activity)
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the real send intent under EXTRA_INTENT, so the shared text is read
        // from that inner intent, not from the chooser itself.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://messages.example/Msg/42", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}

/*
 * Opens each editor screen through openThrough as the app's navigation actions would, keeping the
 * host activity and NavController in fields for the helpers. It covers EditFragment's undo, redo
 * and copy, and NewEditFragment's round trip through DecorateMessageDialog. It also covers
 * DrawFragment's alignment, undo and image save, and sharing text with a picked photo. Copied text
 * is read back through ClipboardManager, and background work is awaited by idling the main looper.
 */
package com.garvolor.mersal.frg

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.databinding.DrawBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorsTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController

    /** Opens the editor through the app's graph as its actions do. */
    private fun <T : Fragment> open(action: Int, args: Bundle): T {
        val host = openThrough(action, args)
        activity = host.requireActivity() as AppCompatActivity
        nav = host.navController
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun clipboard() =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun editsAMessageWithUndoRedoAndCopiesIt() {
        val detail = StatusMessageDetail(7, "hello", "c", "n", "s", false, false, false, "", "")
        val f = open<EditFragment>(R.id.action_global_editFragment, bundleOf("mmm" to detail))
        val b = f.binding!!
        assertEquals("hello", b.msgEditor.text.toString())
        val fonts = b.btnTextFont.onItemSelectedListener!!
        // A font is selected before and after the text change; undo then goes back to "hello" and
        // redo returns "hello world".
        fonts.onItemSelected(b.btnTextFont, null, 0, 0)
        b.msgEditor.setText("hello world")
        fonts.onItemSelected(b.btnTextFont, null, 2, 2)
        b.undoButton.performClick()
        idle()
        assertEquals("hello", b.msgEditor.text.toString())
        b.redoButton.performClick()
        idle()
        assertEquals("hello world", b.msgEditor.text.toString())
        b.copyButton.performClick()
        idle()
        assertEquals("hello world", clipboard())
    }

    @Test
    fun composesANewMessageAndDecoratesIt() {
        val f = open<NewEditFragment>(R.id.newEditFragment, Bundle())
        val b = f.binding!!
        b.msgEditor.setText("abc")
        b.copyButton.performClick()
        idle()
        assertEquals("abc", clipboard())
        // The format button opens decorateMessageDialog; picking row 20 there sends back a styled
        // text that replaces the editor contents.
        b.textFormatButton.performClick()
        idle()
        assertEquals(R.id.decorateMessageDialog, nav.currentDestination!!.id)
        // The dialog is found among the fragments of the same manager that holds the editor.
        val dialog = f.parentFragmentManager.fragments.filterIsInstance<DecorateMessageDialog>().single()
        dialog.binding.listView.performItemClick(null, 20, 20)
        idle()
        assertEquals("\uff41\uff42\uff43", b.msgEditor.text.toString())
    }

    @Test
    fun drawsTheTextAsAPictureAndSavesIt() {
        val f = open<DrawFragment>(R.id.action_global_drawFragment, bundleOf("textItem" to "hello"))
        val b = DrawBinding.bind(f.requireView())
        val picture = b.textView
        assertEquals("hello", picture.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.def_draw), (picture.background as ColorDrawable).color)
        val centred = picture.layout.getLineLeft(0)
        f.handleMenuItemClick(b.formatToolbar.menu.findItem(R.id.action_font_align_left))
        idle()
        // 3 is View.TEXT_ALIGNMENT_TEXT_END and 4 below is TEXT_ALIGNMENT_CENTER, so the undo
        // brings back the centred alignment.
        assertEquals(3, picture.textAlignment)
        assertTrue(picture.layout.getLineLeft(0) != centred)
        f.handleMenuItemClick(b.undoToolbar.menu.findItem(R.id.action_undo))
        idle()
        assertEquals(4, picture.textAlignment)
        b.saveButton.performClick()
        idle()
        // single() needs exactly one file in cache/images, so the save writes one TEMP_ file whose
        // decoded width equals the view's width.
        val saved = File(activity.cacheDir, "images").listFiles()!!.single()
        assertTrue(saved.name.startsWith("TEMP_"))
        assertEquals(picture.width, BitmapFactory.decodeFile(saved.path).width)
    }

    @Test
    fun sharesTheTextWithAPickedPhotoToWhatsApp() {
        val detail = StatusMessageDetail(7, "hello", "c", "n", "s", false, false, false, "", "")
        val b = open<EditFragment>(R.id.action_global_editFragment, bundleOf("mmm" to detail)).binding!!
        val png = File(activity.cacheDir, "picked.png")
        // A 4x4 PNG in the cache directory is the file the picker result returns.
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shadow = shadowOf(activity)
        b.addPhotoButton.performClick()
        // receiveResult answers the intent started by the add-photo button, with the file URI as
        // its data.
        shadow.receiveResult(shadow.nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Glide decodes the photo on its own threads: wait until it is shown
        idleUntil { b.imageView.drawable != null }
        assertEquals(View.VISIBLE, b.imageContainer.visibility)
        assertTrue(b.imageView.drawable != null)
        b.shareWaButton.performClick()
        // The photo is copied and shared on Dispatchers.IO: wait for the chooser it starts.
        val chooser = (0 until 100).firstNotNullOf { idle(); Thread.sleep(50); shadow.nextStartedActivity }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI under the app's provider authority, sent with read
        // permission, and its byte count equals the picked file's length.
        assertEquals("content://com.garvolor.mersal.provider", "${stream.scheme}://${stream.authority}")
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(png.length(), activity.contentResolver.openInputStream(stream)!!.use { it.readBytes().size.toLong() })
    }
}

/*
 * Runs a local MessagesServer on a free port before each test and points ApiFactory at it through
 * a system property, which is cleared again afterwards. Each test builds a browsable VIEW intent
 * for a message id and checks that the manifest routes it to InstantActivity. It then waits until
 * the activity either sets a toolbar title or finishes.
 */
package com.garvolor.mersal.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.network.ApiFactory
import com.garvolor.mersal.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.MessagesServer
import java.io.File

/** The shared message link (J32) opens InstantActivity, which asks the stub messages server. */
@RunWith(RobolectricTestRunner::class)
class InstantActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the OS pick a free port, which is read back from server.address to build the
        // URL.
        server = MessagesServer.start(0, File("stubs/stubserver/messages-data.json"))
        System.setProperty(ApiFactory.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(ApiFactory.SERVER_PROPERTY)
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s, because the answer arrives off the main
     * thread. A toolbar title means the message was shown, and finishing means it was refused; if
     * neither happens, the AssertionError below is thrown.
     */
    private fun open(id: Int): InstantActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://messages.example/Msg/$id")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(InstantActivity::class.java.name, target)
        val activity = Robolectric.buildActivity(InstantActivity::class.java, link).setup().get()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.insToolbar.title != null || activity.isFinishing) return activity
            Thread.sleep(25)
        }
        throw AssertionError("the message was neither shown nor refused")
    }

    @Test
    fun sharedLinkShowsTheMessageUnderItsCategory() {
        // Id 3 resolves to a message whose category name becomes the toolbar title and whose text
        // fills the first row.
        val activity = open(3)
        assertEquals("صباح الخير", activity.binding.insToolbar.title)
        val row = activity.binding.recyclerView.getChildAt(0)
        assertEquals("صباح الورد والياسمين", row.findViewById<TextView>(R.id.message_item).text.toString())
    }

    @Test
    fun unknownMessageReturnsHome() {
        // For id 0 the activity finishes and its next started activity is HomeActivity.
        val activity = open(0)
        assertEquals(true, activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

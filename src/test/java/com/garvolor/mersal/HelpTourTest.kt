package com.garvolor.mersal

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.garvolor.mersal.activities.HomeActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/** Help tour (J28) on the categories screen. */
@RunWith(RobolectricTestRunner::class)
class HelpTourTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun catsHelpShowsTheUpdateTipAndKeepsItsFlag() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                try { super.instantiate(loader, name) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        val activity = controller.setup().get()
        ShadowLooper.idleMainLooper()
        shadowOf(activity).clickMenuItem(R.id.cat_help)
        ShadowLooper.idleMainLooper()
        val decor = activity.window.decorView as ViewGroup
        val guide = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<GuideView>().last()
        val texts = ArrayList<android.view.View>()
        guide.findViewsWithText(texts, app.getString(R.string.help_title_update), android.view.View.FIND_VIEWS_WITH_TEXT)
        assertEquals(app.getString(R.string.help_title_update), (texts.first() as TextView).text.toString())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("cats_help", false))
    }
}

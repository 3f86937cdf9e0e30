/*
 * Starts the native ad activity with no ad preloaded and checks that it hands over to HomeActivity
 * and finishes itself.
 */
package com.garvolor.mersal.legacy

import com.garvolor.mersal.activities.HomeActivity
import com.garvolor.mersal.ads.NativeAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdActivityTest {
    @Test
    fun withNoPreloadedAdGoesOnToHome() {
        val activity = Robolectric.buildActivity(NativeAdActivity::class.java).setup().get()
        // The start request checked here is the one recorded during setup.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}

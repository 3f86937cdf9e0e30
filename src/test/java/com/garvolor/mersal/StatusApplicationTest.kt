/*
 * Checks that the manifest creates StatusApplication and that its onCreate copies the integer
 * NIGHT_MODE preference into AppCompatDelegate's default night mode.
 */
package com.garvolor.mersal

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusApplicationTest {
    @Test
    fun startsFromTheManifestAndAppliesTheSavedNightMode() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is StatusApplication)
        // nothing saved yet: NIGHT_MODE defaults to 1
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // commit writes synchronously, so the value is stored before onCreate is called again by
        // hand.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_YES).commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}

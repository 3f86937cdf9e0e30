package com.garvolor.mersal.analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the app's analytics events to Firebase Analytics of the default FirebaseApp.
 */
object EventLogger {

    @JvmStatic
    fun getInstance(): EventLogger = this

    fun logEvent(params: Bundle?, name: String) {
        // FirebaseApp.getInstance() throws IllegalStateException until the default app is
        // initialized. A null params bundle logs the event with no parameters.
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(name, params)
    }
}

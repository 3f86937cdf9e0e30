package com.garvolor.mersal

import android.content.Intent
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.garvolor.mersal.activities.HomeActivity
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts HomeActivity as the launcher does, with Firebase initialised and WorkManager on a test instance. */
@JvmOverloads
fun startHome(intent: Intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
}

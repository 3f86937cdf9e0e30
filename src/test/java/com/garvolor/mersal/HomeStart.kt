package com.garvolor.mersal

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.garvolor.mersal.activities.HomeActivity
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What Android does when it starts the app's process: every provider the manifest declares is created,
 * highest initOrder first. Robolectric gives each test a new application but keeps the libraries'
 * statics, which a new process starts without, so those are cleared first.
 */
@Suppress("UNCHECKED_CAST")
fun startProcess() {
    val app = RuntimeEnvironment.getApplication()
    // Clears Firebase apps so the providers below initialise Firebase again, as in a new process.
    FirebaseApp.clearInstancesForTest()
    WorkManagerImpl.setDelegate(null)
    for ((type, name) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance"))
        // Private statics are nulled by reflection. A renamed field in a library makes
        // getDeclaredField throw NoSuchFieldException.
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    // Android binds only the services the manifest declares; Robolectric would hand Firebase Sessions a null binder
    shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
    // Higher initOrder goes first, as Android does. Each provider gets its manifest ProviderInfo
    // through create(it).
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        .sortedByDescending { it.initOrder }
        .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
}

/** Starts the process, then HomeActivity as the launcher does. */
@JvmOverloads
fun startHome(intent: Intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)): HomeActivity {
    startProcess()
    // setup() runs create, start, postCreate, resume and visible, as a launch does.
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
}

package com.garvolor.mersal.frg

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.garvolor.mersal.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts the app's navigation graph, started at the destination the test names. */
class ListsHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_StatusApp)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(intent.getIntExtra("start", R.id.favCatsFragment))
        host.navController.graph = graph
    }
}

/** Starts [ListsHostActivity] at [destination]. */
fun startAt(destination: Int): ListsHostActivity = Robolectric.buildActivity(ListsHostActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), ListsHostActivity::class.java).putExtra("start", destination)).setup().get()

/** Runs the main looper (and waits for Room's and the stand-ins' threads) until [done]. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}

package com.garvolor.mersal.frg

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.garvolor.mersal.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts the app's navigation graph, started at the destination the test names. */
class ListsHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that every view inflated afterwards takes this theme.
        setTheme(R.style.Theme_StatusApp)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        // commitNow, so the host has its controller before the graph is set; primary, so it
        // receives back presses.
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        // The start destination comes from the extra, and is favCatsFragment when the extra is
        // missing.
        graph.setStartDestination(intent.getIntExtra("start", R.id.favCatsFragment))
        host.navController.graph = graph
    }
}

/** Starts [ListsHostActivity] at [destination]. */
fun startAt(destination: Int): ListsHostActivity = Robolectric.buildActivity(ListsHostActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), ListsHostActivity::class.java).putExtra("start", destination)).setup().get()

/** Runs the main looper (and waits for Room's and the stand-ins' threads) until [done]. */
fun idleUntil(done: () -> Boolean) {
    // Tries at most 100 × 50 ms, then returns without failing; the caller's assertions report the
    // timeout.
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}

/** The app's graph in a NavHostFragment over a plain start screen (id 1), then [action] as the app navigates. */
fun openThrough(action: Int, args: Bundle): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    val graph = nav.navInflater.inflate(R.xml.nav_graph)
    // A plain Fragment with id 1 sits under the target, so popping has a screen to return to and
    // results have an entry to land on.
    val start = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
    start.id = 1
    start.setClassName(Fragment::class.java.name)
    graph.addDestination(start)
    graph.setStartDestination(1)
    nav.graph = graph
    // Navigating by the action uses the same arguments and route as the app itself.
    nav.navigate(action, args)
    // Idles so that the destination fragment exists before it is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return host
}

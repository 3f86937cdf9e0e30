package icons

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The search bar's start icon: leaves the search screen. */
class StartIconClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Pops this screen off the fragment's NavController back stack.
        fragment.findNavController().navigateUp()
    }
}

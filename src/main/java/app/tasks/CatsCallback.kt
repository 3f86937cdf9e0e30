/*
 * Serves as a one-argument callback for CatsFragment whose behaviour is fixed by kind when it is
 * built. With kind 0 the argument must be an AnnouncementState: the callback shows or hides the
 * announcement panel, and it also refreshes status messages on Success or Failure. Any other kind
 * ignores the argument. Unless the host HomeActivity was started with action ACTION_DRAW, it reads
 * the activity's animFlag counter: the first call animates the arrow and schedules delayedReload,
 * and later calls finish the activity.
 */
package app.tasks

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garvolor.mersal.R
import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.activities.HomeActivity
import kotlinx.coroutines.launch
import app.core.AnnouncementState
import app.statusmessage.StatusMessageRefresher

class CatsCallback(private val fragment: CatsFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with a callback source
                // that emits anything other than AnnouncementState.
                when (arg as AnnouncementState) {
                    AnnouncementState.Initial -> Unit
                    AnnouncementState.Dismissed -> {
                        // binding!! throws NullPointerException if the state arrives while the
                        // fragment has no view binding.
                        fragment.binding!!.announcementPanel.visibility = View.GONE
                    }
                    is AnnouncementState.Success -> {
                        fragment.binding!!.announcementPanel.visibility = View.GONE
                        StatusMessageRefresher.refresh()
                    }
                    is AnnouncementState.Failure -> {
                        fragment.binding!!.announcementPanel.visibility = View.GONE
                        StatusMessageRefresher.refresh()
                    }
                    is AnnouncementState.Hidden -> {
                        fragment.binding!!.announcementPanel.visibility = View.GONE
                    }
                    AnnouncementState.Visible -> {
                        fragment.binding!!.announcementPanel.visibility = View.VISIBLE
                        // The panel is made visible before the fade starts, so the text animates
                        // toward alpha 1.0 in place.
                        fragment.binding!!.announcementText.animate().alpha(1.0f).start()
                    }
                }
            }
            else -> {
                // The cast throws if the fragment is hosted by any activity other than
                // HomeActivity.
                val activity = fragment.requireActivity() as HomeActivity
                // With ACTION_DRAW the animation and reload are skipped, so every call goes
                // straight to finish.
                if (activity.intent.action != "ACTION_DRAW") {
                    // First back press only plays the animation; a later one closes the activity
                    if (activity.animFlag == 0) {
                        activity.animFlag++
                        val animatorSet = AnimatorInflater.loadAnimator(activity, R.animator.up_rotate) as AnimatorSet
                        animatorSet.setTarget(activity.binding.arrowView)
                        animatorSet.start()
                        // Launching in the activity's lifecycleScope cancels the pending reload if
                        // the activity is destroyed first.
                        activity.lifecycleScope.launch {
                            activity.delayedReload()
                        }
                        return
                    }
                }
                activity.finish()
            }
        }
    }
}

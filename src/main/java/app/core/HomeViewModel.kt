package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the screens of the home activity. */
class HomeViewModel : ViewModel() {

    /** Likes given on the posts screen since the activity started. */
    val interactions = MutableLiveData(0)

    fun countInteraction() {
        // A null value counts as 0. Setting value must happen on the main thread.
        interactions.value = (interactions.value ?: 0) + 1
    }
}

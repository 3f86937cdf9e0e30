package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/** MessagesFragment holds it, but keeps its sort in MessagesViewModel; it has no state of its own. */
class SortViewModel : ViewModel() {
    companion object {
        /**
         * Builds a SortViewModel with no arguments. ViewModelProvider calls it only when the owner
         * holds none yet.
         */
        fun provideFactory(): ViewModelProvider.Factory = viewModelFactory { initializer { SortViewModel() } }
    }
}

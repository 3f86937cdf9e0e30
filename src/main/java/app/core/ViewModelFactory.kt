package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.statusmessage.StatusMessageRepository

/** Builds the categories view model over the app's repository (kind 1, the one the code asks for). */
class ViewModelFactory(private val repository: StatusMessageRepository, private val kind: Int) :
    ViewModelProvider.Factory {
    /**
     * Every requested class gets a CatsViewModel. Asking for another type fails with
     * ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CatsViewModel(repository) as T
}

package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Start-up state of HomeActivity: emits once the first screen may replace the splash. */
class SplashViewModel : ViewModel() {
    val state: LiveData<Boolean>? = MutableLiveData(true)
}

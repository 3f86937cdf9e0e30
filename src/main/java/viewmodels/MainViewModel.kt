package viewmodels

import androidx.lifecycle.ViewModel

/** HomeActivity's activity-wide view model; it holds no state of its own. */
class MainViewModel : ViewModel()

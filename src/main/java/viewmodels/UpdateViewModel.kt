package viewmodels

import androidx.lifecycle.ViewModel

/** The categories screen's content-update view model; the screen only creates it. */
class UpdateViewModel : ViewModel()

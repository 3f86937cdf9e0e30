package status

import androidx.lifecycle.MutableLiveData
import errors.SyncError
import state.UpdateResult

/** What the sync service and the update worker tell the screens: each result, and each failure. */
object SyncStatus {
    @JvmField
    val userData = MutableLiveData<UpdateResult>()

    @JvmField
    val error = MutableLiveData<SyncError>()

    @JvmStatic
    fun reportError(syncError: SyncError) {
        // postValue may be called off the main thread. Several posts made before delivery reach
        // observers as the last one only.
        error.postValue(syncError)
    }
}

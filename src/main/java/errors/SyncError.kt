package errors

/** Why a download from the messages server failed: HTTP 400 (or, in the sync service, an I/O failure) is NO_CONNECTION, any other failure OTHER_ERROR. */
enum class SyncError { NO_CONNECTION, OTHER_ERROR }

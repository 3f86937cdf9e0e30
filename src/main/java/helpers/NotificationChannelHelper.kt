package helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The app's notification channels (API 26+): "Items" for pushed news, "SyncMessages" for the sync. */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    /**
     * The id "Items" is fixed and only the user-visible name varies. A changed id makes Android
     * create a separate channel.
     */
    @JvmStatic
    fun createChannel(name: String) = NotificationChannel("Items", name, NotificationManager.IMPORTANCE_DEFAULT)

    /**
     * Low importance, so sync notices appear without sound.
     */
    @JvmStatic
    fun create() = NotificationChannel("SyncMessages", "مزامنة الرسائل", NotificationManager.IMPORTANCE_LOW)
}

package ads

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The app's one holder of the UMP consent information (HomeActivity asks it before ads start). */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        // The volatile read skips the lock once the instance exists. The second read inside the
        // lock keeps two threads from building two instances. Only the first caller's context is
        // used.
        @JvmStatic
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}

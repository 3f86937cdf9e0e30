package ads

import android.app.Activity
import com.garvolor.mersal.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The interstitial ("full ads") gate in front of the user's actions. Every action is counted; from
 * fullAdsLoad counted actions on an interstitial is loaded, and once fullAdsMax are counted a loaded
 * one is shown first. The action runs when that ad is closed, or at once when none is shown.
 */
object AdHelper {
    /** Actions counted since the last interstitial was shown. */
    @JvmField
    var clicks = 0

    /** The loaded interstitial, or null. */
    @JvmField
    var ad: InterstitialAd? = null

    /** Remote Config full_ads_max and full_ads_load, set by BannerAdSetup. */
    @JvmField
    var fullAdsMax = 5L

    @JvmField
    var fullAdsLoad = 2L

    /** 0 until the ads SDK has started (BannerAdSetup then sets 2): nothing is loaded before. */
    @JvmField
    var fullAdsMode = 0

    /** True while an interstitial is loading. */
    @JvmField
    val fullAdsBusy = AtomicBoolean(false)

    @JvmStatic
    fun show(activity: Activity, listener: AdClosedListener) {
        // Counted before the checks, so the action that reaches fullAdsMax is the one that shows
        // the ad. With the defaults, the second action starts a load and the fifth shows the
        // loaded ad.
        clicks++
        val interstitial = ad
        // With no ad loaded yet at fullAdsMax, counting goes on, and the first action after the
        // load completes shows it.
        if (interstitial != null && clicks >= fullAdsMax) {
            // Reset and cleared before showing, so the next actions count from zero and this
            // interstitial is not shown a second time.
            clicks = 0
            ad = null
            // Both dismissal and a failed show run the action, so the tap still goes through when
            // the ad cannot be shown.
            interstitial.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() = listener.onAdClosed()

                override fun onAdFailedToShowFullScreenContent(error: AdError) = listener.onAdClosed()
            })
            interstitial.show(activity)
            // The action waits for the callback; running it here as well would run it behind the
            // ad.
            return
        }
        // A load starts only while no ad is held; load itself also skips while the SDK has not
        // started or a load is running.
        if (interstitial == null && clicks >= fullAdsLoad) {
            load(activity)
        }
        listener.onAdClosed()
    }

    /**
     * Same behaviour as show under another name for callers that use it.
     */
    @JvmStatic
    fun showAd(activity: Activity, listener: AdClosedListener) = show(activity, listener)

    @JvmStatic
    fun showInterstitial(activity: Activity, listener: AdClosedListener) = show(activity, listener)

    /** The name activities/MessagesFragment.kt calls it by (as actions.ActionRunner). */
    @JvmStatic
    fun perform(activity: Activity, listener: AdClosedListener) = show(activity, listener)

    private fun load(activity: Activity) {
        // getAndSet checks and claims the busy flag in one step, so two quick actions start only
        // one load. With mode 0 the flag is left untouched.
        if (fullAdsMode == 0 || fullAdsBusy.getAndSet(true)) {
            return
        }
        InterstitialAd.load(
            activity,
            activity.getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    ad = interstitialAd
                    // The flag is cleared on both outcomes; left set, no later load could start.
                    fullAdsBusy.set(false)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    fullAdsBusy.set(false)
                }
            })
    }
}

package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/** Native ads loaded for the list rows; NativeAdViewHolder shows them in turn (round robin). */
object NativeAdCache {
    /** Index of the ad the next row shows. */
    var nextIndex = 0

    /**
     * Shared by all rows. AdsManager.pause destroys each ad, then empties this list and resets
     * nextIndex.
     */
    val ads: MutableList<NativeAd> = ArrayList()
}

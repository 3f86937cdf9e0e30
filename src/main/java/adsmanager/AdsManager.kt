package adsmanager

import app.ads.NativeAdCache

/** Lets go of the ads the app holds when the home screen is destroyed. */
object AdsManager {
    /** Destroys the native ads kept for the list rows and empties their cache. */
    fun pause() {
        // Each ad is destroyed before the list is cleared. The index restarts so the next row
        // shows the first ad.
        NativeAdCache.ads.forEach { it.destroy() }
        NativeAdCache.ads.clear()
        NativeAdCache.nextIndex = 0
    }
}

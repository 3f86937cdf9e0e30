/*
 * Fills a native ad slot from the shared NativeAdCache, taking ads in round-robin order through
 * the cache's nextIndex. As a result, successive binds show successive ads. When the cache holds
 * no ads, bindAd returns before touching any view.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.garvolor.mersal.R

import app.ads.NativeAdCache
import listener.OnItemClickListener

class NativeAdViewHolder(itemView: View, onItemClickListener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView!!) {
    val adView: NativeAdView = itemView.findViewById(R.id.gfp_native_ad)

    fun bindAd() {

        // Wraps the index back to zero once it reaches the list size; with 3 ads, index 3 becomes
        // 0.
        if (NativeAdCache.nextIndex >= NativeAdCache.ads.size) {
            NativeAdCache.nextIndex = 0
        }

        val nativeAd = if (NativeAdCache.ads.size > 0) {
            // The post-increment uses the ad at the current index, then moves the shared index on
            // for the next bind.
            NativeAdCache.ads[NativeAdCache.nextIndex++]
        } else {
            null
        } ?: return

        itemView.findViewById<ConstraintLayout>(R.id.native_panel).visibility = View.VISIBLE
        adView.apply {
            headlineView =
                adView.findViewById<TextView>(R.id.ad_headline).also {
                    it.text = nativeAd.headline
                }

            mediaView = adView.findViewById(R.id.ad_media)
            callToActionView = adView.findViewById(R.id.ad_call_to_action)
            (callToActionView as TextView).text = nativeAd.callToAction

            iconView = adView.findViewById(R.id.ad_app_icon)
            // Without an icon, the icon view is set to GONE so it takes no space.
            if (nativeAd.icon != null) {
                nativeAd.icon?.let {
                    (iconView as ImageView).setImageDrawable(it.drawable)
                    iconView.visibility = View.VISIBLE
                }
            } else {
                iconView.visibility = View.GONE
            }
            adChoicesView = adView.findViewById(R.id.ad_ch)

            // setNativeAd comes last, after the headline, media, call-to-action, icon and choices
            // views are assigned.
            setNativeAd(nativeAd)
        }
    }
}

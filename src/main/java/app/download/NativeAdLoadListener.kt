/*
 * Renders a loaded native ad into a given LinearLayout; only a successful load has an effect.
 */
package app.download

import android.content.Context
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView

class NativeAdLoadListener(
    private val context: Context,
    private val nativeAd: NativeAd,
    private val layout: LinearLayout
) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {

    }

    override fun onError(ad: Ad, adError: AdError) {

    }

    /**
     * Each load appends one more view, full width and 800 pixels tall, without clearing what the
     * layout held.
     */
    override fun onAdLoaded(ad: Ad) {
        val nativeAdView = NativeAdView.render(context, nativeAd)
        layout.addView(nativeAdView , LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , 800))
    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onLoggingImpression(ad: Ad) {

    }
}

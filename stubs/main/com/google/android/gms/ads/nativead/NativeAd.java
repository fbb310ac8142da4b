// Stand-in for Google Mobile Ads' native ad (not served): the type the loader hands on; no
// instance is ever made, because no ad loads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

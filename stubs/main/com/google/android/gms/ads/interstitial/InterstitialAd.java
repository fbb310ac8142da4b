// Stand-in for Google Mobile Ads' interstitial (not served): every load is reported as failed,
// so no instance is ever handed out and nothing is shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad: Google Mobile Ads is a stand-in here"));
    }

    public abstract void show(Activity activity);
}

package com.galvarix.videoder.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galvarix.videoder.R;

import app.download.AdsHelper;

/**
 * Loads the full-screen and native ads of the three networks once, on the home screen, and shows
 * them later from any screen. Each loaded ad waits in a static field; a show call does nothing
 * while its ad has not loaded, and an AdMob ad is shown only once.
 */
public class AllAdsShowing {
    private static InterstitialAd facebookInterstitial;
    private static com.facebook.ads.NativeAd facebookNative;
    private static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    private static AppOpenAd appOpenAd;
    private static NativeAd admobNative;
    private static MaxInterstitialAd applovinInterstitial;

    /**
     * The home screen makes one once its ad SDKs are started; all the state is static.
     */
    public AllAdsShowing(Activity activity) {
    }

    public static void initializeAudienceNetwork(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    public static void loadFacebookInterstitial(Activity activity) {
        facebookInterstitial = new InterstitialAd(activity, AdsHelper.fbInterstitialAdId);
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().build());
    }

    /**
     * Loads a Facebook native ad ahead, with all its media.
     */
    public static void loadFacebookNative(Activity activity) {
        facebookNative = new com.facebook.ads.NativeAd(activity, AdsHelper.fbNativeAdId);
        facebookNative.loadAd(facebookNative.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
    }

    public static void loadAdmobInterstitial(Activity activity) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getString(R.string.admob_Interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                admobInterstitial = null;
            }
        });
    }

    public static void loadAppOpenAd(Activity activity) {
        AppOpenAd.load(activity, activity.getString(R.string.admob_app_open_id), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                appOpenAd = null;
            }
        });
    }

    public static void loadAdmobNative(Activity activity) {
        new AdLoader.Builder(activity, activity.getString(R.string.admob_native_id))
                .forNativeAd(nativeAd -> admobNative = nativeAd)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void loadApplovinInterstitial(Activity activity) {
        applovinInterstitial = new MaxInterstitialAd(activity.getString(R.string.applovin_interstitial_id), activity);
        applovinInterstitial.loadAd();
    }

    /**
     * Puts a Facebook banner into the LinearLayout with the given id on the activity's screen.
     */
    public static void loadFacebookBanner(Activity activity, int containerId) {
        AdView adView = new AdView(activity, AdsHelper.fbBannerAdId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) activity.findViewById(containerId)).addView(adView);
        adView.loadAd();
    }

    public static void showFacebookInterstitial() {
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }
    }

    public static void showAdmobInterstitial(Activity activity) {
        if (admobInterstitial != null) {
            admobInterstitial.show(activity);
            admobInterstitial = null;
        }
    }

    public static void showApplovinInterstitial() {
        if (applovinInterstitial != null && applovinInterstitial.isReady()) {
            applovinInterstitial.showAd();
        }
    }

    public static void showAppOpenAd(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            appOpenAd = null;
        }
    }

    /**
     * The AdMob native ad loaded by loadAdmobNative, or null while none has loaded.
     */
    public static NativeAd getNativeAd(Context context) {
        return admobNative;
    }
}

package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

/**
 * In AdsHomeAltBinding, nativeAdTemplate gets the view mapped from R.id.admobNativeAds,
 * admobNativeAdView the one from R.id.bannerAdmob, and closeLabel the TextView from R.id.imgClose.
 */
public abstract class AdsHomeAltBindingBase extends ViewDataBinding{
    public final TemplateView admobNativeAds;
    public final MaxAdView applovinNativeAds;
    public final AdView bannerAdmob;
    public final MaxAdView bannerApplovin;
    public final LinearLayout bannerFacebook;
    public final RelativeLayout downloadButtonContainer;
    public final TextView pasteLinkLabel;
    public final LinearLayout facebookNativeAds;
    public final ImageView appLogoImage;
    public final ImageView backImage;
    public final ImageView infoImage;
    public final TextView closeLabel;
    public final EditText linkInput;
    public final ProgressBar progressBar;
    /**
     * Subclasses pass views in exactly this order. applovinNativeAdView and applovinBannerView are
     * both MaxAdView, so swapping them still compiles but binds the wrong view.
     */
    public AdsHomeAltBindingBase(final Object data, final View view, final int n, final RelativeLayout relativeLayout, final TemplateView nativeAdTemplate, final MaxAdView applovinNativeAdView, final AdView admobNativeAdView, final MaxAdView applovinBannerView, final LinearLayout facebookBannerContainer, final RelativeLayout downloadButtonContainer, final TextView pasteLinkLabel, final LinearLayout facebookNativeAdsContainer, final ImageView appLogoImage, final ImageView backImage, final ImageView infoImage, final TextView closeLabel, final ImageView pasteImageView, final EditText linkInput, final RelativeLayout relativeLayout2, final ProgressBar progressBar, final RelativeLayout relativeLayout3, final RelativeLayout relativeLayout4, final RelativeLayout relativeLayout5) {
        super(data, view, n);
        this.admobNativeAds = nativeAdTemplate;
        this.applovinNativeAds = applovinNativeAdView;
        this.bannerAdmob = admobNativeAdView;
        this.bannerApplovin = applovinBannerView;
        this.bannerFacebook = facebookBannerContainer;
        this.downloadButtonContainer = downloadButtonContainer;
        this.pasteLinkLabel = pasteLinkLabel;
        this.facebookNativeAds = facebookNativeAdsContainer;
        this.appLogoImage = appLogoImage;
        this.backImage = backImage;
        this.infoImage = infoImage;
        this.closeLabel = closeLabel;
        this.linkInput = linkInput;
        this.progressBar = progressBar;
    }
}

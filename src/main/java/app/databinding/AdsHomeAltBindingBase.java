/*
 * Declares the view fields for the ads home screens and fills them in its constructor. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then takes the views in a fixed order. Subclasses look the views up in their own slot arrays and
 * only pass them through, so this class does no lookup of its own.
 */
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

public abstract class AdsHomeAltBindingBase extends ViewDataBinding{
    /**
     * The subclasses shown pass the R.id.admobNativeAds view here, taken from slot 14.
     */
    public final TemplateView admobNativeAds;
    public final MaxAdView applovinNativeAds;
    public final AdView bannerAdmob;
    public final MaxAdView bannerApplovin;
    public final LinearLayout bannerFacebook;
    public final RelativeLayout downloadButtonContainer;
    /**
     * Filled from the R.id.buttonPasteLink view, which subclasses cast to TextView.
     */
    public final TextView pasteLinkLabel;
    public final LinearLayout facebookNativeAds;
    public final ImageView appLogoImage;
    public final ImageView backImage;
    public final ImageView infoImage;
    /**
     * Filled from the R.id.imgClose view, which subclasses cast to TextView rather than ImageView.
     */
    public final TextView closeLabel;
    public final EditText linkInput;
    public final ProgressBar progressBar;
    /**
     * Subclasses pass views in exactly this order. applovinNativeAds and bannerApplovin are
     * both MaxAdView, so swapping them still compiles but binds the wrong view.
     */
    public AdsHomeAltBindingBase(final Object data, final View view, final int n, final RelativeLayout nativeAds, final TemplateView admobNativeAds, final MaxAdView applovinNativeAds, final AdView bannerAdmob, final MaxAdView bannerApplovin, final LinearLayout bannerFacebook, final RelativeLayout downloadButtonContainer, final TextView pasteLinkLabel, final LinearLayout facebookNativeAds, final ImageView appLogoImage, final ImageView backImage, final ImageView infoImage, final TextView closeLabel, final ImageView imgPaste, final EditText linkInput, final RelativeLayout layoutAdsTiktok, final ProgressBar progressBar, final RelativeLayout relative, final RelativeLayout relativeAds, final RelativeLayout rpasteclear) {
        // The subclasses shown pass 0 for n, so ViewDataBinding sets up no observed local fields.
        super(data, view, n);
        this.admobNativeAds = admobNativeAds;
        this.applovinNativeAds = applovinNativeAds;
        this.bannerAdmob = bannerAdmob;
        this.bannerApplovin = bannerApplovin;
        this.bannerFacebook = bannerFacebook;
        this.downloadButtonContainer = downloadButtonContainer;
        this.pasteLinkLabel = pasteLinkLabel;
        this.facebookNativeAds = facebookNativeAds;
        this.appLogoImage = appLogoImage;
        this.backImage = backImage;
        this.infoImage = infoImage;
        this.closeLabel = closeLabel;
        this.linkInput = linkInput;
        this.progressBar = progressBar;
    }
}

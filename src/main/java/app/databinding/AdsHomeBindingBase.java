/*
 * Abstract base whose constructor receives twenty views of the Moj screen's layout and keeps
 * fourteen of them in final fields, fixed once a subclass calls super. The subclass builds the
 * views and passes them in parameter order; the binding component, root and local field count go
 * on to ViewDataBinding.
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

/**
 * Base of the Moj screen's binding. Parameters keep the layout's id names in AdsHomeBinding's
 * order; fields carry the names MojActivity reads.
 */
public abstract class AdsHomeBindingBase extends ViewDataBinding {
    public final TemplateView admobNativeAds;
    public final MaxAdView applovinNativeAds;
    public final AdView bannerAdmob;
    public final MaxAdView bannerApplovin;
    public final LinearLayout bannerFacebook;
    public final RelativeLayout downloadButton;
    public final TextView pasteButton;
    public final LinearLayout facebookNativeAds;
    public final ImageView logoImage;
    public final ImageView backImage;
    public final ImageView infoImage;
    public final TextView clearButton;
    public final EditText linkInput;
    public final ProgressBar progressView;

    /**
     * Several parameters share a type (the RelativeLayouts, the LinearLayouts bannerFacebook and
     * facebookNativeAds, the TextViews), so two passed in swapped order still compile and wire the
     * wrong view; keep to this order.
     */
    public AdsHomeBindingBase(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout nativeAds, TemplateView admobNativeAds, MaxAdView applovinNativeAds,
            AdView bannerAdmob, MaxAdView bannerApplovin, LinearLayout bannerFacebook,
            RelativeLayout buttonDownload, TextView buttonPasteLink, LinearLayout facebookNativeAds,
            ImageView imageAppLogo, ImageView imageBack, ImageView imageInfo, TextView imgClose,
            ImageView imgPaste, EditText inputLink, RelativeLayout layoutAdsTiktok,
            ProgressBar progressBar, RelativeLayout relative, RelativeLayout relativeAds,
            RelativeLayout rpasteclear) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.admobNativeAds = admobNativeAds;
        this.applovinNativeAds = applovinNativeAds;
        this.bannerAdmob = bannerAdmob;
        this.bannerApplovin = bannerApplovin;
        this.bannerFacebook = bannerFacebook;
        this.downloadButton = buttonDownload;
        this.pasteButton = buttonPasteLink;
        this.facebookNativeAds = facebookNativeAds;
        this.logoImage = imageAppLogo;
        this.backImage = imageBack;
        this.infoImage = imageInfo;
        // The clear action comes from imgClose, a TextView despite its prefix, and the paste
        // action from buttonPasteLink, also a TextView.
        this.clearButton = imgClose;
        this.linkInput = inputLink;
        this.progressView = progressBar;
    }
}

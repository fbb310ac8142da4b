/*
 * Keeps final references to home screen views, the link field, paste button, status text, progress
 * bar, logo, back and info icons, and the banner and native ad views, so screen code can use them
 * directly. Concrete bindings build an array of views with mapBindings and pass selected entries
 * here once, at construction.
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
 * Abstract: subclasses add the id table, dirty flag and rebind logic on top of these fields.
 */
public abstract class HomeScreenBase extends ViewDataBinding {


    /**
     * MaxAdView backs both the applovin native and banner slots, while admob uses AdView for the
     * banner and TemplateView for native.
     */
    public final MaxAdView applovinNativeAds;
    public final MaxAdView bannerApplovin;
    public final AdView bannerAdmob;

    public final TemplateView admobNativeAds;
    public final LinearLayout bannerFacebook;
    public final RelativeLayout relativeAds;
    public final TextView buttonPasteLink;
    public final LinearLayout facebookNativeAds;
    public final ImageView imageAppLogo;
    public final ImageView imageBack;
    public final ImageView imageInfo;
    public final TextView textStatus;
    public final EditText inputLink;
    public final ProgressBar progressBar;



    /**
     * Forwards the first three arguments to ViewDataBinding and stores the views in final fields
     * without checks, so a null argument stays null in its field.
     */
    public HomeScreenBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout nativeAds, TemplateView admobNativeAds, MaxAdView applovinNativeAds, AdView bannerAdmob, MaxAdView bannerApplovin, LinearLayout bannerFacebook, RelativeLayout buttonDownload, TextView buttonPasteLink, LinearLayout facebookNativeAds, ImageView imageAppLogo, ImageView imageBack, ImageView imageInfo, TextView imgClose, ImageView imgPaste, EditText inputLink, RelativeLayout layoutAdsTiktok, ProgressBar progressBar, RelativeLayout relative, RelativeLayout relativeAds, RelativeLayout rpasteclear) {
        super(bindingComponent, root, localFieldCount);
        this.admobNativeAds = admobNativeAds;
        this.applovinNativeAds = applovinNativeAds;
        this.bannerAdmob = bannerAdmob;
        this.bannerApplovin = bannerApplovin;
        this.bannerFacebook = bannerFacebook;
        this.relativeAds = buttonDownload;
        this.buttonPasteLink = buttonPasteLink;
        this.facebookNativeAds = facebookNativeAds;
        this.imageAppLogo = imageAppLogo;
        this.imageBack = imageBack;
        this.imageInfo = imageInfo;
        this.textStatus = imgClose;
        this.inputLink = inputLink;
        this.progressBar = progressBar;
    }

}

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
 * Each field is final and set once in the constructor to whatever view the subclass passes, null
 * included.
 */
public abstract class AbstractDownloadPasteBinding extends ViewDataBinding {
  public final TemplateView admobNativeAds;

  public final MaxAdView applovinNativeAds;

  public final AdView bannerAdmob;

  public final MaxAdView bannerApplovin;

  public final LinearLayout bannerFacebook;

  public final RelativeLayout buttonDownload;

  public final TextView buttonPasteLink;

  public final LinearLayout facebookNativeAds;

  public final ImageView imageAppLogo;

  public final ImageView imageBack;

  public final ImageView imageInfo;

  public final TextView imgClose;

  public final EditText inputLink;

  public final ProgressBar progressBar;

  // Views without a field here are passed in but not kept.
  public AbstractDownloadPasteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout Nativeads, TemplateView admobNativeAds, MaxAdView applovinNativeAds,
      AdView bannerAdmob, MaxAdView bannerApplovin, LinearLayout bannerFacebook,
      RelativeLayout buttonDownload, TextView buttonPasteLink, LinearLayout facebookNativeAds,
      ImageView imageAppLogo, ImageView imageBack, ImageView imageInfo, TextView imgClose,
      ImageView imgPaste, EditText inputLink, RelativeLayout layoutAdsTiktok,
      ProgressBar progressBar, RelativeLayout relative, RelativeLayout relativeAds,
      RelativeLayout rpasteclear) {
    // Subclasses pass views by position, and imageAppLogo, imageBack and imageInfo are all
    // ImageView, so reordering these parameters swaps them without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    // Nothing here checks for null; a null argument leaves its field null.
    this.admobNativeAds = admobNativeAds;
    this.applovinNativeAds = applovinNativeAds;
    this.bannerAdmob = bannerAdmob;
    this.bannerApplovin = bannerApplovin;
    this.bannerFacebook = bannerFacebook;
    this.buttonDownload = buttonDownload;
    this.buttonPasteLink = buttonPasteLink;
    this.facebookNativeAds = facebookNativeAds;
    this.imageAppLogo = imageAppLogo;
    this.imageBack = imageBack;
    this.imageInfo = imageInfo;
    this.imgClose = imgClose;
    this.inputLink = inputLink;
    this.progressBar = progressBar;
  }
}

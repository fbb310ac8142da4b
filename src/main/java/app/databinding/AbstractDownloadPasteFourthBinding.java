/*
 * Keeps typed references to the views of a link-paste screen: a link input, paste and close
 * controls, a progress bar, header images, and native and banner ad slots from several ad SDKs. A
 * subclass finds these views in its inflated layout and passes all of them to the single
 * constructor. That constructor gives the binding component, root and observed-field count to
 * ViewDataBinding, then stores fourteen views in final public fields. Screen code reads the fields
 * directly; nothing here binds data or reacts to changes.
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

public abstract class AbstractDownloadPasteFourthBinding extends ViewDataBinding {
  public final TemplateView admobNativeAds;

  public final MaxAdView applovinNativeAds;

  public final AdView bannerAdmob;

  public final MaxAdView bannerApplovin;

  public final LinearLayout bannerFacebook;

  /**
   * Filled from the buttonDownload parameter, not a paste view, so code that uses pasteLayout acts
   * on whatever view the subclass passed as buttonDownload.
   */
  public final RelativeLayout pasteLayout;

  public final TextView pasteButton;

  public final LinearLayout facebookNativeAds;

  public final ImageView appLogo;

  public final ImageView backButton;

  public final ImageView infoButton;

  public final TextView closeButton;

  public final EditText linkInput;

  public final ProgressBar progressBar;

  // Views without a field here are passed in but not kept.
  public AbstractDownloadPasteFourthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout Nativeads, TemplateView admobNativeAds,
      MaxAdView applovinNativeAds, AdView bannerAdmob, MaxAdView bannerApplovin,
      LinearLayout bannerFacebook, RelativeLayout buttonDownload, TextView buttonPasteLink,
      LinearLayout facebookNativeAds, ImageView imageAppLogo, ImageView imageBack,
      ImageView imageInfo, TextView imgClose, ImageView imgPaste, EditText inputLink,
      RelativeLayout layoutAdsTiktok, ProgressBar progressBar, RelativeLayout relative,
      RelativeLayout relativeAds, RelativeLayout rpasteclear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admobNativeAds = admobNativeAds;
    this.applovinNativeAds = applovinNativeAds;
    this.bannerAdmob = bannerAdmob;
    this.bannerApplovin = bannerApplovin;
    this.bannerFacebook = bannerFacebook;
    this.pasteLayout = buttonDownload;
    this.pasteButton = buttonPasteLink;
    this.facebookNativeAds = facebookNativeAds;
    this.appLogo = imageAppLogo;
    this.backButton = imageBack;
    this.infoButton = imageInfo;
    this.closeButton = imgClose;
    this.linkInput = inputLink;
    this.progressBar = progressBar;
  }
}

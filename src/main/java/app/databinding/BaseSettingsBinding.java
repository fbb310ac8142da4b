/*
 * Holds final references to the views of one screen: two EditTexts, paste and download controls,
 * three progress bars, media and stories recycler lists, a login switch, several image buttons,
 * and banner and native ad containers of several types. A subclass constructor passes each stored
 * view once, after the ViewDataBinding base is set up, and the fields never change afterwards.
 * Nothing here reads or writes the views; callers act on them through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.jtv7.rippleswitchlib.RippleSwitch;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    /**
     * TemplateView, MaxAdView and AdView are ad views from three different ad libraries kept side
     * by side, while the two LinearLayout ad slots are plain containers.
     */
    public final TemplateView admobNativeAds;

    public final MaxAdView applovinNativeAds;

    public final AdView bannerAdmob;

    public final MaxAdView bannerApplovin;

    public final LinearLayout bannerFacebook;

    /**
     * Typed as plain View, like pasteButton, so the layout may use any widget here. Code that
     * needs more than View methods must cast.
     */
    public final View downloadButton;

    public final View pasteButton;

    public final ConstraintLayout storiesLayout;

    public final EditText searchEditText;

    public final LinearLayout facebookNativeAds;

    public final ImageView instagramIcon;

    public final ImageView backButton;

    public final ImageView infoButton;

    public final TextView clearButton;

    public final ImageView closeSearchButton;

    public final ImageView searchButton;

    public final EditText linkEditText;

    public final ProgressBar mediaProgress;

    public final ProgressBar storiesProgress;

    public final ProgressBar downloadProgress;

    public final RelativeLayout loggedOutLayout;

    public final RelativeLayout toolbarLayout;

    public final RelativeLayout searchLayout;

    public final RecyclerView mediaRecyclerView;

    public final RecyclerView storiesRecyclerView;

    public final RippleSwitch loginSwitch;

    /**
     * A bare View; only View methods apply to it without a cast.
     */
    public final View view;

    /**
     * Arguments bind by position, and many neighbours share a type, such as the runs of ImageView
     * and RelativeLayout parameters. A swapped pair still compiles and fills the wrong field, so
     * callers must follow this exact order.
     */
    public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout nativeAds, TemplateView admobNativeAds, MaxAdView applovinNativeAds,
            AdView bannerAdmob, MaxAdView bannerApplovin, LinearLayout bannerFacebook, View downloadButton,
            View pasteButton, ConstraintLayout storiesLayout, EditText searchEditText,
            LinearLayout facebookNativeAds, ImageView instagramIcon, ImageView backButton, ImageView infoButton,
            TextView clearButton, ImageView closeSearchButton, ImageView imgPaste, ImageView searchButton,
            EditText linkEditText, RelativeLayout layoutAdsTiktok,
            ConstraintLayout layoutHeader, LinearLayout layoutSwitch,
            ProgressBar mediaProgress, ProgressBar storiesProgress, ProgressBar downloadProgress,
            RelativeLayout relative, RelativeLayout loggedOutLayout,
            RelativeLayout toolbarLayout, RelativeLayout searchLayout,
            RelativeLayout rpasteclear,
            RecyclerView mediaRecyclerView, RecyclerView storiesRecyclerView,
            RippleSwitch loginSwitch, TextView textAppName, TextView textNoStoriesFound,
            RelativeLayout txtStor, View view) {
        // Java requires this call first, so the ViewDataBinding base holds the binding component,
        // root and local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.admobNativeAds = admobNativeAds;
        this.applovinNativeAds = applovinNativeAds;
        this.bannerAdmob = bannerAdmob;
        this.bannerApplovin = bannerApplovin;
        this.bannerFacebook = bannerFacebook;
        this.downloadButton = downloadButton;
        this.pasteButton = pasteButton;
        this.storiesLayout = storiesLayout;
        this.searchEditText = searchEditText;
        this.facebookNativeAds = facebookNativeAds;
        this.instagramIcon = instagramIcon;
        this.backButton = backButton;
        this.infoButton = infoButton;
        this.clearButton = clearButton;
        this.closeSearchButton = closeSearchButton;
        this.searchButton = searchButton;
        this.linkEditText = linkEditText;
        this.mediaProgress = mediaProgress;
        this.storiesProgress = storiesProgress;
        this.downloadProgress = downloadProgress;
        this.loggedOutLayout = loggedOutLayout;
        this.toolbarLayout = toolbarLayout;
        this.searchLayout = searchLayout;
        this.mediaRecyclerView = mediaRecyclerView;
        this.storiesRecyclerView = storiesRecyclerView;
        this.loginSwitch = loginSwitch;
        this.view = view;
    }
}

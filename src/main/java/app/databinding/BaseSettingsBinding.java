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

/**
 * Fields carry the names the Instagram screen reads; parameters keep their slot names and types:
 * linkEditText is the EditText of the nativeAds slot and loginSwitch the RippleSwitch of the
 * rvDownloadOptionsC slot. Subclass casts for those slots must use these types, or a
 * ClassCastException is thrown.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final TemplateView admobNativeAds;

    public final MaxAdView applovinNativeAds;

    public final AdView bannerAdmob;

    public final MaxAdView bannerApplovin;

    public final LinearLayout bannerFacebook;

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

    public final View view;

    /**
     * Parameters are positional and mostly in name order, but moreOptionsIcon comes before
     * moreMenuIcon. Runs of same-typed parameters compile in any order, so only position keeps
     * them apart: the three ImageViews there, divider and divider2, pbLoadingA to C, and the five
     * rlFetchingDownloadOptions layouts.
     */
    public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout abAd, TemplateView abAd1, MaxAdView applovinNativeAds,
            AdView bannerAdmob, MaxAdView bannerApplovin, LinearLayout bannerFacebook, View divider,
            View divider2, ConstraintLayout downloadButton, EditText etSearch,
            LinearLayout header, ImageView imageBack, ImageView imageInfo, ImageView imgAppIcon,
            TextView infoButton, ImageView moreButton, ImageView moreOptionsIcon, ImageView moreMenuIcon,
            EditText nativeAds, RelativeLayout nativeAdvotInsta,
            ConstraintLayout nativeAdvotInsta2, LinearLayout nestedScrollPanels,
            ProgressBar pbLoadingA, ProgressBar pbLoadingB, ProgressBar pbLoadingC,
            RelativeLayout rlFetchingDownloadOptionsA, RelativeLayout rlFetchingDownloadOptionsB,
            RelativeLayout rlFetchingDownloadOptionsC, RelativeLayout rlFetchingDownloadOptionsD,
            RelativeLayout rlFetchingDownloadOptionsF,
            RecyclerView rvDownloadOptionsA, RecyclerView rvDownloadOptionsB,
            RippleSwitch rvDownloadOptionsC, TextView textAppName, TextView textThumbnailTitle,
            RelativeLayout tvName, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobNativeAds = abAd1;
        this.applovinNativeAds = applovinNativeAds;
        this.bannerAdmob = bannerAdmob;
        this.bannerApplovin = bannerApplovin;
        this.bannerFacebook = bannerFacebook;
        this.downloadButton = divider;
        this.pasteButton = divider2;
        this.storiesLayout = downloadButton;
        this.searchEditText = etSearch;
        this.facebookNativeAds = header;
        this.instagramIcon = imageBack;
        this.backButton = imageInfo;
        this.infoButton = imgAppIcon;
        this.clearButton = infoButton;
        this.closeSearchButton = moreButton;
        this.searchButton = moreMenuIcon;
        this.linkEditText = nativeAds;
        this.mediaProgress = pbLoadingA;
        this.storiesProgress = pbLoadingB;
        this.downloadProgress = pbLoadingC;
        this.loggedOutLayout = rlFetchingDownloadOptionsB;
        this.toolbarLayout = rlFetchingDownloadOptionsC;
        this.searchLayout = rlFetchingDownloadOptionsD;
        this.mediaRecyclerView = rvDownloadOptionsA;
        this.storiesRecyclerView = rvDownloadOptionsB;
        this.loginSwitch = rvDownloadOptionsC;
        this.view = view;
    }
}

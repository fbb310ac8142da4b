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
 * Field types follow the parameters, not the names: nativeAds is an EditText and
 * rvDownloadOptionsC is a RippleSwitch. Subclass casts for those slots must use these types, or a
 * ClassCastException is thrown.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final TemplateView abAd1;

    public final MaxAdView applovinNativeAds;

    public final AdView bannerAdmob;

    public final MaxAdView bannerApplovin;

    public final LinearLayout bannerFacebook;

    public final View divider;

    public final View divider2;

    public final ConstraintLayout downloadButton;

    public final EditText etSearch;

    public final LinearLayout header;

    public final ImageView imageBack;

    public final ImageView imageInfo;

    public final ImageView imgAppIcon;

    public final TextView infoButton;

    public final ImageView moreButton;

    public final ImageView moreMenuIcon;

    public final EditText nativeAds;

    public final ProgressBar pbLoadingA;

    public final ProgressBar pbLoadingB;

    public final ProgressBar pbLoadingC;

    public final RelativeLayout rlFetchingDownloadOptionsB;

    public final RelativeLayout rlFetchingDownloadOptionsC;

    public final RelativeLayout rlFetchingDownloadOptionsD;

    public final RecyclerView rvDownloadOptionsA;

    public final RecyclerView rvDownloadOptionsB;

    public final RippleSwitch rvDownloadOptionsC;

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
        this.abAd1 = abAd1;
        this.applovinNativeAds = applovinNativeAds;
        this.bannerAdmob = bannerAdmob;
        this.bannerApplovin = bannerApplovin;
        this.bannerFacebook = bannerFacebook;
        this.divider = divider;
        this.divider2 = divider2;
        this.downloadButton = downloadButton;
        this.etSearch = etSearch;
        this.header = header;
        this.imageBack = imageBack;
        this.imageInfo = imageInfo;
        this.imgAppIcon = imgAppIcon;
        this.infoButton = infoButton;
        this.moreButton = moreButton;
        this.moreMenuIcon = moreMenuIcon;
        this.nativeAds = nativeAds;
        this.pbLoadingA = pbLoadingA;
        this.pbLoadingB = pbLoadingB;
        this.pbLoadingC = pbLoadingC;
        this.rlFetchingDownloadOptionsB = rlFetchingDownloadOptionsB;
        this.rlFetchingDownloadOptionsC = rlFetchingDownloadOptionsC;
        this.rlFetchingDownloadOptionsD = rlFetchingDownloadOptionsD;
        this.rvDownloadOptionsA = rvDownloadOptionsA;
        this.rvDownloadOptionsB = rvDownloadOptionsB;
        this.rvDownloadOptionsC = rvDownloadOptionsC;
        this.view = view;
    }
}

/*
 * Holds the views of the stories search screen as final fields set once in the constructor. The
 * constructor takes the binding component, root view and local field count for ViewDataBinding,
 * followed by 34 views in a fixed order. StoriesSearchBinding supplies those views from its slot
 * array, and this class does no lookup of its own.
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
import com.zcw.togglebutton.ToggleButton;

public abstract class StoriesSearchBindingBase extends ViewDataBinding{
    /**
     * Filled from the R.id.admobNativeAds TemplateView, slot 17.
     */
    public final TemplateView storyAdTemplate;
    /**
     * Filled from the R.id.applovinNativeAds view, slot 16.
     */
    public final MaxAdView applovinNativeAdView;
    /**
     * Filled from the R.id.bannerAdmob view, slot 19.
     */
    public final AdView admobAdView;
    /**
     * Filled from R.id.bannerApplovin, slot 20, the same type as applovinNativeAdView, so a swap
     * would still compile.
     */
    public final MaxAdView applovinBannerView;
    public final LinearLayout facebookBannerContainer;
    public final RelativeLayout downloadButtonContainer;
    /**
     * Filled from R.id.buttonPasteLink, cast to TextView.
     */
    public final TextView pasteButtonLabel;
    public final ConstraintLayout conditionalLayout;
    /**
     * The story search box from R.id.edtStorySearch, slot 27. This is separate from linkInput,
     * which comes from R.id.inputLink.
     */
    public final EditText storySearchInput;
    public final LinearLayout facebookNativeAdsContainer;
    public final ImageView appLogoImage;
    public final ImageView backImage;
    public final ImageView infoImage;
    /**
     * Filled from R.id.imgClose, cast to TextView.
     */
    public final TextView closeLabel;
    public final ImageView closeSearchImage;
    public final ImageView storySearchImage;
    public final EditText linkInput;
    public final ProgressBar loadingStoriesDataProgress;
    public final ProgressBar loadingStoriesProgress;
    /**
     * Filled from R.id.relativeAds, slot 13.
     */
    public final RelativeLayout adsContainer;
    public final RelativeLayout searchContainer;
    public final RelativeLayout closeContainer;
    /**
     * Filled from R.id.storiesItemsRecyclerView, slot 32.
     */
    public final RecyclerView itemsRecyclerView;
    public final RecyclerView storiesRecyclerView;
    /**
     * A ToggleButton here, from R.id.switchFromPrivateAccount, slot 5.
     */
    public final ToggleButton switchFromPrivateAccount;
    /**
     * Filled from R.id.viewline, slot 31, held as a plain View.
     */
    public final View dividerView;

    /**
     * Views must arrive in exactly this order. Several neighbouring parameters share a type, such
     * as the three ProgressBars and the two RecyclerViews, so a swap compiles but stores the wrong
     * view.
     */
    public StoriesSearchBindingBase(final Object data, final View view, final int n, final RelativeLayout nativeAds, final TemplateView storyAdTemplate, final MaxAdView applovinNativeAdView, final AdView admobAdView, final MaxAdView applovinBannerView, final LinearLayout facebookBannerContainer, final RelativeLayout downloadButtonContainer, final TextView pasteButtonLabel, final ConstraintLayout conditionalLayout, final EditText storySearchInput, final LinearLayout facebookNativeAdsContainer, final ImageView appLogoImage, final ImageView backImage, final ImageView infoImage, final TextView closeLabel, final ImageView closeSearchImage, final ImageView imgPaste, final ImageView storySearchImage, final EditText linkInput, final RelativeLayout layoutAdsTiktok, final ProgressBar loadingStoriesDataProgress, final ProgressBar loadingStoriesProgress, final ProgressBar progressBar, final RelativeLayout relative, final RelativeLayout adsContainer, final RelativeLayout searchContainer, final RelativeLayout closeContainer, final RelativeLayout rpasteclear, final RecyclerView itemsRecyclerView, final RecyclerView storiesRecyclerView, final ToggleButton switchFromPrivateAccount, final TextView textNoStoriesFound, final RelativeLayout txtStor, final View dividerView) {
        // StoriesSearchBinding passes 0 for n, so ViewDataBinding sets up no observed local
        // fields.
        super(data, view, n);
        this.storyAdTemplate = storyAdTemplate;
        this.applovinNativeAdView = applovinNativeAdView;
        this.admobAdView = admobAdView;
        this.applovinBannerView = applovinBannerView;
        this.facebookBannerContainer = facebookBannerContainer;
        this.downloadButtonContainer = downloadButtonContainer;
        this.pasteButtonLabel = pasteButtonLabel;
        this.conditionalLayout = conditionalLayout;
        this.storySearchInput = storySearchInput;
        this.facebookNativeAdsContainer = facebookNativeAdsContainer;
        this.appLogoImage = appLogoImage;
        this.backImage = backImage;
        this.infoImage = infoImage;
        this.closeLabel = closeLabel;
        this.closeSearchImage = closeSearchImage;
        this.storySearchImage = storySearchImage;
        this.linkInput = linkInput;
        this.loadingStoriesDataProgress = loadingStoriesDataProgress;
        this.loadingStoriesProgress = loadingStoriesProgress;
        this.adsContainer = adsContainer;
        this.searchContainer = searchContainer;
        this.closeContainer = closeContainer;
        this.itemsRecyclerView = itemsRecyclerView;
        this.storiesRecyclerView = storiesRecyclerView;
        this.switchFromPrivateAccount = switchFromPrivateAccount;
        this.dividerView = dividerView;
    }
}

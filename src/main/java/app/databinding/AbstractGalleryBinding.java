/*
 * Serves as the base binding for a gallery screen whose layout has a back image, two
 * RecyclerViews, a no-data panel, and AdMob, AppLovin and Facebook banner slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

public abstract class AbstractGalleryBinding extends ViewDataBinding {
  // The views are passed in but none of them is kept.
  public AbstractGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView bannerAdmobGallery, MaxAdView bannerApplovinGallery, LinearLayout bannerFacebookGallery,
      ImageView imgBack, TextView imgNoData, RelativeLayout layoutAdsGallery,
      RecyclerView recyclerviewFilelist, RecyclerView recyclerviewTabLayout,
      RelativeLayout relativeNodata) {
    // Only the binding component, root and observed-field count reach ViewDataBinding, so no
    // listed view can be reached through a field of this type.
    super(_bindingComponent, _root, _localFieldCount);
  }
}

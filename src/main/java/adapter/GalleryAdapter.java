/*
 * Fills a RecyclerView from one list in which each non-null entry is a saved video and each null
 * entry is a slot for an ad. getItemViewType maps each entry to type 1 or 0, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder does one of two things: it loads a thumbnail
 * with open and share actions, or it fills the ad slot from the ad network that the stored
 * preference names. The hosting context must be a GallaryPlayerActivity, because thumbnail taps
 * cast it to call openPlayer. The same context also builds the preference reader, starts the share
 * chooser and renders ads.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvarix.videoder.R;
import com.galvarix.videoder.framework.presentation.ui.activity.GallaryPlayerActivity;
import com.galvarix.videoder.framework.utils.AllAdsShowing;

import app.download.AdsHelper;
import app.download.AppPreferences;

import com.bumptech.glide.Glide;

import viewmodels.SavedVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every ad-slot bind. Its stored network name and flags decide which of the three ad
     * containers is shown.
     */
    public AppPreferences adManager;
    public Context context;
    /**
     * Shared with the caller, so entries added or removed outside need a notify call. Positions
     * index straight into it.
     */
    public List<SavedVideo> items;

    public GalleryAdapter(Context context, ArrayList<SavedVideo> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.adManager = new AppPreferences(context);
    }

    /**
     * Shares a FileProvider URI for the saved file under the given authority. The MIME type is
     * always video/mp4, whatever the file holds.
     */
    private void share(int i, View view) {
        // FileProvider throws IllegalArgumentException when the path is not under a directory the
        // provider declares for this authority, so the item's path must point inside one.
        Uri uri = FileProvider.getUriForFile(this.context, "com.example.videoder.provider", new File(this.items.get(i).getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        this.context.startActivity(Intent.createChooser(intent, "share"));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Null entries in the list are ad slots.
    @Override
    public int getItemViewType(int i) {
        return this.items.get(i) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast to SavedItemViewHolder holds because onCreateViewHolder builds that holder for
        // type 1.
        if (holder.getItemViewType() == 1) {
            SavedItemViewHolder savedItemViewHolder = (SavedItemViewHolder) holder;
            // Glide loads the local file path itself as the thumbnail source, so the app must be
            // able to read that path.
            Glide.with(this.context).load(this.items.get(i).getPath()).into(savedItemViewHolder.thumbnail);
            savedItemViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                // The position i is captured at bind time and the item is read again on tap. If
                // the list shifts without a rebind, the tap opens whatever now sits at i.
                public void onClick(View view) {
                    ((GallaryPlayerActivity) GalleryAdapter.this.context).openPlayer(GalleryAdapter.this.items.get(i).getName(), GalleryAdapter.this.items.get(i).getPath());
                }
            });
            savedItemViewHolder.shareButton.setOnClickListener(view -> share(i, view));
        } else if (holder.getItemViewType() == 0) {
            // The branch depends on getAdsName, which must not be null because equals is called on
            // it. NONE defers to the per-network flags, checked Facebook first, then AdMob, then
            // AppLovin. A name that matches none of the four strings leaves the slot's views as
            // they were.
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            if (this.adManager.getAdsName().equals("NONE")) {
                if (this.adManager.isFacebookAds()) {
                    // Showing one container and hiding the other two keeps a recycled slot from
                    // still displaying a different network's view.
                    adViewHolder.bannerLayout.setVisibility(View.VISIBLE);
                    adViewHolder.templateView.setVisibility(View.GONE);
                    adViewHolder.mrecAdView.setVisibility(View.GONE);
                    // A new native ad is requested on every bind of the slot. Nothing is added
                    // until onAdLoaded fires, and onError does nothing, so a failed load adds no
                    // view.
                    com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(this.context, AdsHelper.fbNativeAdId);
                    NativeAdListener listener = new NativeAdListener() {
                        public void onAdClicked(Ad ad) {
                        }

                        public void onAdLoaded(Ad ad) {
                            // The rendered view matches the parent's width and gets a fixed height
                            // of 800. LayoutParams sizes are in pixels, so it takes up less of the
                            // screen on denser displays.
                            adViewHolder.bannerLayout.addView(NativeAdView.render(GalleryAdapter.this.context, nativeAd), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
                        }

                        public void onError(Ad ad, AdError adError) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onMediaDownloaded(Ad ad) {
                        }
                    };
                    // MediaCacheFlag.ALL asks the SDK to precache all of the ad's media as part of
                    // the load.
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
                } else if (this.adManager.isAdmobAds()) {
                    adViewHolder.bannerLayout.setVisibility(View.GONE);
                    adViewHolder.templateView.setVisibility(View.VISIBLE);
                    adViewHolder.mrecAdView.setVisibility(View.GONE);
                    // The shared native ad comes from AllAdsShowing. When that returns null, the
                    // template is still made visible but gets no new ad.
                    if (AllAdsShowing.getNativeAd(this.context) != null) {
                        adViewHolder.templateView.setNativeAd(AllAdsShowing.getNativeAd(this.context));
                    }
                } else if (this.adManager.isApplovinAds()) {
                    // The MREC view's visibility is not set here. Only the listener's onAdLoaded
                    // makes it visible, so a new slot stays blank until a banner arrives.
                    adViewHolder.bannerLayout.setVisibility(View.GONE);
                    adViewHolder.templateView.setVisibility(View.GONE);
                    MaxAdViewAdListener listener = new MaxAdViewAdListener() {
                        public void onAdClicked(MaxAd maxAd) {
                        }

                        public void onAdCollapsed(MaxAd maxAd) {
                        }

                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                        }

                        public void onAdDisplayed(MaxAd maxAd) {
                        }

                        public void onAdExpanded(MaxAd maxAd) {
                        }

                        public void onAdHidden(MaxAd maxAd) {
                        }

                        public void onAdLoadFailed(String str, MaxError maxError) {
                        }

                        public void onAdLoaded(MaxAd maxAd) {
                            adViewHolder.mrecAdView.setVisibility(View.VISIBLE);
                        }
                    };
                    adViewHolder.mrecAdView.setListener(listener);
                    // loadAd runs on every bind of this slot, after the listener set just above
                    // has replaced the previous one.
                    adViewHolder.mrecAdView.loadAd();
                }
            } else if (this.adManager.getAdsName().equals("ADMOB")) {
                adViewHolder.bannerLayout.setVisibility(View.GONE);
                adViewHolder.templateView.setVisibility(View.VISIBLE);
                adViewHolder.mrecAdView.setVisibility(View.GONE);
                if (AllAdsShowing.getNativeAd(this.context) != null) {
                    adViewHolder.templateView.setNativeAd(AllAdsShowing.getNativeAd(this.context));
                }
            } else if (this.adManager.getAdsName().equals("FACEBOOK")) {
                adViewHolder.bannerLayout.setVisibility(View.VISIBLE);
                adViewHolder.templateView.setVisibility(View.GONE);
                adViewHolder.mrecAdView.setVisibility(View.GONE);
                com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(this.context, AdsHelper.fbNativeAdId);
                NativeAdListener listener = new NativeAdListener() {
                    public void onAdClicked(Ad ad) {
                    }

                    public void onAdLoaded(Ad ad) {
                        adViewHolder.bannerLayout.addView(NativeAdView.render(GalleryAdapter.this.context, nativeAd), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }

                    public void onMediaDownloaded(Ad ad) {
                    }
                };
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
            } else if (this.adManager.getAdsName().equals("APPLOVIN")) {
                adViewHolder.bannerLayout.setVisibility(View.GONE);
                adViewHolder.templateView.setVisibility(View.GONE);
                MaxAdViewAdListener listener = new MaxAdViewAdListener() {
                    public void onAdClicked(MaxAd maxAd) {
                    }

                    public void onAdCollapsed(MaxAd maxAd) {
                    }

                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    }

                    public void onAdDisplayed(MaxAd maxAd) {
                    }

                    public void onAdExpanded(MaxAd maxAd) {
                    }

                    public void onAdHidden(MaxAd maxAd) {
                    }

                    public void onAdLoadFailed(String str, MaxError maxError) {
                    }

                    public void onAdLoaded(MaxAd maxAd) {
                        adViewHolder.mrecAdView.setVisibility(View.VISIBLE);
                    }
                };
                adViewHolder.mrecAdView.setListener(listener);
                adViewHolder.mrecAdView.loadAd();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The type comes from getItemViewType, which only yields 1 or 0, so those two checks cover
        // every row this adapter reports.
        if (i == 1) {
            return new SavedItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.saved_items_layout, viewGroup, false));
        }
        if (i == 0) {
            return new AdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.admob_adapter, viewGroup, false));
        }
        return null;
    }

    /**
     * Holds the three ad containers from one layout, whose visibility onBindViewHolder toggles for
     * each network.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout bannerLayout;
        public MaxAdView mrecAdView;
        public TemplateView templateView;

        public AdViewHolder(View view) {
            super(view);
            this.templateView = (TemplateView) view.findViewById(R.id.my_template);
            this.bannerLayout = (LinearLayout) view.findViewById(R.id.banner_facebook);
            this.mrecAdView = (MaxAdView) view.findViewById(R.id.mrec_ad_view_native);
        }
    }

    /**
     * Holds the thumbnail and the share button of a saved-video row.
     */
    public static class SavedItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView shareButton;
        public RoundedImageView thumbnail;

        public SavedItemViewHolder(View view) {
            super(view);
            this.thumbnail = (RoundedImageView) view.findViewById(R.id.imageView);
            this.shareButton = (ImageView) view.findViewById(R.id.imgShare);
        }
    }
}

/*
 * Extracts a video link from a page's og:video:url tag and hands it to CustomVideoService, and
 * switches a screen's ad slots between AdMob, AppLovin MAX and Facebook views. fetchAndDownload
 * stores the calling activity in currentActivity, shows the shared loader dialog and starts
 * FacebookVideoTask. The task scans the page off the main thread. Its onPostExecute then dismisses
 * the loader and either shows a failure toast or calls startDownloadService. Each ad method makes
 * one container visible and hides the others before loading into it. All state lives in static
 * fields, so the latest caller's activity and dialogs are the ones used.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvarix.videoder.R;
import com.galvarix.videoder.framework.services.CustomVideoService;
import app.di.RemoteHosts;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdsHelper {
    /**
     * Takes one page address as its only argument and yields either a cleaned video link or the
     * text "No URL", which onPostExecute treats as failure.
     */
    public static class FacebookVideoTask extends AsyncTask<String, String, String> {

        // Reads the page and extracts the first og:video:url value
        public String doInBackground(String... strArr) {
            // Declared before the try so the finally block can reach it.
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(strArr[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.connect();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                // The result if the stream ends before any line holds the tag.
                String str = "No URL";
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        return str;
                    }
                    // Only the first line holding the tag is used, since the method returns from
                    // inside this branch.
                    if (readLine.contains("og:video:url")) {
                        String substring = readLine.substring(readLine.indexOf("og:video:url"));
                        if (substring.contains("og:title")) {
                            String substring2 = substring.substring(substring.indexOf("og:title"));
                            substring2.substring(AdsHelper.indexOfOccurrence(substring2, "\"", 1) + 1, AdsHelper.indexOfOccurrence(substring2, "\"", 2));
                        }
                        // The link lies between the second and third quote after the tag. For
                        // og:video:url" content="V" the quotes sit at 12, 22 and 24, so skipped 1
                        // and 2 give 22 and 24, and the cut is substring(23, 24), which is V.
                        String substring3 = substring.substring(AdsHelper.indexOfOccurrence(substring, "\"", 1) + 1, AdsHelper.indexOfOccurrence(substring, "\"", 2));
                        // Removing "amp;" turns HTML-escaped "&amp;" separators back into "&".
                        if (substring3.contains("amp;")) {
                            substring3 = substring3.replace("amp;", "");
                        }
                        if (!substring3.contains("https")) {
                            substring3 = substring3.replace("http", "https");
                        }
                        str = substring3;
                        return str;
                    }
                }
            } catch (IOException | IndexOutOfBoundsException e) {
                // A tag line with fewer quotes than the cuts above need also finds no link.
                return "No URL";
            } finally {
                // Closes the page's stream and its connection, whichever way the read ends.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }

        /**
         * Runs on the main thread after the scan, and dismisses the loader first so it also closes
         * on failure.
         */
        public void onPostExecute(String str) {
            AdsHelper.dismissLoader();
            // Uses contains rather than equals, so any result holding this text counts as failure.
            if (str.contains("No URL")) {
                Toast.makeText(AdsHelper.currentActivity, "Wrong Video URL or Check Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Saves into a Facebook subfolder under Downloads, naming the file facebook_ plus
                // the current time in milliseconds and .mp4, so repeated downloads get distinct
                // names.
                AdsHelper.startDownloadService(str, "/Videoder Video Downloader/Facebook/", AdsHelper.currentActivity, "facebook_" + System.currentTimeMillis() + ".mp4");
            } catch (Exception e) {
                Toast.makeText(AdsHelper.currentActivity, "Video Can't be downloaded! Try Again", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs in place of onPostExecute when the task is cancelled, and only shows the failure
         * toast.
         */
        public void onCancelled() {
            super.onCancelled();
            Toast.makeText(AdsHelper.currentActivity, "Video Can't be downloaded! Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean adsEnabled = true;
    /**
     * Holds the sheet from the latest showDownloadTutorial call, and each call replaces it.
     */
    public static BottomSheetDialog bottomSheetDialog;
    /**
     * Set by fetchAndDownload and read by FacebookVideoTask's callbacks for their toasts and for
     * starting the service.
     */
    public static Activity currentActivity;
    public static String fbBannerAdId;
    public static String fbInterstitialAdId;
    /**
     * The one shared progress dialog, created by showLoader and hidden by dismissLoader.
     */
    public static Dialog loaderDialog;
    public static String fbNativeAdId;

    static {
        // showFacebookNative reads fbNativeAdId as its placement, and the banner and interstitial
        // IDs are not read in this class.
        fbBannerAdId = "YOUR_FB_BANNER_PLACEMENT_ID";
        fbNativeAdId = "YOUR_FB_NATIVE_PLACEMENT_ID";
        fbInterstitialAdId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    }

    /**
     * The activity must be stored before the task starts, because the task's callbacks read it.
     * The argument passes through urlOf before it is fetched.
     */
    public static void fetchAndDownload(String str, Activity activity) {
        currentActivity = activity;
        showLoader(currentActivity);
        new FacebookVideoTask().execute(new String[]{urlOf(str)});
    }

    /**
     * Behaves like indexOfNthOccurrence, so skipped 1 gives the second match.
     */
    public static int indexOfOccurrence(String text, String target, int skipped) {
        return indexOfNthOccurrence(text, target, skipped);
    }

    /**
     * Shows only the AdMob banner, hides the layout and MAX views, then requests an ad with a
     * default request.
     */
    public static void showAdmobBanner(AdView adView, LinearLayout linearLayout, MaxAdView maxAdView) {
        adView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        maxAdView.setVisibility(View.GONE);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows only the template view and loads one native ad, using the admob_native_id string
     * resource as the unit. The listener puts the loaded ad into the template.
     */
    public static void showAdmobNative(final Context context, final TemplateView templateView, MaxAdView maxAdView, LinearLayout linearLayout) {
        linearLayout.setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        maxAdView.setVisibility(View.GONE);
        new AdLoader.Builder(context, context.getString(R.string.admob_native_id)).forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd loadedAd) {
                templateView.setNativeAd(loadedAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows only the MAX view and loads it. Every listener callback is empty, so nothing reacts to
     * load results.
     */
    public static void showMaxBannerAd(final AdView adView, LinearLayout linearLayout, MaxAdView maxAdView) {
        adView.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        maxAdView.setVisibility(View.VISIBLE);
        maxAdView.setListener(new MaxAdViewAdListener() {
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
            }
        });
        maxAdView.loadAd();
    }

    /**
     * Does the same switch as showMaxBannerAd, but hides the native template instead of an AdMob
     * banner. The context argument is not read.
     */
    public static void showMaxBannerAdWithContext(Context context, final MaxAdView maxAdView, LinearLayout linearLayout, TemplateView templateView) {
        linearLayout.setVisibility(View.GONE);
        templateView.setVisibility(View.GONE);
        maxAdView.setVisibility(View.VISIBLE);
        maxAdView.setListener(new MaxAdViewAdListener() {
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
            }
        });
        maxAdView.loadAd();
    }

    /**
     * Runs only on API 21 and later. Clearing the translucent flag and adding the
     * draws-bar-backgrounds flag lets the status and navigation bar colours take effect.
     */
    public static void setStatusBarTheme(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.green));
            window.setNavigationBarColor(activity.getResources().getColor(R.color.app_bg_color));
        }
    }

    /**
     * Does nothing when no loader was created or it is already hidden.
     */
    public static void dismissLoader() {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

    /**
     * Shows only the LinearLayout and loads nothing into it.
     */
    public static void showLayoutOnly(AdView adView, LinearLayout linearLayout, MaxAdView maxAdView) {
        adView.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        maxAdView.setVisibility(View.GONE);
    }

    /**
     * Shows only the LinearLayout and loads a Facebook native ad for fbNativeAdId, caching all of
     * its media.
     */
    public static void showFacebookNative(final Context context, final LinearLayout linearLayout, final TemplateView templateView, MaxAdView maxAdView) {
        linearLayout.setVisibility(View.VISIBLE);
        templateView.setVisibility(View.GONE);
        maxAdView.setVisibility(View.GONE);
        final NativeAd nativeAd = new NativeAd(context, fbNativeAdId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // Each load appends a rendered view that fills the width and is 800 pixels high.
                // Earlier children of the layout are kept.
                linearLayout.addView(NativeAdView.render(context, nativeAd), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }
        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
    }

    /**
     * Addresses fetched here and in OgVideoFetcher both go through RemoteHosts.INSTANCE.resolve
     * first.
     */
    public static String urlOf(String str) {
        return RemoteHosts.INSTANCE.resolve(str);
    }

    /**
     * The checks ignore case, so "NULL" and "0" both count as empty, while "00" and " " do not.
     */
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0 || str.equalsIgnoreCase("null") || str.equalsIgnoreCase("0");
    }

    /**
     * Builds a new bottom sheet on each call, loads four drawables into its images with Glide, and
     * shows it.
     */
    public static void showDownloadTutorial(Activity activity) {
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.download_tutorial_sheet);
        ImageView imageView = (ImageView) bottomSheetDialog.findViewById(R.id.imgAutomatic);
        ImageView imageView2 = (ImageView) bottomSheetDialog.findViewById(R.id.imgManual);
        ImageView imageView3 = (ImageView) bottomSheetDialog.findViewById(R.id.imgdownload2);
        ImageView imageView4 = (ImageView) bottomSheetDialog.findViewById(R.id.imgManual3);
        Glide.with(activity).load(R.drawable.automatic_download_tutorial_image).into(imageView);
        Glide.with(activity).load(R.drawable.manual_download_image_1).into(imageView2);
        Glide.with(activity).load(R.drawable.manual_download_image_2).into(imageView3);
        Glide.with(activity).load(R.drawable.manual_download_image_3).into(imageView4);
        bottomSheetDialog.show();
    }

    // Returns the index of the occurrence after the first skipped matches, or -1
    public static int indexOfNthOccurrence(String text, String target, int skipped) {
        // A start of -1 searches the whole string, because indexOf treats a negative start as 0.
        int indexOf = text.indexOf(target, -1);
        while (true) {
            int remaining = skipped - 1;
            // In a"b"c" the quotes sit at 1, 3 and 5. A skipped of 0, 1 or 2 returns 1, 3 or 5,
            // and a skipped of 3 returns -1.
            if (skipped <= 0 || indexOf == -1) {
                return indexOf;
            }
            indexOf = text.indexOf(target, indexOf + 1);
            skipped = remaining;
        }
    }

    /**
     * A new dialog is built only when none is showing, so repeated calls keep the first one up.
     * The user cannot dismiss it.
     */
    public static void showLoader(Activity activity) {
        if (loaderDialog == null || !loaderDialog.isShowing()) {
            loaderDialog = new Dialog(activity);
            loaderDialog.setCancelable(false);
            loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loaderDialog.setContentView(R.layout.custom_loader);
            // The transparent window background leaves only the custom_loader layout visible.
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loaderDialog.show();
        }
    }

    public static void startDownloadService(String downloadUrl, String folderPath, Context context, String fileName) {
        // folderPath is under the public Downloads directory, and the folder is created if
        // it is missing.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath().toString() + "/" + folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(context, CustomVideoService.class);
        intent.setAction(CustomVideoService.ACTION_START);
        // The service gets the URL, the folder and the file name as separate extras.
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("file_path", file.getAbsolutePath().toString());
        intent.putExtra("file_name", fileName);
        context.startService(intent);
    }
}

/*
 * Collects the helpers the download screens share: fixed folder paths under the public Downloads
 * directory, an ad pacing routine, window styling, URL extraction, permission checks and the start
 * of a download service. The folder Files are built once, when the object is first touched, and
 * createDirectories makes most of them on disk. startDownloadService instead builds its folder
 * from a relative path and hands the URL, folder and file name to CustomVideoService in an Intent.
 * showOpenAd reads and writes pacing state through AppPreferences, so what it shows depends on
 * earlier calls.
 */
package app.download

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.applovin.mediation.ads.MaxAdView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdView
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.services.CustomVideoService
import com.galvarix.videoder.framework.utils.AllAdsShowing
import java.io.File

object DownloadHelper {
    /** The form the screens call it by. */
    val instance get() = this

    /**
     * Root folder for all downloads; the per-platform folders below sit inside it, and
     * java.io.File drops a trailing slash, so paths with and without one name the same folder.
     */
    val downloadDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader")
    val instagramDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Instagram/")
    val twitterDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Twitter/")
    val tiktokDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/TikTok")
    val mojDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Moj/")
    val mxTakaTakDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/MxTakaTak/")
    val chingariDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Chingari/")
    val mitronDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Mitron/")
    val joshDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Josh/")
    val likeeDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Likee/")
    /**
     * "Roposo", the folder both galleries list.
     */
    val roposoDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/Roposo/")
    val shareChatDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/ShareChat/")

    val whatsappDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Videoder Video Downloader/WhatsApp")

    /**
     * Shows at most one full-screen ad per call, and only when the stored click value has reached
     * the stored threshold; otherwise it does nothing.
     */
    fun showOpenAd(context: Activity) {
        val prefrenceHandler = AppPreferences(context)
        val clickedCount = prefrenceHandler.getButtonClick()
        val adsShownCount = prefrenceHandler.getLocalAds()
        val adsCount = prefrenceHandler.getAdsCountOnline()
        val showOpenAds = prefrenceHandler.isInterstitialEnabled()

        // Moves the threshold forward by the online ad count, e.g. clicks 5, threshold 5, count 3
        // shows an ad and sets the threshold to 8, so values 6 and 7 show nothing.
        if (clickedCount >= adsShownCount) {
            prefrenceHandler.setLocalAds(clickedCount + adsCount)
            // With no network named, the per-network flags are checked in order (Facebook, AdMob,
            // AppLovin), and the first true one decides.
            if (prefrenceHandler.getAdsName() == "NONE") {
                if (prefrenceHandler.getallfacebook()) {
                    AllAdsShowing.showFacebookInterstitial()
                } else if (prefrenceHandler.getalladmob()) {
                    // The enabled flag flips on each AdMob turn, so app-open and interstitial ads
                    // alternate: true shows app-open and stores false, false shows an interstitial
                    // and stores true.
                    if (showOpenAds) {
                        AllAdsShowing.showAppOpenAd(context)
                        prefrenceHandler.setInterstitialEnabled(false)
                    } else {
                        AllAdsShowing.showAdmobInterstitial(context)
                        prefrenceHandler.setInterstitialEnabled(true)
                    }
                } else if (prefrenceHandler.getallapplovin()) {
                    AllAdsShowing.showApplovinInterstitial()
                }
            } else {
                // A named network overrides the per-network flags; a name matching none of the
                // three shows nothing, though the threshold has already moved.
                if (prefrenceHandler.getAdsName() == "ADMOB") {
                    if (showOpenAds) {
                        AllAdsShowing.showAppOpenAd(context)
                        prefrenceHandler.setInterstitialEnabled(false)
                    } else {
                        AllAdsShowing.showAdmobInterstitial(context)
                        prefrenceHandler.setInterstitialEnabled(true)
                    }
                } else if (prefrenceHandler.getAdsName() == "FACEBOOK") {
                    AllAdsShowing.showFacebookInterstitial()
                } else if (prefrenceHandler.getAdsName() == "APPLOVIN") {
                    AllAdsShowing.showApplovinInterstitial()
                }

            }
        }
    }

    /**
     * Colors the status and navigation bars on API 21 and newer and does nothing on older
     * versions.
     */
    fun applyTransparentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = activity.window

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A translucent status bar would override statusBarColor, so the flag is cleared, and
            // the draws-backgrounds flag is needed for the colors to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.statusBarColor = activity.resources.getColor(R.color.green)
            window.navigationBarColor = activity.resources.getColor(R.color.app_bg_color)
        }
    }

    /**
     * Makes each per-platform folder that does not exist yet; mkdirs also creates the missing
     * parent folders, and its result is ignored, so a failure is silent.
     */
    fun createDirectories() {
        if (!instagramDir.exists()) {
            instagramDir.mkdirs()
        }
        if (!chingariDir.exists()) {
            chingariDir.mkdirs()
        }
        if (!likeeDir.exists()) {
            likeeDir.mkdirs()
        }
        if (!mitronDir.exists()) {
            mitronDir.mkdirs()
        }
        if (!twitterDir.exists()) {
            twitterDir.mkdirs()
        }
        if (!tiktokDir.exists()) {
            tiktokDir.mkdirs()
        }
        if (!mojDir.exists()) {
            mojDir.mkdirs()
        }
        if (!mxTakaTakDir.exists()) {
            mxTakaTakDir.mkdirs()
        }
        if (!joshDir.exists()) {
            joshDir.mkdirs()
        }
        if (!roposoDir.exists()) {
            roposoDir.mkdirs()
        }
        if (!shareChatDir.exists()) {
            shareChatDir.mkdirs()
        }
    }

    /**
     * Returns the first web address found anywhere in the text, so pasted share text with words
     * around a link gives only the link part.
     */
    fun extractUrl(str: String): String {
        val urlPattern = Patterns.WEB_URL
        val matcher = urlPattern.matcher(str)

        // With no match the result is an empty string, not null, so callers test for emptiness.
        return if (matcher.find()) {
            matcher.group()
        } else {
            ""
        }
    }

    /**
     * Whatever the arguments, this shows the Facebook banner and native container and hides the
     * AdMob and AppLovin views.
     */
    fun showAdViews(
        bannerAdmob: AdView,
        bannerFacebook: LinearLayout,
        bannerApplovin: MaxAdView,
         admobNativeAds: TemplateView,
        facebookNativeAds: LinearLayout,
        applovinNativeAds: MaxAdView
    ) {
            bannerAdmob.visibility = View.GONE
            bannerFacebook.visibility = View.VISIBLE
            bannerApplovin.visibility = View.GONE
            admobNativeAds.visibility = View.GONE
            facebookNativeAds.visibility = View.VISIBLE
            applovinNativeAds.visibility = View.GONE
    }

    /**
     * checkCallingOrSelfPermission checks the calling process or, with no IPC in progress, this
     * app itself.
     */
    fun hasReadStoragePermission(context: Context): Boolean {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun hasWriteStoragePermission(context: Context): Boolean {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Treats null, "", "null" in any case and "0" as empty, so "NULL" gives true while "00" or " "
     * give false.
     */
    fun isNullOrEmptyValue(value: String?): Boolean {
        return value.isNullOrEmpty() || value.equals("null", true) || value.equals("0", true)
    }

    /**
     * Loads a native ad with the ID from AdsHelper; the listener adds the rendered view to the
     * given layout once the ad loads, and nothing is added on error.
     */
    fun loadFacebookNativeAd(context: Context, facebookNativeAds: LinearLayout) {
        val nativeAd = NativeAd(context, AdsHelper.fbNativeAdId)
        val nativeAdLoadListener = NativeAdLoadListener(context, nativeAd, facebookNativeAds)
        // Asks the SDK to cache all of the ad's media along with the load.
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig().withAdListener(nativeAdLoadListener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build()
        )

    }

    /**
     * destinationPath is relative to the public Downloads directory, e.g. "X/Y" becomes
     * Downloads/X/Y, and the folder is made first if missing.
     */
    fun startDownloadService(downloadPath: String, destinationPath: String, context: Context,fileName:String) {
        val downloadDirectory =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + destinationPath)
        if (!downloadDirectory.exists()) {
            downloadDirectory.mkdirs()
        }
        // The service gets the URL, absolute folder path and file name under the extra keys
        // "downloadUrl", "file_path" and "file_name", with ACTION_START as the action.
        val serviceIntent = Intent(context, CustomVideoService::class.java)
        serviceIntent.action = CustomVideoService.ACTION_START
        serviceIntent.putExtra("downloadUrl", downloadPath)
        serviceIntent.putExtra("file_path", downloadDirectory.absolutePath.toString())
        serviceIntent.putExtra("file_name", fileName)
        context.startService(serviceIntent)

    }
}

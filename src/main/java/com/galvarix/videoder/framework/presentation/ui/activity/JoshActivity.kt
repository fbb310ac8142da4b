/*
 * Drives a screen where the user pastes a link and asks for a video download, with ad slots around
 * it. onCreate sets up the layout, images and an open ad, then calls loadAds. loadAds picks one ad
 * network from AppPreferences, wires the input field and buttons, and starts collecting the view
 * model's download state. Tapping the download trigger checks the network and, below Android Q,
 * write-storage permission before startDownload passes the extracted URL to JoshViewModel. Each
 * ViewState emitted back goes through DownloadEventCollector, which switches between showLoading
 * and hideLoading.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipDescription
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper
import app.databinding.DownloadScreenBase
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.state.ViewState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.JoshViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

/**
 * Marked for Hilt so that viewModels() can supply the Hilt-provided JoshViewModel.
 */
@AndroidEntryPoint
class JoshActivity : Hilt_JoshActivity() {

    /**
     * Created on first access and kept across configuration changes, so the download-state flow
     * collected in loadAds comes from the same instance after rotation.
     */
    private val viewModel: JoshViewModel by viewModels()
    /**
     * Assigned in onCreate by DataBindingUtil, and every other method reads views through it, so
     * none of them may run before onCreate.
     */
    private lateinit var binding: DownloadScreenBase
    private lateinit var prefrenceHandler: AppPreferences
    /**
     * Set inside loadAds rather than directly in onCreate, and read by onResume and the paste
     * button, so loadAds must already have run or the lateinit access throws.
     */
    private lateinit var clipboard: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before Glide loads into its image views and before loadAds
        // attaches listeners to them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_josh)


        val downloadHelper = DownloadHelper.instance
        downloadHelper.applyTransparentStatusBar(this)



        prefrenceHandler = AppPreferences(this)

        // Load images
        Glide.with(this)
            .load(R.drawable.josh_app_icon)
            .into(binding.imageAppLogo)

        Glide.with(this)
            .load(R.drawable.ic_info)
            .into(binding.imageInfo)

        Glide.with(this)
            .load(R.drawable.ic_back)
            .into(binding.imageBack)


        downloadHelper.showOpenAd(this)

        // Besides ads, loadAds assigns clipboard and attaches every click and text listener, so
        // this call has to stay in onCreate.
        loadAds()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate, so clipboard is already set. The text is copied only if it contains
        // the exact substring "josh", because contains is case-sensitive here: a link holding only
        // "Josh" is ignored.
        val clipboardText = ClipboardUtils.getClipboardText(clipboard, applicationContext)
        if (clipboardText != null && clipboardText.contains("josh")) {
            // setText fires the TextWatcher attached in loadAds, which hides the paste button and
            // shows textStatus.
            binding.inputLink.setText(clipboardText)
        }
    }


    /**
     * Leaves only the AdMob banner and the AdMob native container visible, hides the other four
     * slots, then requests the banner with a default AdRequest.
     */
    private fun loadAdmobAds() {
        binding.facebookNativeAds.setVisibility(View.GONE)
        binding.admobNativeAds.setVisibility(View.VISIBLE)
        binding.applovinNativeAds.setVisibility(View.GONE)
        binding.bannerAdmob.setVisibility(View.VISIBLE)
        binding.bannerFacebook.setVisibility(View.GONE)
        binding.bannerApplovin.setVisibility(View.GONE)
        val adRequest = AdRequest.Builder().build()
        binding.bannerAdmob.loadAd(adRequest)
    }

    private fun loadAdmobNativeAd() {
        // Requests one native ad for the id in R.string.admob_native_id, and the callback hands
        // the result to the admobNativeAds view.
        AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd { nativeAd -> binding.admobNativeAds.setNativeAd(nativeAd) }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Counterpart of loadAdmobAds for AppLovin: only the two AppLovin views stay visible, a
     * listener is attached, and then the bottom banner loads.
     */
    private fun loadApplovinAds() {
        binding.facebookNativeAds.setVisibility(View.GONE)
        binding.admobNativeAds.setVisibility(View.GONE)
        binding.applovinNativeAds.setVisibility(View.VISIBLE)
        binding.bannerAdmob.setVisibility(View.GONE)
        binding.bannerFacebook.setVisibility(View.GONE)
        binding.bannerApplovin.setVisibility(View.VISIBLE)
        binding.bannerApplovin.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        })
        binding.bannerApplovin.loadAd()
    }


    private fun loadApplovinBanner() {
        // Loads the top AppLovin view, applovinNativeAds, not the bottom banner. loadApplovinAds
        // makes this view visible, so it runs first in both callers.
        binding.applovinNativeAds.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        })
        binding.applovinNativeAds.loadAd()
    }


    /**
     * Ads load only with a network connection. With adsName "NONE", the per-network flags are
     * checked in order Facebook, AdMob, AppLovin, and the first true one wins.
     */
    private fun loadAds() {
        // With no network, every ad branch is skipped, but the clipboard and listener setup below
        // still runs.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {
            // Any adsName other than the four values handled here starts no ad load at all.
            if (prefrenceHandler.adsName == "NONE") {
                if (prefrenceHandler.getallfacebook()) {
                    AllAdsShowing.loadFacebookBanner(
                        this,
                        R.id.bannerFacebook
                    )

                    val downloadHelper = DownloadHelper.instance
                    val admobBanner = binding.bannerAdmob
                    val facebookBannerLayout = binding.bannerFacebook
                    val applovinBannerBottom = binding.bannerApplovin
                    val templateAd = binding.admobNativeAds
                    val facebookNativeLayout = binding.facebookNativeAds
                    val applovinBannerTop = binding.applovinNativeAds
                    // All six ad views are passed in, and DownloadHelper decides which of them to
                    // show.
                    downloadHelper.showAdViews(
                        admobBanner,
                        facebookBannerLayout,
                        applovinBannerBottom,
                        templateAd,
                        facebookNativeLayout,
                        applovinBannerTop
                    )
                    // In the NONE path the Facebook native ad always loads, while the FACEBOOK
                    // path below loads it only when getNativeAds() is true.
                    downloadHelper.loadFacebookNativeAd(this, facebookNativeLayout)
                } else if (prefrenceHandler.getalladmob()) {
                    loadAdmobAds()
                    loadAdmobNativeAd()
                } else if (prefrenceHandler.getallapplovin()) {
                    loadApplovinAds()
                    loadApplovinBanner()
                }
            } else if (prefrenceHandler.adsName == "ADMOB") {
                loadAdmobAds()
                loadAdmobNativeAd()
            } else if (prefrenceHandler.adsName == "FACEBOOK") {
                AllAdsShowing.loadFacebookBanner(
                    this,
                    R.id.bannerFacebook
                )

                val downloadHelper = DownloadHelper.instance
                val admobBanner = binding.bannerAdmob
                val facebookBannerLayout = binding.bannerFacebook
                val applovinBannerBottom = binding.bannerApplovin
                val templateAd = binding.admobNativeAds
                val facebookNativeLayout = binding.facebookNativeAds
                val applovinBannerTop = binding.applovinNativeAds
                downloadHelper.showAdViews(
                    admobBanner,
                    facebookBannerLayout,
                    applovinBannerBottom,
                    templateAd,
                    facebookNativeLayout,
                    applovinBannerTop
                )
                // Only the native ad is gated by this flag; the Facebook banner above loads either
                // way.
                if (prefrenceHandler.getNativeAds()) {
                    downloadHelper.loadFacebookNativeAd(this, facebookNativeLayout)
                }
            } else if (prefrenceHandler.adsName == "APPLOVIN") {
                loadApplovinAds()
                loadApplovinBanner()
            }
        }
        // Assigned after the ad block and whatever its outcome, so it is set even when offline.
        clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        binding.inputLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field shows the paste button, and any text swaps it for textStatus,
                // which acts as a clear control. Typing one character hides the paste button, and
                // deleting it brings the button back.
                val isEmpty: Boolean = s.toString().length == 0
                if (isEmpty) {
                    binding.textStatus.setVisibility(View.GONE)
                    binding.buttonPasteLink.setVisibility(View.VISIBLE)
                } else {
                    binding.textStatus.setVisibility(View.VISIBLE)
                    binding.buttonPasteLink.setVisibility(View.GONE)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.textStatus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.textStatus.setVisibility(View.GONE)
                binding.buttonPasteLink.setVisibility(View.VISIBLE)
                // Clearing the text also fires the TextWatcher with empty text, which applies the
                // same visibilities again.
                binding.inputLink.setText("")
            }

        })

        binding.imageInfo.setOnClickListener {
            DownloadTutorialSheet.instance.showTutorial(this)
        }

        binding.imageBack.setOnClickListener {
            // Goes through the override below, so an open tutorial sheet is dismissed instead of
            // leaving the screen.
            onBackPressed()
        }

        binding.imageAppLogo.setOnClickListener {
            ActivityIntents.startPackageOrFallback(
                this,
                "com.eterno.shortvideos",
                "com.eterno.shortvideos.lite"
            )
        }

        binding.buttonPasteLink.setOnClickListener {
            if (clipboard.hasPrimaryClip()) {
                // Only plain-text clips are pasted, and only their first item. The resulting
                // setText then drives the TextWatcher.
                if (clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)!!) {
                    val item = clipboard.primaryClip?.getItemAt(0)
                    val pasteData = item?.text
                    binding.inputLink.setText(pasteData.toString())
                }
            }
        }

        binding.relativeAds.setOnClickListener {
            val isNetworkAvailable = AppInitializer.instance.isNetworkAvailable()
            if (isNetworkAvailable) {
                // From Android Q (API 29) the write-storage permission is not checked. Below it,
                // the download starts only if the permission is already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startDownload()
                } else {
                    val downloadHelper = DownloadHelper.instance
                    val appContext = applicationContext
                    val hasWriteStoragePermission = downloadHelper.hasWriteStoragePermission(appContext)
                    if (hasWriteStoragePermission) {
                        startDownload()
                    } else {
                        val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        // shouldShowRequestPermissionRationale returns false both before the first
                        // request and after a permanent denial. In that case the snackbar points
                        // to settings; otherwise the storage-permission snackbar is shown.
                        if (!shouldShowRequestPermissionRationale) {
                            SnackbarUtils.showSettingsSnackbar(binding.root, this)
                        } else {
                            SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
                        }
                    }
                }
            } else {
                val appContext = applicationContext
                ToastHelper.showToast(appContext, "No Internet connection available")
            }
        }

        // Collects only while the activity is at least started, and forwards each emission to
        // DownloadEventCollector to update the UI.
        lifecycleScope.launchWhenStarted {
            viewModel.getDownloadState()
                .collect(DownloadEventCollector(this@JoshActivity))
        }

    }

    private fun startDownload() {
        val editable = binding.inputLink.getText()
        // The raw field text is reduced to a URL by DownloadHelper, and that result goes to the
        // view model as it comes back.
        val link = DownloadHelper.instance.extractUrl(editable.toString())
        viewModel.downloadVideo(link)
    }

    private fun showLoading() {
        // While the progress bar shows, the download trigger and the paste button are hidden, so
        // neither can be tapped.
        binding.relativeAds.setVisibility(View.GONE)
        binding.buttonPasteLink.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.VISIBLE)
    }

    /**
     * Shows the download trigger, and the paste button for an empty field, and hides the progress bar. This is the resting
     * state after any non-loading ViewState.
     */
    private fun hideLoading() {
        binding.relativeAds.setVisibility(View.VISIBLE)
        binding.buttonPasteLink.setVisibility(if (binding.inputLink.text.isEmpty()) View.VISIBLE else View.GONE)
        binding.progressBar.setVisibility(View.GONE)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back first closes an open tutorial sheet and keeps the activity. The default back
        // handling runs only when the sheet is not showing.
        val downloadTutorialSheet = DownloadTutorialSheet.instance
        val isShowing = downloadTutorialSheet.isShowing()
        if (!isShowing) {
            super.onBackPressed()
        } else {
            downloadTutorialSheet.dismiss()
        }
    }

    /**
     * Nested inside the activity, so it can call the private showLoading and hideLoading on the
     * instance it holds.
     */
    private class DownloadEventCollector(
        private val activity: JoshActivity
    ) : FlowCollector<ViewState> {

        override suspend fun emit(value: ViewState) {
            // Loading shows progress. Success, Error and any other state all restore the resting
            // layout, and Error also shows its message in a toast.
            when (value) {
                is ViewState.Success -> {
                    activity.hideLoading()
                }
                is ViewState.Loading -> {
                    activity.showLoading()
                }
                is ViewState.Error -> {
                    activity.hideLoading()
                    val appContext = activity.applicationContext
                    ToastHelper.showToast(appContext, value.message)
                }
                else -> {
                    activity.hideLoading()
                }
            }
        }
    }

}

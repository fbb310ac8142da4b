/*
 * Runs a screen where the user enters a Likee link, either typed, pasted with a button, or filled
 * in from the clipboard on resume, and taps the download area to pass the text to
 * LikeeViewModel.loadLink. onCreate inflates the layout, reads stored preferences to pick which ad
 * networks to show, wires the click handlers and collects the view model's viewState. That
 * collector swaps between a progress bar and the content layout. A download tap checks the network
 * first, and below Android Q it also checks write-storage permission and shows a snackbar instead
 * of downloading when the permission is missing.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.LikeeViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HomeScreenBase
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.state.ViewState
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper

/**
 * Hilt injects dependencies through the generated Hilt_LikeeActivity superclass, which is why the
 * class extends it rather than an activity class directly.
 */
@AndroidEntryPoint
class LikeeActivity : Hilt_LikeeActivity() {

    /**
     * Assigned in onCreate by setContentView; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeScreenBase
    /**
     * Assigned in onCreate after setupAds; onResume reads it, and onResume always runs after
     * onCreate, so it is set by then.
     */
    private lateinit var clipboard: ClipboardManager
    /**
     * Must be created before setupAds runs, because every branch there reads it.
     */
    private lateinit var prefrenceHandler: AppPreferences
    /**
     * The viewModels() delegate creates the view model lazily, scopes it to this activity, and
     * keeps it across configuration changes.
     */
    private val viewModel: LikeeViewModel by viewModels()

    private fun bindNativeAd(nativeAd: NativeAd) {
        binding.admobNativeAds.setNativeAd(nativeAd)
    }

    /**
     * The native ad arrives asynchronously, and forNativeAd binds it into admobNativeAds whenever
     * loading completes.
     */
    private fun loadAdmobNativeAd() {
        AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd { bindNativeAd(it) }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads the AppLovin view in the applovinNativeAds slot, with a listener whose callbacks all
     * do nothing.
     */
    private fun loadApplovinBannerAd() {
        binding.applovinNativeAds.setListener(SilentAdListener())
        binding.applovinNativeAds.loadAd()
    }

    /**
     * The field text is passed as is, even when empty; the view model answers through viewState,
     * which the collector in onCreate turns into layout changes.
     */
    private fun startDownload() {
        getLikeeViewModel().loadLink(binding.inputLink.text.toString())
    }

    /**
     * Hiding relativeAds also removes its click target, so the download handler cannot be
     * triggered again while a load is running.
     */
    private fun showLoadingLayout() {
        binding.relativeAds.visibility = View.GONE
        binding.buttonPasteLink.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Only the AppLovin native and banner slots become visible; the AdMob and Facebook slots are
     * hidden before the banner loads.
     */
    private fun loadApplovinNativeAds() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.GONE
        binding.applovinNativeAds.visibility = View.VISIBLE
        binding.bannerAdmob.visibility = View.GONE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.VISIBLE

        binding.bannerApplovin.setListener(ErrorLoggingAdListener())
        binding.bannerApplovin.loadAd()

    }

    /**
     * Mirrors the AppLovin setup: only the AdMob slots are shown, then the banner gets a fresh
     * default ad request.
     */
    private fun loadAdmobAds() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.VISIBLE
        binding.applovinNativeAds.visibility = View.GONE
        binding.bannerAdmob.visibility = View.VISIBLE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.GONE
        var adRequest = AdRequest.Builder().build()
        binding.bannerAdmob.loadAd(adRequest)
    }

    private fun getLikeeViewModel(): LikeeViewModel {
        return viewModel
    }

    /**
     * The paste button comes back only for an empty field, so after a successful load with the
     * link still in the field it stays hidden.
     */
    private fun showContentLayout() {
        binding.relativeAds.visibility = View.VISIBLE
        binding.buttonPasteLink.visibility = if (binding.inputLink.text.isEmpty()) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The stored ad-network name picks one network; a name other than the four compared strings
     * loads nothing.
     */
    private fun setupAds() {
        // Without a network connection, no ad view is loaded or made visible.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {
            // With "NONE", the per-network flags are checked in order Facebook, AdMob, AppLovin,
            // so when several are true only the first one applies.
            if (prefrenceHandler.getAdsName() == "NONE") {
                if (prefrenceHandler.getallfacebook()) {
                    AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                    DownloadHelper.instance.showAdViews(
                        binding.bannerAdmob,
                        binding.bannerFacebook,
                        binding.bannerApplovin,
                        binding.admobNativeAds,
                        binding.facebookNativeAds,
                        binding.applovinNativeAds
                    )
                    DownloadHelper.instance.loadFacebookNativeAd(this, binding.facebookNativeAds)
                } else if (prefrenceHandler.getalladmob()) {
                    loadAdmobAds()
                    loadAdmobNativeAd()
                } else if (prefrenceHandler.getallapplovin()) {
                    loadApplovinNativeAds()
                    loadApplovinBannerAd()
                }
            } else if (prefrenceHandler.getAdsName() == "ADMOB") {
                loadAdmobAds()
                loadAdmobNativeAd()
            } else if (prefrenceHandler.getAdsName() == "FACEBOOK") {
                AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                DownloadHelper.instance.showAdViews(
                    binding.bannerAdmob,
                    binding.bannerFacebook,
                    binding.bannerApplovin,
                    binding.admobNativeAds,
                    binding.facebookNativeAds,
                    binding.applovinNativeAds
                )
                // Unlike the "NONE" path, the Facebook native ad here is loaded only when the
                // native-ads preference is set.
                if (prefrenceHandler.getNativeAds()) {
                    DownloadHelper.instance.loadFacebookNativeAd(this, binding.facebookNativeAds)
                }
            } else if (prefrenceHandler.getAdsName() == "APPLOVIN") {
                loadApplovinNativeAds()
                loadApplovinBannerAd()
            }
        }
    }

    /**
     * With the tutorial sheet open, the first back press only closes it, and a second press leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (DownloadTutorialSheet.instance.isShowing()) {
            DownloadTutorialSheet.instance.dismiss()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before anything reads binding, including setupAds and the Glide calls
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_likee)
        DownloadHelper.instance.applyTransparentStatusBar(this)
        prefrenceHandler = AppPreferences(this)
        Glide.with(this).load(R.drawable.likee_logo).into(binding.imageAppLogo)
        Glide.with(this).load(R.drawable.ic_info).into(binding.imageInfo)
        Glide.with(this).load(R.drawable.ic_back).into(binding.imageBack)

        DownloadHelper.instance.showOpenAd(this)
        setupAds()
        // Fetched after setupAds; nothing between reads it, and onResume depends on it being set.
        clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager


        // textStatus works as a clear control, since clicking it empties the field, so exactly one
        // of it and the paste button is visible depending on whether the field has text.
        binding.inputLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.textStatus.visibility = View.GONE
                    binding.buttonPasteLink.visibility = View.VISIBLE
                } else {
                    binding.textStatus.visibility = View.VISIBLE
                    binding.buttonPasteLink.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.textStatus.setOnClickListener { clearInput(it) }
        binding.imageBack.setOnClickListener { onBackClicked(it) }
        binding.imageAppLogo.setOnClickListener { onEmptyClick(it) }
        binding.buttonPasteLink.setOnClickListener { pasteFromClipboard(it) }
        binding.imageInfo.setOnClickListener { showInfo(it) }
        binding.relativeAds.setOnClickListener { onDownloadClicked(it) }

        // Switches between the loading and content layouts as the view state changes
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this collection while the activity is stopped and resumes
            // it when the activity starts again.
            viewModel.viewState.collect { state ->
                when (state) {

                    is ViewState.Loading -> {
                        showLoadingLayout()
                    }

                    is ViewState.Success -> {
                        showContentLayout()
                    }

                    is ViewState.Error -> {
                        // An error restores the content layout so the user can retry, then shows
                        // the state's message.
                        showContentLayout()
                        ToastHelper.showToast(applicationContext, state.message)
                    }

                    else -> {
                        // Any other state, such as an initial idle one, also shows the content
                        // layout.
                        showContentLayout()
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen replaces whatever the user typed
        // whenever the clipboard holds matching text.
        val clipboardText =
            ClipboardUtils.getClipboardText(clipboard, applicationContext)
        if (clipboardText != null) {
            // contains is case-sensitive, so "LIKEE" in the clipboard would not match; setting the
            // text also triggers the watcher, which hides the paste button.
            if (clipboardText.contains("likee")) {
                binding.inputLink.setText(clipboardText.toString())
            }
        }
    }

    /**
     * Sets the visibilities directly, which the watcher would also do when the text becomes empty.
     */
    private fun clearInput(view: View) {
        binding.textStatus.visibility = View.GONE
        binding.buttonPasteLink.visibility = View.VISIBLE
        binding.inputLink.setText("")
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onEmptyClick(view: View) {
        // Intentionally does nothing
    }

    /**
     * Pastes only the first clip item, and only when the clip description reports plain text.
     */
    private fun pasteFromClipboard(view: View) {
        if (!clipboard.hasPrimaryClip()) return
        if (clipboard.primaryClipDescription
                ?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)!!
        ) {
            binding.inputLink
                .setText(clipboard.primaryClip?.getItemAt(0)?.text.toString())
        }
    }

    private fun showInfo(view: View) {
        DownloadTutorialSheet.instance.showTutorial(this)
    }

    /**
     * Network is checked first, so without a connection no permission check or snackbar happens.
     */
    private fun onDownloadClicked(view: View) {
        if (AppInitializer.instance.isNetworkAvailable()) {
            // From Q onward the download starts without checking write-storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startDownload()
            } else {
                if (DownloadHelper.instance.hasWriteStoragePermission(applicationContext)) {
                    startDownload()
                } else {
                    // Check user didn't checked the "Never ask again" button.
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (!showRationale) {
                        // navigate to settings
                        SnackbarUtils.showSettingsSnackbar(binding.root, this)
                    } else {
                        SnackbarUtils.showStoragePermissionSnackbar(
                            binding.root,
                            this
                        )
                    }
                }
            }
        } else {
            ToastHelper.showToast(applicationContext, "No Internet connection available")
        }
    }


    /**
     * Attached to bannerApplovin; every callback is empty, so load results and clicks have no
     * effect on this screen.
     */
    private class ErrorLoggingAdListener : MaxAdViewAdListener {

        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdLoaded(ad: MaxAd) {}

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }

        override fun onAdHidden(ad: MaxAd) {

        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayed(ad: MaxAd) {}
    }

    /**
     * Attached to applovinNativeAds; like the banner listener, it ignores every event.
     */
    private class SilentAdListener : MaxAdViewAdListener {

        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdLoaded(ad: MaxAd) {}

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

        }

        override fun onAdHidden(ad: MaxAd) {

        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayed(ad: MaxAd) {}
    }


}

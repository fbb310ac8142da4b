/*
 * Runs a screen where the user pastes or auto-fills a Taka Tak share link and submits it for
 * download, beside an ad area whose network is chosen from stored preferences. onCreate inflates
 * the layout and creates the preference store, then calls loadAds. Besides ads, loadAds also gets
 * the clipboard service, wires every click listener and the text watcher, and starts collecting
 * the view model's state. onResume reads that clipboard field, so loadAds must have run first. The
 * download button checks connectivity and, below Android 10, write-storage permission before
 * passing the input text to the view model, whose Idle, Loading and Error states switch the
 * button, paste label and progress bar.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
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
import com.galvarix.videoder.framework.presentation.ui.viewmodel.MxTakaTakViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AdsHomeAltBindingBase
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.state.ViewState
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper
import kotlin.Lazy
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class MxTakaTakActivity : Hilt_MxTakaTakActivity() {

    private lateinit var binding: AdsHomeAltBindingBase
    /**
     * Resolved lazily through viewModels(), so the instance is created on first access in
     * getViewModelInstance and is kept across configuration changes.
     */
    private val viewModelLazy: Lazy<MxTakaTakViewModel> = viewModels()
    /**
     * Assigned inside loadAds rather than directly in onCreate, so reading it before loadAds has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var clipboard: ClipboardManager
    private lateinit var prefrenceHandler: AppPreferences

    private fun getViewModelInstance(): MxTakaTakViewModel = viewModelLazy.value

    // --- Click Handlers ---
    private fun onClearClicked(view: View) {
        // Empties the field; the text watcher reaches the same label visibilities from that
        // change, so both paths agree.
        binding.closeLabel.visibility = View.GONE
        binding.pasteLinkLabel.visibility = View.VISIBLE
        binding.linkInput.setText("")
    }

    private fun onBackClicked(view: View) {
        // Goes through onBackPressed so the on-screen back icon also closes an open tutorial sheet
        // before leaving the screen.
        onBackPressed()
    }

    private fun onOpenAppClicked(view: View) {
        ActivityIntents.startPackageOrFallback(this, "com.next.innovation.takatak")
    }

    private fun onPasteClicked(view: View) {
        // The helper's result replaces any current text as is, and the text watcher then swaps the
        // paste label for the clear label.
        val clipboardText = ClipboardUtils.getClipboardText(clipboard, applicationContext)
        binding.linkInput.setText(clipboardText)
    }

    private fun onInfoClicked(view: View) {
        DownloadTutorialSheet.showTutorial(this)
    }

    private fun onDownloadClicked(view: View) {
        // Checks run in order: connectivity first, then write-storage permission only below
        // Android 10; on Android 10 and above the download starts without any permission check.
        if (AppInitializer.instance.isNetworkAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startDownload()
            } else {
                if (DownloadHelper.hasWriteStoragePermission(applicationContext)) {
                    startDownload()
                } else {
                    // Android returns false both when the permission was never requested and when
                    // the user chose not to be asked again, so both cases get the settings
                    // snackbar, while an earlier plain denial gets the permission snackbar.
                    val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (!shouldShow) {
                        SnackbarUtils.showSettingsSnackbar(binding.root, this)
                    } else {
                        SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
                    }
                }
            }
        } else {
            ToastHelper.show(applicationContext, "No Internet connection available")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mx_taka_tak)
        DownloadHelper.applyTransparentStatusBar(this)
        // Must exist before loadAds below, which reads the ad network choice and flags from it.
        prefrenceHandler = AppPreferences(this)

        Glide.with(this).load(R.drawable.mx_takatak).into(binding.appLogoImage)
        Glide.with(this).load(R.drawable.ic_info).into(binding.infoImage)
        Glide.with(this).load(R.drawable.ic_back).into(binding.backImage)

        DownloadHelper.showOpenAd(this)
        loadAds()
    }

    override fun onResume() {
        super.onResume()
        // Prefill the link field when the clipboard holds a Taka Tak link
        val clipboardText = ClipboardUtils.getClipboardText(clipboard, applicationContext)
        // The match is case-sensitive and a null clipboard result fails it: a clip reading
        // "TakaTak clip" is ignored, while any clip containing "takatak" overwrites the field on
        // every resume.
        if (clipboardText?.contains("takatak") == true) {
            binding.linkInput.setText(clipboardText)
        }
    }

    // --- UI Helpers ---
    private fun showContentState() {
        binding.downloadButtonContainer.visibility = View.VISIBLE
        // The paste label comes back only for an empty field, the same rule the text watcher
        // applies.
        binding.pasteLinkLabel.visibility = if (binding.linkInput.text.isEmpty()) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE
    }

    private fun showLoadingState() {
        binding.downloadButtonContainer.visibility = View.GONE
        binding.pasteLinkLabel.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun loadAds() {
        // Only the ad setup is skipped when offline; the clipboard, listeners and state collection
        // below run in every case.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {
            when {
                // The stored network name selects one branch, and an unmatched name shows no ads.
                // Under NONE the flags are tried in the order Facebook, AdMob, AppLovin, and the
                // first true one wins; if none is set, nothing loads.
                prefrenceHandler.getAdsName() == "NONE" -> {
                    if (prefrenceHandler.getallfacebook()) {
                        AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                        DownloadHelper.showAdViews(
                            binding.bannerAdmob,
                            binding.bannerFacebook,
                            binding.bannerApplovin,
                            binding.admobNativeAds,
                            binding.facebookNativeAds,
                            binding.applovinNativeAds
                        )
                        DownloadHelper.loadFacebookNativeAd(this, binding.facebookNativeAds)
                    } else if (prefrenceHandler.getalladmob()) {
                        showAdmobNativeAd()
                        loadAdmobNativeAd()
                    } else if (prefrenceHandler.getallapplovin()) {
                        showApplovinAds()
                        loadApplovinBannerAd()
                    }
                }
                prefrenceHandler.getAdsName() == "ADMOB" -> {
                    showAdmobNativeAd()
                    loadAdmobNativeAd()
                }
                prefrenceHandler.getAdsName() == "FACEBOOK" -> {
                    AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                    DownloadHelper.showAdViews(
                        binding.bannerAdmob,
                        binding.bannerFacebook,
                        binding.bannerApplovin,
                        binding.admobNativeAds,
                        binding.facebookNativeAds,
                        binding.applovinNativeAds
                    )
                    // Unlike the NONE path, the Facebook native ad loads here only when the
                    // native-ads preference is on.
                    if (prefrenceHandler.getNativeAds()) {
                        DownloadHelper.loadFacebookNativeAd(this, binding.facebookNativeAds)
                    }
                }
                prefrenceHandler.getAdsName() == "APPLOVIN" -> {
                    showApplovinAds()
                    loadApplovinBannerAd()
                }
            }
        }

        clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Fires on every change, including the setText calls from paste, clear and onResume, so
        // the labels follow the field in each case.
        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.closeLabel.visibility = View.GONE
                    binding.pasteLinkLabel.visibility = View.VISIBLE
                } else {
                    binding.closeLabel.visibility = View.VISIBLE
                    binding.pasteLinkLabel.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.closeLabel.setOnClickListener(::onClearClicked)
        binding.backImage.setOnClickListener(::onBackClicked)
        binding.appLogoImage.setOnClickListener(::onOpenAppClicked)
        binding.pasteLinkLabel.setOnClickListener(::onPasteClicked)
        binding.infoImage.setOnClickListener(::onInfoClicked)
        binding.downloadButtonContainer.setOnClickListener(::onDownloadClicked)

        // The block is suspended while the activity is below the started state and continues once
        // it is started again.
        lifecycleScope.launchWhenStarted {
            getViewModelInstance().state.collect { viewState ->
                when (viewState) {
                    is ViewState.Idle -> showContentState()
                    is ViewState.Error -> {
                        showContentState()
                        ToastHelper.show(applicationContext, viewState.message)
                    }
                    is ViewState.Loading -> showLoadingState()
                    else -> showContentState()
                }
            }
        }
    }

    private fun loadAdmobNativeAd() {
        // The loader calls forNativeAd for each native ad it delivers, and bindNativeAd puts it
        // into the AdMob native view that showAdmobNativeAd made visible.
        val adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd { nativeAd -> bindNativeAd(nativeAd) }
            .build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    private fun bindNativeAd(nativeAd: NativeAd) {
        binding.admobNativeAds.setNativeAd(nativeAd)
    }

    private fun loadApplovinBannerAd() {
        // All callbacks are empty, so load results never change the layout.
        binding.applovinNativeAds.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        binding.applovinNativeAds.loadAd()
    }

    /**
     * Shows only the AdMob banner and native views, hides the other four, and starts the banner
     * request; loadAdmobNativeAd fills the native view separately.
     */
    private fun showAdmobNativeAd() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.VISIBLE
        binding.applovinNativeAds.visibility = View.GONE
        binding.bannerAdmob.visibility = View.VISIBLE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.GONE

        val adRequest = AdRequest.Builder().build()
        binding.bannerAdmob.loadAd(adRequest)
    }

    /**
     * Mirrors showAdmobNativeAd for AppLovin: both AppLovin views visible, the rest hidden, and
     * the banner load starts after its empty listener is attached.
     */
    private fun showApplovinAds() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.GONE
        binding.applovinNativeAds.visibility = View.VISIBLE
        binding.bannerAdmob.visibility = View.GONE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.VISIBLE

        binding.bannerApplovin.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        binding.bannerApplovin.loadAd()
    }

    private fun startDownload() {
        val viewModel = getViewModelInstance()
        // The field text is sent untrimmed and unchecked, so an empty field sends an empty string.
        val url = binding.linkInput.text.toString()
        viewModel.submitUrl(url)
    }

    override fun onBackPressed() {
        // An open tutorial sheet consumes the first back press; only the next one leaves the
        // screen.
        if (DownloadTutorialSheet.isShowing()) {
            DownloadTutorialSheet.dismiss()
            return
        }
        super.onBackPressed()
    }
}

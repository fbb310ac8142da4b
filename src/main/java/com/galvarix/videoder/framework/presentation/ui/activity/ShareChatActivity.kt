/*
 * Takes a ShareChat link that the user pastes or that is filled in from the clipboard, and hands
 * it to ShareChatViewModel.processLink. It also shows banner and native ads from one network,
 * chosen by stored preferences. onCreate binds the layout, loads icons, starts ads and wires the
 * listeners, then collects viewModel.uiEvents, switching between the paste row and the progress
 * bar through showLoading and hideLoading. The paste and close buttons are kept mutually exclusive
 * by the text watcher, the close button and hideLoading. binding, clipboard and prefrenceHandler
 * are lateinit and assigned in onCreate, so onResume depends on onCreate having run first.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.content.ClipboardManager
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
import com.galvarix.videoder.framework.presentation.ui.viewmodel.ShareChatViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractDownloadPasteAltBinding
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.state.ViewState
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper

/**
 * Video downloader for ShareChat
 */
@AndroidEntryPoint
class ShareChatActivity : Hilt_ShareChatActivity() {

    /**
     * Layout binding
     */
    lateinit var binding: AbstractDownloadPasteAltBinding

    /**
     * The clipboard manager
     */
    lateinit var clipboard: ClipboardManager

    /**
     * Instance of Shared Preference
     */
    lateinit var prefrenceHandler: AppPreferences

    // retrieves an instance of the ShareChatViewModel using delegation
    private val viewModel by viewModels<ShareChatViewModel>()

    /**
     * While the tutorial sheet is showing, back only dismisses the sheet and returns; otherwise
     * the default back handling runs.
     */
    override fun onBackPressed() {
        val tutorialSheet = DownloadTutorialSheet
        if (tutorialSheet.isShowing()) {
            tutorialSheet.dismiss()
            return
        }

        // default onBack action
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come first because binding is lateinit, and every later step reads views
        // through it; touching it earlier would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sharechat)

        DownloadHelper.applyTransparentStatusBar(this)

        // This must be set before loadAds, which reads adsName and the per-network flags from it.
        prefrenceHandler = AppPreferences(this)

        Glide.with(this).load(R.drawable.sharechat).into(binding.appLogo)
        Glide.with(this).load(R.drawable.ic_info).into(binding.infoButton)
        Glide.with(this).load(R.drawable.ic_back).into(binding.backButton)

        DownloadHelper.showOpenAd(this)
        loadAds()




        // This is assigned here because onResume reads clipboard on every resume, including the
        // first one right after onCreate.
        clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager


        // Text validation and field updates
        binding.linkInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text at all shows the close button and hides paste. For example, typing one
                // character swaps them, and deleting it swaps them back.
                if (s.toString().isEmpty()) {
                    binding.closeButton.visibility = View.GONE
                    binding.pasteButton.visibility = View.VISIBLE
                } else {
                    binding.closeButton.visibility = View.VISIBLE
                    binding.pasteButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Clickevents for all views in activity
        binding.closeButton.setOnClickListener {
            // setText("") also fires onTextChanged with empty text, which sets these same states,
            // so the explicit visibility changes only repeat them.
            binding.closeButton.visibility = View.GONE
            binding.pasteButton.visibility = View.VISIBLE
            binding.linkInput.setText("")
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.appLogo.setOnClickListener {
            // Launches the ShareChat app by package name, with the lite package passed as the
            // fallback.
            ActivityIntents.startPackageOrFallback(
                this,
                "in.mohalla.sharechat",
                "in.mohalla.sharechatlite"
            )
        }

        binding.pasteButton.setOnClickListener {
            // Pasting non-empty clipboard text triggers the watcher, which then hides the paste
            // button and shows close.
            binding.linkInput.setText(ClipboardUtils.getClipboardText(clipboard,applicationContext))
        }


        binding.infoButton.setOnClickListener {
            DownloadTutorialSheet.showTutorial(this@ShareChatActivity)
        }


        binding.pasteLayout.setOnClickListener {
            // The network is checked first, then storage access. On API 29 (Q) and above, no write
            // permission is checked. Below it, a granted permission downloads. When no rationale
            // should be shown (never asked, or denied with don't ask again), a settings snackbar
            // appears; otherwise a permission snackbar appears.
            if (AppInitializer.instance.isNetworkAvailable()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startDownload()
                } else if (DownloadHelper.hasWriteStoragePermission(applicationContext)) {
                    startDownload()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    SnackbarUtils.showSettingsSnackbar(binding.root, this)
                } else {
                    SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
                }
            } else {
                ToastHelper.showToast(
                    applicationContext,
                    "No Internet connection available"
                )
            }
        }

        // launchWhenStarted suspends collection while the activity is below STARTED, so views are
        // not updated while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.uiEvents.collect { state ->

                when (state) {
                    is ViewState.Loading -> {
                        // Loading hides the paste row. Success, Error and any other state restore
                        // it through hideLoading, and Error also toasts state.message.
                        showLoading()
                    }
                    is ViewState.Success -> {
                        hideLoading()
                    }
                    is ViewState.Error -> {
                        hideLoading()
                        ToastHelper.showToast(applicationContext, state.message)
                    }
                    else -> {
                        hideLoading()
                    }
                }


            }
        }

    }
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a link copied in another app fills the field on return.
        // The match is a case-sensitive substring, so text containing only SHARECHAT in capitals
        // is ignored.
        ClipboardUtils.getClipboardText(clipboard, applicationContext).let {
            if (it != null && it.contains("sharechat")) {
                binding.linkInput.setText(it)
            }
        }
    }
    private fun startDownload() {
        viewModel.apply {
            // The field's text is sent as is; no validation of empty or malformed input happens in
            // this activity.
            processLink(binding.linkInput.text.toString())
        }
    }

    private fun hideLoading() {
        binding.apply {
            pasteLayout.visibility = View.VISIBLE
            // showLoading hid the paste button unconditionally, so it comes back only when the
            // field is empty, matching the watcher's rule.
            pasteButton.visibility = if (linkInput.text.isEmpty()) View.VISIBLE else View.GONE
            progressBar.visibility = View.GONE
        }
    }

    private fun showLoading() {
        binding.apply {
            // With the paste row gone, it cannot be tapped while a request is loading.
            pasteLayout.visibility = View.GONE
            pasteButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    // Load both ads with priority wise
    private fun loadAds() {


        // No ad loads without a network connection. With adsName "NONE", the per-network flags
        // are tried in the order Facebook, AdMob, AppLovin and only the first true one loads;
        // otherwise adsName picks the network, and any other value loads nothing.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {
            if (prefrenceHandler.adsName == "NONE") {
                if (prefrenceHandler.getallfacebook()) {
                    AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                    DownloadHelper.showAdViews(binding.bannerAdmob,binding.bannerFacebook,binding.bannerApplovin,binding.admobNativeAds,binding.facebookNativeAds,binding.applovinNativeAds)
                    DownloadHelper.loadFacebookNativeAd(this, binding.facebookNativeAds)
                } else if (prefrenceHandler.getalladmob()) {
                    showAdmobAd()
                    loadAdmobNative()
                } else if (prefrenceHandler.getallapplovin()) {
                    showApplovinAds()
                    loadApplovinAd()
                }
            } else {
                if (prefrenceHandler.adsName == "ADMOB") {
                    showAdmobAd()
                    loadAdmobNative()
                } else if (prefrenceHandler.adsName == "FACEBOOK") {
                    AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                    DownloadHelper.showAdViews(binding.bannerAdmob,binding.bannerFacebook,binding.bannerApplovin,binding.admobNativeAds,binding.facebookNativeAds,binding.applovinNativeAds)
                    // On this path the Facebook native ad loads only when getNativeAds() is true,
                    // whereas the NONE path always loads it.
                    if (prefrenceHandler.getNativeAds()) {
                        DownloadHelper.loadFacebookNativeAd(this, binding.facebookNativeAds)
                    }
                }else if (prefrenceHandler.adsName == "APPLOVIN") {
                    showApplovinAds()
                    loadApplovinAd()
                }
            }

        }


    }
    private fun showNativeAd(unifiedNativeAd: NativeAd) {
        // The AdLoader in loadAdmobNative calls this for each loaded native ad. Visibility of
        // admobNativeAds is set separately by showAdmobAd.
        binding.admobNativeAds.setNativeAd(unifiedNativeAd)
    }
    private fun showAdmobAd() {
        // Only the AdMob banner and native views stay visible; both views of the other two
        // networks are hidden before the banner request is sent.
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.VISIBLE
        binding.applovinNativeAds.visibility = View.GONE
        binding.bannerAdmob.visibility = View.VISIBLE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.GONE

        binding.bannerAdmob.loadAd(AdRequest.Builder().build())
    }
    private fun showApplovinAds() {
        binding.bannerFacebook.visibility = View.GONE
        binding.admobNativeAds.visibility = View.GONE
        binding.applovinNativeAds.visibility = View.VISIBLE
        binding.bannerAdmob.visibility = View.GONE
        binding.facebookNativeAds.visibility = View.GONE

        binding.bannerApplovin.visibility = View.VISIBLE
        // Every callback is empty, so the banner's visibility stays as set above whatever the load
        // outcome.
        binding.bannerApplovin.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdLoaded(ad: MaxAd) {
            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            override fun onAdHidden(ad: MaxAd) {

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

        })

        binding.bannerApplovin.loadAd()
    }
    private fun loadApplovinAd() {
        // This uses the same listener interface as bannerApplovin, with every callback empty.
        // Visibility was already set by showApplovinAds, which loadAds calls just before this
        // method.
        binding.applovinNativeAds.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {

            }

            override fun onAdLoaded(ad: MaxAd) {

            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            override fun onAdHidden(ad: MaxAd) {

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

            }

            override fun onAdClicked(ad: MaxAd) {
            }

        })
        binding.applovinNativeAds.loadAd()
    }
    private fun loadAdmobNative() {
        // The native unit id comes from resources, and loaded ads go to showNativeAd through the
        // method reference. No failure listener is attached, so a failed load leaves
        // admobNativeAds visible with no ad set.
        val adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd(::showNativeAd)
            .build()

        val adRequest = AdRequest.Builder().build()

        adLoader.loadAd(adRequest)
    }
}

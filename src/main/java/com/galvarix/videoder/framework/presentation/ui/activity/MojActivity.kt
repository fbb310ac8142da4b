/*
 * Hosts a screen where the user enters or pastes a link and hands it to MojViewModel to download,
 * with ad slots around it. onCreate binds the layout, loads the header images, shows an open ad
 * and calls setupAds. setupAds picks at most one ad provider from AppPreferences, then wires the
 * clipboard, the text watcher, the click listeners and the collection of view model state. A
 * download click checks the network and, below Android 10, write-storage permission before passing
 * the text on. The collected ViewState switches between the progress view and the buttons.
 * binding, clipboard and prefrenceHandler are shared across methods and are only usable after
 * onCreate has run.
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
import com.galvarix.videoder.framework.presentation.ui.viewmodel.MojViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AdsHomeBindingBase
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.state.ViewState
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper

@AndroidEntryPoint
class MojActivity : Hilt_MojActivity() {

    /**
     * Set in onCreate by DataBindingUtil; every other method touches it, so none may run before
     * onCreate.
     */
    private lateinit var binding: AdsHomeBindingBase

    /**
     * Obtained lazily through viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel: MojViewModel by viewModels()
    /**
     * Created in onCreate before setupAds, which reads adsName and the provider flags from it.
     */
    private lateinit var prefrenceHandler: AppPreferences


    /**
     * Closes the tutorial sheet first when it is open, so one back press dismisses the sheet and a
     * second leaves the screen; the back image routes here too.
     */
    override fun onBackPressed() {
        val downloadSheet = DownloadTutorialSheet.instance
        if(downloadSheet.isShowing()){
            downloadSheet.dismiss()
        }
        else{
            super.onBackPressed()

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, since the Glide calls and setupAds all use the views held by binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_moj)

        DownloadHelper.instance.applyTransparentStatusBar(this)

        prefrenceHandler= AppPreferences(this)

        Glide.with(this).load(R.drawable.ic_moj_logo).into(binding.logoImage)

        Glide.with(this).load(R.drawable.ic_info).into(binding.infoImage)

        Glide.with(this).load(R.drawable.ic_back).into(binding.backImage)
        DownloadHelper.instance.showOpenAd(this)
        setupAds()


    }




    /**
     * When adsName is "NONE", the three preference flags are tried in order and only the first
     * true one is used. For example, with the first flag false and getalladmob true, the AdMob
     * banner and native ad are shown and getallapplovin is never read. Otherwise adsName is
     * matched against three fixed strings, and any other value shows no ad.
     */
    private fun setupAds() {
        // Ads are set up only with a network connection. The clipboard,
        // input watcher, click listeners and state collection below are set up either way.
        if(GallaryPlayerActivity.isNetworkAvailable(this)) {

            if (prefrenceHandler.adsName == "NONE") {
                if (prefrenceHandler.getallfacebook()) {
                    AllAdsShowing.loadFacebookBanner(this ,R.id.bannerFacebook)


                    // All six ad views are passed, and the helper decides which of them become
                    // visible.
                    DownloadHelper.instance.showAdViews(
                        binding.bannerAdmob ,
                        binding.bannerFacebook ,
                        binding.bannerApplovin ,
                        binding.admobNativeAds ,
                        binding.facebookNativeAds ,
                        binding.applovinNativeAds
                    )

                    DownloadHelper.instance.loadFacebookNativeAd(this ,binding.facebookNativeAds)

                } else if (prefrenceHandler.getalladmob()) {
                    // The show step sets visibility and requests the banner, and the load step
                    // fetches the native ad, which is bound later when it arrives.
                    showAdmobNativeAd()
                    loadAdmobNativeAd()


                } else if (prefrenceHandler.getallapplovin()) {
                    showApplovinNativeAd()
                    loadApplovinAd()
                }
            } else {
                if (prefrenceHandler.adsName == "ADMOB") {
                    showAdmobNativeAd()
                    loadAdmobNativeAd()

                } else if (prefrenceHandler.adsName == "FACEBOOK") {
                    AllAdsShowing.loadFacebookBanner(this ,R.id.bannerFacebook)

                    DownloadHelper.instance.showAdViews(
                        binding.bannerAdmob ,
                        binding.bannerFacebook ,
                        binding.bannerApplovin ,
                        binding.admobNativeAds ,
                        binding.facebookNativeAds ,
                        binding.applovinNativeAds
                    )
                    // In this branch the native ad is loaded only when nativeAds is set, while the
                    // flag-driven branch above loads it unconditionally.
                    if(prefrenceHandler.nativeAds){
                        DownloadHelper.instance.loadFacebookNativeAd(this ,binding.facebookNativeAds)

                    }


                } else if (prefrenceHandler.adsName == "APPLOVIN") {

                    showApplovinNativeAd()
                    loadApplovinAd()

                }
            }

        }
        // Assigned here and read in onResume and pasteFromClipboard; onCreate calls setupAds
        // before onResume can run, so the lateinit is always set by then.
        clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text shows paste and hides clear, and any text does the reverse. This also
            // fires on every setText, including those from clearSearch, pasteFromClipboard and
            // onResume.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.clearButton.visibility = View.GONE
                    binding.pasteButton.visibility = View.VISIBLE
                } else {
                    binding.clearButton.visibility = View.VISIBLE
                    binding.pasteButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.clearButton.setOnClickListener { view: View -> clearSearch(view) }
        binding.backImage.setOnClickListener { view: View -> onBackClicked(view) }
        binding.logoImage.setOnClickListener { view: View -> openMohallaApp(view) }
        binding.infoImage.setOnClickListener { view: View -> showTutorial(view) }
        binding.pasteButton.setOnClickListener { view: View -> pasteFromClipboard(view) }
        binding.downloadButton.setOnClickListener { view: View -> onDownloadClicked(view) }

        // Collection runs while the activity is at least started. Loading shows the progress view,
        // Error also shows its message as a toast, and every other state, Idle included, restores
        // the buttons.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is ViewState.Loading -> showLoading()
                    is ViewState.Idle -> hideLoading()
                    is ViewState.Error -> {
                        hideLoading()
                        ToastHelper.showToast(applicationContext, state.message)
                    }

                    else -> hideLoading()
                }
            }
        }
    }


    private lateinit var clipboard: ClipboardManager

    /**
     * Setting empty text also triggers the watcher, which applies the same two visibilities.
     */
    private fun clearSearch(view: View) {
        binding.clearButton.visibility = View.GONE
        binding.pasteButton.visibility = View.VISIBLE
        binding.linkInput.setText("")
    }


    /**
     * Leaves only the AdMob native slot and banner visible and requests a banner with a default
     * AdRequest.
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
     * Leaves only the AppLovin native slot and banner visible, then starts the banner load.
     */
    private fun showApplovinNativeAd() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.GONE
        binding.applovinNativeAds.visibility = View.VISIBLE
        binding.bannerAdmob.visibility = View.GONE

        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.VISIBLE
        binding.bannerApplovin.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(
                adUnitId: String,
                error: MaxError
            ) {
            }

            override fun onAdLoaded(ad: MaxAd) {}

            override fun onAdDisplayFailed(
                ad: MaxAd,
                error: MaxError
            ) {
            }
        })
        binding.bannerApplovin.loadAd()
    }

    /**
     * The native slot is a MaxAdView, so it is loaded the same way as the banner.
     */
    private fun loadApplovinAd() {
        binding.applovinNativeAds.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdLoadFailed(
                adUnitId: String,
                error: MaxError
            ) {
            }

            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
            override fun onAdDisplayFailed(
                ad: MaxAd,
                error: MaxError
            ) {
            }
        })
        binding.applovinNativeAds.loadAd()
    }

    /**
     * The native ad unit id comes from string resources, and each native ad delivered by the
     * loader is bound into the AdMob slot.
     */
    private fun loadAdmobNativeAd() {
        val builder = AdLoader.Builder(
            this,
            getString(R.string.admob_native_id)
        )
        builder.forNativeAd { nativeAd ->
            bindNativeAd(nativeAd)
        }
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun bindNativeAd(nativeAd: NativeAd) {
        binding.admobNativeAds.setNativeAd(nativeAd)
    }

    /**
     * Passes a primary package name and a second package name to ActivityIntents, which chooses
     * what to launch.
     */
    private fun openMohallaApp(view: View) {
        val packageName = "in.mohalla.video"
        ActivityIntents.startPackageOrFallback(this, packageName, "in.mohalla.video.lite")
    }




    private fun showTutorial(view: View) {
        DownloadTutorialSheet.instance.showTutorial(
            this
        )
    }

    /**
     * Runs on every return to the foreground. When the clipboard text contains "moj"
     * (case-sensitive), it replaces whatever is already in the field, and null leaves the field
     * unchanged.
     */
    override fun onResume() {
        super.onResume()
        // Prefill the link field when the clipboard holds a Moj link
        val clipboardText = ClipboardUtils.getClipboardText(clipboard, applicationContext)
        if (clipboardText != null && clipboardText.contains("moj")) {
            binding.linkInput.setText(clipboardText)
        }
    }

    /**
     * Sets whatever the helper returns, without the substring check that onResume applies.
     */
    private fun pasteFromClipboard(view: View) {
        val clipboardText = ClipboardUtils.getClipboardText(clipboard, applicationContext)
        binding.linkInput.setText(clipboardText)
    }

    /**
     * Without network, only a toast is shown. On API 29 and above, the download starts with no
     * storage permission. Below that, WRITE_EXTERNAL_STORAGE is required. When the rationale check
     * is false, as happens before any request or after a permanent denial, a settings snackbar is
     * shown. For example, on API 28 after one plain denial the rationale is true, so the storage
     * permission snackbar is shown instead.
     */
    private fun onDownloadClicked(view: View) {
        if (AppInitializer.instance.isNetworkAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startDownload()
            } else {
                val hasPermission = DownloadHelper.instance
                    .hasWriteStoragePermission(applicationContext)
                if (hasPermission) {
                    startDownload()
                } else {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (!showRationale) {
                        SnackbarUtils.showSettingsSnackbar(binding.root, this)
                    } else {
                        SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
                    }
                }
            }
        } else {
            ToastHelper.showToast(applicationContext, "No Internet connection available")
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Passes the raw field text, which may be empty, and leaves validation to the view model.
     */
    private fun startDownload() {
        viewModel.startDownload(binding.linkInput.text.toString())
    }

    private fun showLoading() {
        binding.downloadButton.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.progressView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.downloadButton.visibility = View.VISIBLE
        // Restores paste visibility from the current text so that it agrees with the text
        // watcher's rule.
        binding.pasteButton.visibility = if (binding.linkInput.text.isEmpty()) View.VISIBLE else View.GONE
        binding.progressView.visibility = View.GONE
    }

}

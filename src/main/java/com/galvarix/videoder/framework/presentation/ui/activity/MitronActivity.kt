/*
 * Runs a screen where the user pastes a link, which is turned into a video address and handed to
 * the view model for download, with ad placements filled around it. onCreate binds the layout and
 * calls loadAds, which picks an ad network from saved preferences and also gets the clipboard
 * service, wires every button and the text watcher, and starts collecting the view model's state.
 * onResume reads the clipboard field assigned in loadAds, so loadAds must run in onCreate first.
 * State updates from the view model toggle the download button, paste button and progress bar.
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
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper
import app.databinding.ActivityMitronBinding
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.state.ViewState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.MitronViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MitronActivity : Hilt_MitronActivity() {

    /**
     * Created lazily by the activity's viewModels delegate; its stateFlow drives the loading UI
     * collected at the end of loadAds.
     */
    val viewModel: MitronViewModel by viewModels()
    private lateinit var binding: ActivityMitronBinding
    private lateinit var prefrenceHandler: AppPreferences
    /**
     * Assigned inside loadAds rather than onCreate; onResume and the paste button both read it, so
     * it must be set before the first onResume.
     */
    private lateinit var clipboard: ClipboardManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned here and every later method reads it, so nothing touching binding
        // may move above this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mitron)
        DownloadHelper.instance.applyTransparentStatusBar(this)

        prefrenceHandler = AppPreferences(this)

        Glide.with(this).load(R.drawable.mitron).into(binding.logoImage)
        Glide.with(this).load(R.drawable.ic_info).into(binding.infoButton)
        Glide.with(this).load(R.drawable.ic_back).into(binding.backButton)

        DownloadHelper.instance.showOpenAd(this)
        loadAds()
    }

    override fun onResume() {
        super.onResume()
        // Only text containing the lowercase substring "mitron" is copied into the field; any
        // other clipboard content, or a null result, leaves the field unchanged.
        val clipboardText = ClipboardUtils.getClipboardText(clipboard,applicationContext)
        if (clipboardText != null) {
            if (clipboardText.contains("mitron")) {
                binding.inputLink.setText(clipboardText)
            }
        }
    }

    /**
     * When the tutorial sheet is open, the first back press only closes the sheet; the activity
     * finishes only when no sheet is showing.
     */
    override fun onBackPressed() {
        if (DownloadTutorialSheet.instance.isShowing()) {
            DownloadTutorialSheet.instance.dismiss()
        } else
            super.onBackPressed()
    }

    /**
     * Every callback is empty; showApplovinBanner attaches an instance of this listener to the
     * AppLovin banner.
     */
    class LoggingAdListener : MaxAdViewAdListener {
        override fun onAdLoaded(maxAd: MaxAd) {
        }

        override fun onAdDisplayed(maxAd: MaxAd) {}
        override fun onAdHidden(maxAd: MaxAd) {}
        override fun onAdClicked(maxAd: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        }

        override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
        }

        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdExpanded(ad: MaxAd) {}
    }

    /**
     * Builds an AdMob native ad loader from the string resource ID and puts the loaded ad into the
     * admobNativeAds view when it arrives.
     */
    private fun loadAdmobNativeAd() {
        val builder =
            AdLoader.Builder(this, this.getString(R.string.admob_native_id))
        builder.forNativeAd {
            binding.admobNativeAds.setNativeAd(it)
        }.build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Every callback is empty; loadApplovinNativeAd attaches an instance of this listener to the
     * AppLovin native view.
     */
    class BannerAdListener : MaxAdViewAdListener {
        override fun onAdLoaded(maxAd: MaxAd) {
        }

        override fun onAdDisplayed(maxAd: MaxAd) {}
        override fun onAdHidden(maxAd: MaxAd) {}
        override fun onAdClicked(maxAd: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {}
        override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdExpanded(ad: MaxAd) {}
    }


    /**
     * The listener is set before loadAd so that callbacks for this load go to it.
     */
    private fun loadApplovinNativeAd() {
        binding.applovinNativeAds.setListener(BannerAdListener())
        binding.applovinNativeAds.loadAd()
    }

    private fun startDownload() {
        val link = binding.inputLink.text.split("=", "/")
        viewModel.startDownload("https://web.mitron.tv/video/" + link[link.size - 1])
    }

    private fun showLoading() {
        binding.downloadButton.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Hides the Facebook and AdMob slots, shows the AppLovin native and banner views, then loads
     * the banner.
     */
    private fun showApplovinBanner() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.GONE
        binding.applovinNativeAds.visibility = View.VISIBLE

        binding.bannerAdmob.visibility = View.GONE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.VISIBLE
        binding.bannerApplovin.setListener(LoggingAdListener())

        binding.bannerApplovin.loadAd()
    }

    /**
     * Mirror of showApplovinBanner for AdMob: only the AdMob native and banner views stay visible,
     * and the banner loads with a plain request.
     */
    private fun showAdmobNative() {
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
     * The paste button comes back only if the field is empty, matching the text watcher's rule
     * that paste and clear are never both visible.
     */
    private fun hideLoading() {
        binding.downloadButton.visibility = View.VISIBLE
        binding.pasteButton.visibility = if (binding.inputLink.text.isEmpty()) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The ad setup runs only when a network is available, but everything after that block
     * (clipboard, listeners, state collection) runs on every call.
     */
    private fun loadAds() {
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {
            // With "NONE", the per-network flags are checked in order Facebook, AdMob, AppLovin;
            // the first true one wins, and if none is true no ad is loaded.
            if (prefrenceHandler.adsName == "NONE") {
                when {
                    prefrenceHandler.getallfacebook() -> {
                        AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                        DownloadHelper.instance.showAdViews(
                            binding.bannerAdmob,
                            binding.bannerFacebook,
                            binding.bannerApplovin, binding.admobNativeAds,
                            binding.facebookNativeAds, binding.applovinNativeAds
                        )
                        DownloadHelper.instance.loadFacebookNativeAd(
                            this,
                            binding.facebookNativeAds
                        )
                    }
                    prefrenceHandler.getalladmob() -> {
                        showAdmobNative()
                        loadAdmobNativeAd()
                    }
                    prefrenceHandler.getallapplovin() -> {
                        showApplovinBanner()
                        loadApplovinNativeAd()
                    }
                }
            } else {
                // A named network chooses its branch directly; any value other than "ADMOB",
                // "FACEBOOK" or "APPLOVIN" loads nothing.
                when {
                    prefrenceHandler.adsName == "ADMOB" -> {
                        showAdmobNative()
                        loadAdmobNativeAd()
                    }
                    prefrenceHandler.adsName == "FACEBOOK" -> {
                        AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                        DownloadHelper.instance.showAdViews(
                            binding.bannerAdmob,
                            binding.bannerFacebook,
                            binding.bannerApplovin, binding.admobNativeAds,
                            binding.facebookNativeAds, binding.applovinNativeAds)
                        // The Facebook native ad is gated by the nativeAds preference here,
                        // whereas the "NONE" path above always loads it.
                        if (prefrenceHandler.nativeAds) {
                            DownloadHelper.instance.loadFacebookNativeAd(
                                this,
                                binding.facebookNativeAds)
                        }
                    }
                    prefrenceHandler.adsName == "APPLOVIN" -> {
                        showApplovinBanner()
                        loadApplovinNativeAd()
                    }
                }
            }
        }
        clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        //Checking if there is anything in text field, if anything, then show clear button
        binding.inputLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, including programmatic setText from onResume, paste and clear,
            // so button visibility follows the field contents in all cases.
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

        //Clearing input field
        binding.clearButton.setOnClickListener {
            // Visibility is set directly as well; the watcher also fires on setText("") and
            // applies the same state.
            binding.clearButton.visibility = View.GONE
            binding.pasteButton.visibility = View.VISIBLE
            binding.inputLink.setText("")
        }

        //back button pressed
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        //logo image clicked
        binding.logoImage.setOnClickListener {
            // Opens the app with this package if possible, with the helper choosing the fallback
            // otherwise.
            ActivityIntents.startPackageOrFallback(this, "com.mitron.tv")
        }

        //on paste button clicked
        binding.pasteButton.setOnClickListener {
            // Fills the field with whatever the clipboard holds, with no "mitron" filter unlike
            // onResume.
            binding.inputLink.setText(ClipboardUtils.getClipboardText(clipboard,applicationContext))
        }

        //info button clicked
        binding.infoButton.setOnClickListener {
            DownloadTutorialSheet.instance.showTutorial(this)
        }

        //download button clicked
        binding.downloadButton.setOnClickListener {
            //Checking Network
            if (AppInitializer.instance.isNetworkAvailable()) {
                // From Android 10 (Q) upward no storage permission is checked before downloading;
                // older versions need WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startDownload()
                } else {
                    if (DownloadHelper.instance.hasWriteStoragePermission(applicationContext)) {
                        startDownload()
                    } else {
                        // Permission is missing and must be requested.
                        val shouldShowRequestPermissionRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        // shouldShowRequestPermissionRationale returns false both before the first
                        // request and after the user has chosen not to be asked again, and in
                        // either case the snackbar pointing to settings is shown.
                        if (!shouldShowRequestPermissionRationale) {
                            //Storage permission denied
                            SnackbarUtils.showSettingsSnackbar(binding.root, this)
                        } else
                            SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
                    }
                }
            } else
                ToastHelper.showToast(
                    applicationContext,
                    "No Internet connection available"
                )
        }

        // launchWhenStarted suspends collection while the activity is below STARTED and resumes it
        // afterwards, so state changes are only applied to views while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect {
                // Loading hides the download and paste buttons and shows progressBar. Idle, Success
                // and Error restore them (paste only for an empty field), and Error also toasts its message.
                when (it) {
                    is ViewState.Loading -> showLoading()
                    is ViewState.Idle -> hideLoading()
                    is ViewState.Success -> hideLoading()
                    is ViewState.Empty -> {}
                    is ViewState.Error -> {
                        // Buttons are restored before the toast so the user can retry right after
                        // an error.
                        hideLoading()
                        ToastHelper.showToast(
                            applicationContext, it.message
                        )
                    }
                }
            }
        }
    }
}

/*
 * Screen where the user pastes or types a link to a video and starts a download through
 * ChingariViewModel. onCreate inflates the layout, creates the preferences handler and then calls
 * loadAds, which picks an ad network from those preferences and also wires the clipboard, input
 * watcher and button listeners. The download button checks the storage permission by OS version
 * before handing the extracted URL to the view model. The view model's viewState flow then drives
 * the loading indicator and error toasts. onResume refills the input from the clipboard when the
 * copied text contains the matching substring.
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
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.ChingariViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing

import app.databinding.ActivityChingariBinding
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.android.ActivityIntents
import app.android.SnackbarUtils
import app.android.getClipboardText
import app.android.ToastHelper
import app.state.ViewState

class ChingariActivity : Hilt_ChingariActivity() {
    lateinit var binding: ActivityChingariBinding
    lateinit var clipboard: ClipboardManager
    private val viewModel: ChingariViewModel by viewModels()
    lateinit var prefrenceHandler: AppPreferences
    /**
     * A back press first closes the tutorial sheet if it is open, so the screen only finishes when
     * no sheet is showing.
     */
    override fun onBackPressed() {
        if (DownloadTutorialSheet.instance.isShowing()) {
            DownloadTutorialSheet.instance.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_chingari
        )
        DownloadHelper.instance.apply {
            this.applyTransparentStatusBar(this@ChingariActivity)
            // Must be assigned before loadAds runs below, because loadAds reads every ad setting
            // from this handler.
            prefrenceHandler = AppPreferences(this@ChingariActivity)
            Glide.with(this@ChingariActivity)
                .load(R.drawable.chingari)
                .into(binding.chingariLogo)
            Glide.with(this@ChingariActivity)
                .load(R.drawable.ic_info)
                .into(binding.infoButton)
            Glide.with(this@ChingariActivity)
                .load(R.drawable.ic_back)
                .into(binding.backButton)

            // Runs before loadAds. Because both sit inside apply, calls without a receiver go to
            // DownloadHelper first and to the activity only when the helper has no such member.
            this.showOpenAd(this@ChingariActivity)


            loadAds()
        }
    }

    override fun onResume() {
        super.onResume()
        // clipboard is lateinit and is only assigned inside loadAds. That runs from onCreate, so
        // it is always ready by the time onResume runs.
        val clipboardText = clipboard.getClipboardText(applicationContext)
        clipboardText?.let {
            if (it.contains("chingari")) {
                binding.urlInput.setText(it)
            }
        }
    }


    /**
     * Besides picking ads, this also sets up the clipboard and every UI listener, so it must run
     * exactly once from onCreate.
     */
    private fun loadAds() {
        // With no network, every ad branch is skipped, but the listener setup after this block
        // still runs.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {

            // "NONE" means no single network is chosen, so the per-network flags decide instead.
            // Facebook wins over AdMob, and AdMob wins over AppLovin. If no flag is set, no ad is
            // loaded.
            if (prefrenceHandler.getAdsName() == "NONE") {
                if (prefrenceHandler.getallfacebook()) {

                    AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                    DownloadHelper.instance.showAdViews(
                        binding.bannerAdmob,
                        binding.bannerFacebook,
                        binding.bannerApplovin,
                        binding.admobNativeAds,
                        binding.facebookNativeAds,
                        binding.applovinNativeAds,
                    )
                    // In this branch the Facebook native ad loads whatever getNativeAds returns,
                    // unlike the "FACEBOOK" branch below.
                    DownloadHelper.instance.loadFacebookNativeAd(this@ChingariActivity, binding.facebookNativeAds)

                } else {
                    if (prefrenceHandler.getalladmob()) {
                        showAdmobBanner()
                        loadAdmobNativeAd()
                    } else if (prefrenceHandler.getallapplovin()) {
                        showApplovinAds()
                        loadApplovinBanner()
                    }

                }

            } else if (prefrenceHandler.getAdsName() == "ADMOB") {
                showAdmobBanner()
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
                // With a fixed "FACEBOOK" choice, the native ad also needs the separate native-ads
                // setting.
                if (prefrenceHandler.getNativeAds()) {
                    DownloadHelper.instance.loadFacebookNativeAd(this@ChingariActivity, binding.facebookNativeAds)
                }

            } else if (prefrenceHandler.getAdsName() == "APPLOVIN") {
                showApplovinAds()

                loadApplovinBanner()
            }
        }


        // Assigned here because both the read just below and onResume call getClipboardText on
        // this field.
        clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        binding.urlInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Keeps exactly one of clear and paste visible. For example, an empty field shows
            // paste and hides clear, and one typed character swaps them.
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

        binding.clearButton.setOnClickListener {
            binding.clearButton.visibility = View.GONE
            binding.pasteButton.visibility = View.VISIBLE
            // Clearing the text also fires the watcher above, which sets the same visibility
            // again.
            binding.urlInput.setText("")
        }
        binding.infoButton.setOnClickListener {
            DownloadTutorialSheet.instance.showTutorial(this@ChingariActivity)
        }
        // Prefills the input at creation time with the same substring check that onResume uses.
        val clipboardText = clipboard.getClipboardText(applicationContext)
        clipboardText?.let {
            if (it.contains("chingari")) {
                binding.urlInput.setText(it)
            }
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.chingariLogo.setOnClickListener {
            // Opens the package with this id, or the helper's fallback when the app cannot be
            // started.
            ActivityIntents.startPackageOrFallback(this@ChingariActivity, "io.chingari.app")
        }
        binding.pasteButton.setOnClickListener {
            binding.urlInput.setText(clipboard.getClipboardText(applicationContext))
        }
        binding.downloadButton.setOnClickListener {
            // From Android 10 (Q) on, no write-storage permission is checked. On older versions
            // the download starts only when the permission is already granted. Otherwise the user
            // sees a rationale snackbar, or a settings snackbar when the system reports no
            // rationale is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startDownload()
            } else if (DownloadHelper.instance.hasWriteStoragePermission(applicationContext)) {
                startDownload()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
            } else {
                SnackbarUtils.showSettingsSnackbar(binding.root, this)
            }
        }
        // Collects view-state events while the activity is at least created. Loading hides the
        // download button, Error also shows a toast with its message, and Idle and any other state
        // restore the idle controls.
        lifecycleScope.launchWhenCreated {
            viewModel.viewState.collect { event ->
                when (event) {
                    is ViewState.Idle -> hideLoading()
                    is ViewState.Loading -> showLoading()
                    is ViewState.Error -> {
                        hideLoading()
                        ToastHelper.showToast(this@ChingariActivity, event.message)
                    }
                    else -> hideLoading()

                }
            }
        }
    }

    private fun hideLoading() {
        binding.downloadButton.visibility = View.VISIBLE
        // Matches the text watcher's rule, so after a download ends, paste shows only when the
        // input is empty. The clear button is left untouched here.
        binding.pasteButton.visibility = if (binding.urlInput.text.isEmpty()) View.VISIBLE else View.GONE
        binding.progressView.visibility = View.GONE
    }

    /**
     * Hides paste as well as download so that no new paste can replace the URL while a request is
     * running.
     */
    private fun showLoading() {
        binding.downloadButton.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.progressView.visibility = View.VISIBLE
    }

    /**
     * Makes only the AdMob banner and native containers visible and hides the others, then sends a
     * default ad request to the banner.
     */
    private fun showAdmobBanner() {
        binding.facebookNativeAds.setVisibility(View.GONE)
        binding.admobNativeAds.setVisibility(View.VISIBLE)
        binding.applovinNativeAds.setVisibility(View.GONE)
        binding.bannerAdmob.setVisibility(View.VISIBLE)
        binding.bannerFacebook.setVisibility(View.GONE)
        binding.bannerApplovin.setVisibility(View.GONE)
        val build = AdRequest.Builder().build()
        binding.bannerAdmob.loadAd(build)
    }

    private fun showApplovinAds() {
        binding.facebookNativeAds.setVisibility(View.GONE)
        binding.admobNativeAds.setVisibility(View.GONE)
        binding.applovinNativeAds.setVisibility(View.VISIBLE)
        binding.bannerAdmob.setVisibility(View.GONE)
        binding.bannerFacebook.setVisibility(View.GONE)
        binding.bannerApplovin.setVisibility(View.VISIBLE)
        // Every listener callback is empty, so a failed or loaded banner changes nothing on
        // screen.
        binding.bannerApplovin.setListener(object : MaxAdViewAdListener {
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdHidden(ad: MaxAd) {

            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdDisplayed(ad: MaxAd) {


            }

            override fun onAdLoaded(ad: MaxAd) {

            }

            override fun onAdExpanded(ad: MaxAd) {

            }

            override fun onAdCollapsed(ad: MaxAd) {

            }
        })
        // Loading starts only after the listener is attached.
        binding.bannerApplovin.loadAd()
    }

    private fun loadAdmobNativeAd() {
        // The native ad unit id comes from a string resource. When a native ad arrives, it is put
        // straight into the AdMob native container.
        AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd { nativeAd ->
                binding.admobNativeAds.setNativeAd(nativeAd)
            }.build().loadAd(
                AdRequest.Builder()
                    .build()
            )
    }

    /**
     * Despite the name, this attaches an empty listener to the AppLovin native container and loads
     * it. The banner itself is loaded by showApplovinAds, which callers run first.
     */
    private fun loadApplovinBanner() {


        binding.applovinNativeAds.setListener(object : MaxAdViewAdListener {
            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {

            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

            }

            override fun onAdLoaded(ad: MaxAd) {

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
     * extractUrl picks the link out of whatever the input holds. The view model then reports
     * progress and errors through the viewState flow collected in loadAds.
     */
    private fun startDownload() {
        val url =
            DownloadHelper.instance.extractUrl(binding.urlInput.text.toString())

        viewModel.download(url)
    }
}

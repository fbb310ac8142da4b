/*
 * Screen where the user types or pastes a link and asks TwitterViewModel to download it, while
 * banner and native ad slots are filled according to stored preferences. onCreate binds the
 * layout, creates the preferences and calls setupAds. Besides choosing ads, setupAds gets the
 * clipboard service, sets the click and text listeners and starts collecting the view model's
 * state. Clicking the paste layout runs network and storage-permission checks before the link goes
 * to requestDownload, and ViewStateCollector maps the resulting states back onto the progress bar
 * and input controls.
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
import com.galvarix.videoder.framework.presentation.ui.viewmodel.TwitterViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractDownloadPasteFourthBinding
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.state.ViewState
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper

@AndroidEntryPoint
class TwitterActivity : Hilt_TwitterActivity() {
    /**
     * Obtained through the activity's ViewModel store, so the same instance and its state flow are
     * kept across configuration changes.
     */
    private val viewModel: TwitterViewModel by viewModels()
    /**
     * Assigned first thing in onCreate; every helper below reads it, so none of them may run
     * before setContentView.
     */
    private lateinit var binding: AbstractDownloadPasteFourthBinding
    /**
     * Assigned inside setupAds, not directly in onCreate; onResume and pasteFromClipboard read it,
     * which works only because setupAds runs during onCreate, before the first onResume.
     */
    lateinit var clipboard: ClipboardManager
    /**
     * Created in onCreate before setupAds, whose choice of ad network reads the stored name and
     * flags from it.
     */
    private lateinit var prefrenceHandler: AppPreferences


    /**
     * An open tutorial sheet takes the back press first, so the first press closes it and only a
     * later press leaves the screen.
     */
    override fun onBackPressed() {
        val sheet = DownloadTutorialSheet
        if (sheet.isShowing()) {
            sheet.dismiss()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_twitter)
        DownloadHelper.applyTransparentStatusBar(this)

        prefrenceHandler = AppPreferences(this)
        // Logo, info and back icons are loaded through Glide from drawable resources into the
        // bound image views.
        Glide.with(this).load(R.drawable.ic_twitter).into(binding.appLogo)
        Glide.with(this).load(R.drawable.ic_info).into(binding.infoButton)
        Glide.with(this).load(R.drawable.ic_back).into(binding.backButton)

        // Must stay after binding and prefrenceHandler are assigned; it also installs the
        // clipboard, listeners and state collection, so without it no tap on this screen would do
        // anything.
        setupAds()

    }


    /**
     * The ad arrives asynchronously through the forNativeAd callback and is handed to
     * onNativeAdLoaded; no failure listener is attached, so a failed load produces no callback
     * here.
     */
    private fun loadAdmobNative() {
        val nativeAdLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd { nativeAd ->
                onNativeAdLoaded(nativeAd)
            }
            .build()

        // Load the ad
        val adRequest = AdRequest.Builder().build()
        nativeAdLoader.loadAd(adRequest)
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        binding.admobNativeAds.setNativeAd(nativeAd)
    }

    private fun loadApplovinNative() {
        binding.applovinNativeAds.setListener(SilentAdListener())
        binding.applovinNativeAds.loadAd()
    }

    /**
     * Every callback body is empty, so the native view's load, failure and click events are not
     * acted on.
     */
    private class SilentAdListener : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    }

    /**
     * The paste layout is the download trigger, so hiding it while the progress bar shows keeps a
     * second download from being started during loading.
     */
    private fun showLoading() {
        binding.run {
            pasteLayout.visibility = android.view.View.GONE
            pasteButton.visibility = android.view.View.GONE
            progressBar.visibility = android.view.View.VISIBLE
        }
    }

    private fun hideLoading() {
        binding.run {
            pasteLayout.visibility = android.view.View.VISIBLE
            // Same rule as the TextWatcher: after an Error with a link still in the field, the
            // paste button stays hidden, and the close button keeps whatever state it had.
            pasteButton.visibility = if (linkInput.text.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            progressBar.visibility = android.view.View.GONE
        }
    }

    private fun downloadVideo() {
        // The text is passed as-is, with no trimming or empty check, so an empty field still
        // reaches requestDownload.
        val url = binding.linkInput.text.toString()
        viewModel.requestDownload(url)
    }

    /**
     * setText("") also fires the TextWatcher, which applies the same close-gone, paste-visible
     * pair.
     */
    fun onClearClicked(view: View) {
        binding.closeButton.visibility = android.view.View.GONE
        binding.pasteButton.visibility = android.view.View.VISIBLE
        binding.linkInput.setText("")
    }


    fun onBackClicked(view: View) {
        onBackPressed()
    }

    fun openTwitterApp(view: View) {
        // Passes the full app package and its lite variant to startPackageOrFallback.
        ActivityIntents.startPackageOrFallback(this, "com.twitter.android", "com.twitter.android.lite")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a matching clipboard entry replaces whatever is
        // in the input at that moment.
        val clipboardText = ClipboardUtils.getClipboardText(clipboard, this.applicationContext)

        // A null clipboard text makes the ?. call yield null, which is not true, so nothing is
        // set; contains is case-sensitive, so text holding only "Twitter" is not taken.
        if (clipboardText?.contains("twitter") == true) {
            binding.linkInput.setText(clipboardText)
        }
    }

    fun pasteFromClipboard(view: View) {

        // Unlike onResume, the content is not checked; any clipboard text is pasted, and when it
        // is non-empty the TextWatcher swaps the paste button for the close button.
        binding.linkInput.setText(ClipboardUtils.getClipboardText(clipboard, this.applicationContext))
    }

    fun showTutorial(view: View) {
        DownloadTutorialSheet.showTutorial(this)
    }

    fun onDownloadClicked(view: View) {
        if (AppInitializer.instance.isNetworkAvailable()) {
            // From API 29 (Q) on, no write-storage permission is checked before downloading; older
            // versions need it granted first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadVideo()
            } else {
                if (DownloadHelper.hasWriteStoragePermission(this.applicationContext)) {
                    downloadVideo()
                } else {
                    // The platform returns false both before the permission was ever requested and
                    // after the user chose not to be asked again; both cases get the settings
                    // snackbar here.
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (showRationale == false) {
                        SnackbarUtils.showSettingsSnackbar(
                            binding.root, this
                        )
                    } else {
                        SnackbarUtils.showStoragePermissionSnackbar(
                            binding.root, this
                        )
                    }
                }
            }
        } else {
            // Offline taps only produce this toast; nothing reaches the view model.
            ToastHelper.showToast(
                this.applicationContext, "No Internet connection available"
            )
        }

    }


    private fun setupAds() {
        // Ad setup is skipped without a connection, using a different network check than
        // onDownloadClicked; the clipboard, listeners and state collection below run either way.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {


            DownloadHelper.showOpenAd(this)

            // With the stored name "NONE", the flags are tried in a fixed order: getallfacebook,
            // then getalladmob, then getallapplovin. Only the first true one loads ads, and if all
            // are false no ad is loaded.
            if (prefrenceHandler.getAdsName() == "NONE") {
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

                } else {
                    if (prefrenceHandler.getalladmob()) {
                        showAdmobBanner()
                        loadAdmobNative()
                    } else {
                        if (prefrenceHandler.getallapplovin()) {
                            showApplovinBanner()
                            loadApplovinNative()
                        }
                    }
                }
            } else {
                // A stored name other than the three matched in this chain loads no ads.
                if (prefrenceHandler.getAdsName() == "ADMOB") {
                    showAdmobBanner()
                    loadAdmobNative()
                } else if (prefrenceHandler.getAdsName() == "FACEBOOK") {
                    AllAdsShowing.loadFacebookBanner(this, R.id.bannerFacebook)
                    DownloadHelper.showAdViews(
                        binding.bannerAdmob,
                        binding.bannerFacebook,
                        binding.bannerApplovin,
                        binding.admobNativeAds,
                        binding.facebookNativeAds,
                        binding.applovinNativeAds
                    )
                    // In this branch the facebookNativeAds load is gated by getNativeAds, while
                    // the NONE branch loads it without that check.
                    if (prefrenceHandler.getNativeAds()) {
                        DownloadHelper.loadFacebookNativeAd(this, binding.facebookNativeAds)
                    }
                } else if (prefrenceHandler.getAdsName() == "APPLOVIN") {
                    showApplovinBanner()
                    loadApplovinNative()
                }
            }
        }

        clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Keeps the close and paste buttons mutually exclusive: close shows only while the input
        // has text, paste only while it is empty.
        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isTextEmpty = s.toString().isEmpty()
                if (isTextEmpty) {
                    binding.closeButton.visibility = View.GONE
                    binding.pasteButton.visibility = View.VISIBLE
                } else {
                    binding.closeButton.visibility = View.VISIBLE
                    binding.pasteButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // This method is called to notify you that somewhere within the content, the text has been changed.
            }
        })

        binding.closeButton.setOnClickListener { onClearClicked(it) }
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.appLogo.setOnClickListener { openTwitterApp(it) }
        binding.pasteButton.setOnClickListener { pasteFromClipboard(it) }
        binding.infoButton.setOnClickListener { showTutorial(it) }

        // Tapping the paste layout, not a separate button, starts the download flow.
        binding.pasteLayout.setOnClickListener { onDownloadClicked(it) }


        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // each emitted state goes through ViewStateCollector.
        lifecycleScope.launch { viewModel.state.collect(ViewStateCollector(this@TwitterActivity)) }


    }


    /**
     * Drives the activity's loading UI: Loading shows the progress bar, every other state hides
     * it, and Error also shows its message as a toast.
     */
    private class ViewStateCollector(private val activity: TwitterActivity) :
        FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            when (value) {

                is ViewState.Loading -> {
                    activity.showLoading()
                }

                is ViewState.Error -> {
                    activity.hideLoading()
                    ToastHelper.showToast(activity.applicationContext, value.message)
                }

                is ViewState.Idle -> {
                    activity.hideLoading()
                }

                else -> {
                    // Covers any ViewState variant not listed above, so each such state also
                    // brings back the input controls.
                    activity.hideLoading()
                }
            }
        }
    }


    /**
     * Leaves only the AdMob banner and AdMob native slot visible, hiding the other four ad views,
     * then loads the banner with a default request.
     */
    private fun showAdmobBanner() {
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
     * Same pattern as showAdmobBanner for the AppLovin banner and native view; the listener is set
     * before loadAd so it is in place when load events arrive.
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
     * Every callback body is empty, so the banner's load, failure and display events are not acted
     * on.
     */
    private class LoggingAdListener : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {

        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

        }

        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

        }

        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
    }
}

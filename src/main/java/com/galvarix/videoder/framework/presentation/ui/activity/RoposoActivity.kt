/*
 * A screen where the user enters or pastes a Roposo link and submits it to RoposeViewModel. It
 * also shows banner and native ads from one network chosen through AppPreferences. onCreate sets
 * up the binding and preferences, then calls loadAds, which loads the ads, assigns the clipboard
 * field, wires every click and text listener, and starts collecting viewModel.events to switch
 * between the paste controls and a progress bar. onResume pre-fills the input from the clipboard.
 * onDownloadClicked checks connectivity and, before Android Q, storage permission before the link
 * reaches the ViewModel. Because clipboard is assigned inside loadAds, loadAds must run in
 * onCreate before onResume or any click reads it.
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
import com.galvarix.videoder.framework.presentation.ui.viewmodel.RoposeViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractDownloadPasteBinding
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper
import app.state.ViewState

@AndroidEntryPoint
class RoposoActivity : Hilt_RoposoActivity() {

    /**
     * Created in onCreate before loadAds, which reads every ad choice from it.
     */
    private lateinit var prefrenceHandler: AppPreferences
    /**
     * The viewModels() delegate scopes the ViewModel to this activity, so it is kept across
     * configuration changes.
     */
    private val viewModel: RoposeViewModel by viewModels()
    private lateinit var binding: AbstractDownloadPasteBinding
    /**
     * Assigned in loadAds whether or not there is a network connection; onResume and
     * pasteFromClipboard read it.
     */
    private lateinit var clipboard: ClipboardManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything else runs, because every later step reads views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_roposo)
        DownloadHelper.applyTransparentStatusBar(this)
        prefrenceHandler = AppPreferences(this)

        Glide.with(this).load(R.drawable.ic_roposo).into(binding.appLogo)
        Glide.with(this).load(R.drawable.ic_info).into(binding.infoButton)
        Glide.with(this).load(R.drawable.ic_back).into(binding.backButton)
        DownloadHelper.showOpenAd(this)
        // Runs after the binding and preferences exist, because the ad choice and all listener
        // wiring depend on both.
        loadAds()
    }

    private fun loadAds() {


        // Without a connection every ad branch is skipped, but the clipboard and listener setup
        // below still runs.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {

            // "NONE": the network is picked from the individual per-network flags
            if (prefrenceHandler.getAdsName() == "NONE") {
                // Takes the first flag that is true, in the order Facebook, AdMob, AppLovin; if
                // none is set, no ad is loaded.
                when {
                    prefrenceHandler.getallfacebook() -> {
                        AllAdsShowing.loadFacebookBanner(
                            this, R.id.bannerFacebook
                        )
                        DownloadHelper.showAdViews(
                            binding.bannerAdmob, binding.bannerFacebook,
                            binding.bannerApplovin, binding.admobNativeAds, binding.facebookNativeAds,
                            binding.applovinNativeAds
                        )
                        // In this mode the Facebook native ad always loads, while the "FACEBOOK"
                        // branch checks getNativeAds first.
                        DownloadHelper.loadFacebookNativeAd(this, binding.facebookNativeAds)
                    }

                    prefrenceHandler.getalladmob() -> {
                        showAdmobAds()
                        loadAdmobNativeAd()
                    }

                    prefrenceHandler.getallapplovin() -> {
                        showApplovinAds()
                        loadApplovinBanner()
                    }
                }
            } else if (prefrenceHandler.getAdsName() == "ADMOB") {
                showAdmobAds()
                loadAdmobNativeAd()
            } else if (prefrenceHandler.getAdsName() == "FACEBOOK") {
                AllAdsShowing.loadFacebookBanner(
                    this, R.id.bannerFacebook
                )
                DownloadHelper.showAdViews(
                    binding.bannerAdmob, binding.bannerFacebook,
                    binding.bannerApplovin, binding.admobNativeAds, binding.facebookNativeAds,
                    binding.applovinNativeAds
                )
                // Only in the "FACEBOOK" branch is the native ad gated by this preference.
                if (prefrenceHandler.getNativeAds())
                    DownloadHelper.loadFacebookNativeAd(this, binding.facebookNativeAds)
            } else if (prefrenceHandler.getAdsName() == "APPLOVIN") {
                showApplovinAds()
                loadApplovinBanner()
            }
        }

        clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.appLogo.setOnClickListener { openRoposoApp(it) }
        binding.pasteButton.setOnClickListener { pasteFromClipboard(it) }
        // Keeps exactly one of the close and paste buttons visible. For example, typing "a" shows
        // close and hides paste, and deleting it back to empty reverses that.
        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.closeButton.visibility = View.GONE
                    binding.pasteButton.visibility = View.VISIBLE
                } else {
                    binding.closeButton.visibility = View.VISIBLE
                    binding.pasteButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.closeButton.setOnClickListener { clearInput(it) }
        binding.infoButton.setOnClickListener { onInfoClicked(it) }
        binding.pasteLayout.setOnClickListener { onDownloadClicked(it) }

        // Collects while the lifecycle is at least CREATED. Loading hides the paste controls,
        // Error restores them and shows the message, and Idle or any other state restores them.
        lifecycleScope.launchWhenCreated {
            viewModel.events.collect { state ->
                when (state) {
                    is ViewState.Idle -> hideLoading()
                    is ViewState.Error -> {
                        hideLoading()
                        ToastHelper.show(applicationContext, state.message)
                    }
                    is ViewState.Loading -> showLoading()
                    else -> hideLoading()
                }
            }
        }

    }

    /**
     * Shows only the AdMob banner and native views and hides the other four, then loads the banner
     * with a default request.
     */
    private fun showAdmobAds() {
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
     * The unit id comes from the string resources; when a native ad arrives, the callback hands it
     * to bindNativeAd.
     */
    private fun loadAdmobNativeAd() {
        AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd { unifiedNativeAd ->
                bindNativeAd(unifiedNativeAd)
            }
            .build().loadAd(AdRequest.Builder().build())
    }

    private fun bindNativeAd(nativeAd: NativeAd) {
        binding.admobNativeAds.setNativeAd(nativeAd)
    }

    /**
     * Shows only the AppLovin banner and native views. The listener is attached before loadAd, and
     * its callbacks are empty, so load results cause no UI change.
     */
    private fun showApplovinAds() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.GONE
        binding.applovinNativeAds.visibility = View.VISIBLE
        binding.bannerAdmob.visibility = View.GONE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.VISIBLE
        binding.bannerApplovin.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

        })
        binding.bannerApplovin.loadAd()
    }

    /**
     * Attaches a listener with empty callbacks to the applovinNativeAds view, then starts its
     * load.
     */
    private fun loadApplovinBanner() {
        binding.applovinNativeAds.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {

            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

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
     * Runs on every return to the screen and overwrites the current input whenever the clipboard
     * text contains "roposo". The match is case-sensitive, and a null clipboard result changes
     * nothing.
     */
    override fun onResume() {
        super.onResume()
        ClipboardUtils.getClipboardText(clipboard, applicationContext)?.let {
            if (it.contains("roposo")) {
                binding.linkInput.setText(it)
            }
        }
    }

    private fun hideLoading() {
        binding.pasteLayout.visibility = View.VISIBLE
        // Works out paste-button visibility from the input, matching the TextWatcher's rule; the
        // close button is left as it is.
        binding.pasteButton.visibility = if (binding.linkInput.text.isEmpty()) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Hides the paste controls while a request is in progress, so no second submit can be clicked.
     */
    private fun showLoading() {
        binding.pasteLayout.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun submitUrl() {
        // The input text is passed exactly as typed, with no trimming.
        viewModel.submitLink(binding.linkInput.text.toString())
    }

    fun onBackClicked(view: View) {
        // Goes through onBackPressed, so an open tutorial sheet is closed first.
        onBackPressed()
    }

    fun openRoposoApp(view: View) {
        // Opens the given package, falling back through ActivityIntents if it cannot be started.
        ActivityIntents.startPackageOrFallback(this, "com.roposo.android")
    }

    fun pasteFromClipboard(view: View) {
        // Replaces any existing input; the TextWatcher then updates the buttons.
        binding.linkInput.setText(
            ClipboardUtils.getClipboardText(
                clipboard,
                applicationContext
            )
        )
    }

    fun clearInput(view: View) {
        binding.closeButton.visibility = View.GONE
        binding.pasteButton.visibility = View.VISIBLE
        // Setting empty text also fires the TextWatcher, which applies the same visibilities set
        // just above.
        binding.linkInput.setText("")
    }

    fun onInfoClicked(view: View) {
        DownloadTutorialSheet.showTutorial(this)
    }

    fun onDownloadClicked(view: View) {
        // Connectivity here comes from AppInitializer, while loadAds checks it through
        // GallaryPlayerActivity.
        if (AppInitializer.instance.isNetworkAvailable()) {
            // From Android Q onward the link is submitted without the write-storage permission
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                submitUrl()
            } else {
                if (DownloadHelper.hasWriteStoragePermission(applicationContext)) {
                    submitUrl()
                } else {
                    // This is false both before the first request and after the user has chosen
                    // not to be asked again. For example, on API 28 after one denial it returns
                    // true, so the storage-permission snackbar is shown.
                    val showRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    when {
                        !showRationale -> {
                            SnackbarUtils.showSettingsSnackbar(binding.root, this)
                        }
                        else -> {
                            SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
                        }
                    }
                }
            }
        } else {
            ToastHelper.show(applicationContext, "No Internet connection available")
        }
    }

    override fun onBackPressed() {
        // A back press with the tutorial sheet open only closes the sheet; a second press leaves
        // the activity.
        if (DownloadTutorialSheet.isShowing()) {
            DownloadTutorialSheet.dismiss()
            return
        }
        super.onBackPressed()
    }
}

/*
 * Takes a video link from the input field or the clipboard and passes the extracted URL to
 * TiktokViewModel, while choosing which ad network's banner and native views appear. onCreate
 * binds the layout, creates AppPreferences and then calls loadAds. Besides loading ads, loadAds
 * fetches the clipboard service, wires every listener and starts collecting viewState, so it must
 * run before onResume reads the clipboard. Tapping the paste layout checks connectivity and
 * storage permission before startDownload. The states the view model emits then switch between the
 * progress bar and the paste controls through showLoading and hideLoading.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.TiktokViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractDownloadPasteThirdBinding
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.android.ClipboardUtils.getClipboardText
import app.android.ToastHelper.show
import app.android.SnackbarUtils.showSettingsSnackbar
import app.android.SnackbarUtils.showStoragePermissionSnackbar
import app.android.startPackageOrFallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.state.ViewState

@AndroidEntryPoint
class TikTokActivity : Hilt_TikTokActivity() {
    /**
     * Assigned first in onCreate; every method below reaches the views through it, so none may run
     * before that assignment.
     */
    private lateinit var binding: AbstractDownloadPasteThirdBinding
    /**
     * Assigned inside loadAds, not directly in onCreate; onResume and the paste button read it, so
     * any access before loadAds runs throws UninitializedPropertyAccessException.
     */
    lateinit var clipboard: ClipboardManager

    /**
     * Created in onCreate before loadAds, which reads the chosen ad network and the per-network
     * flags from it.
     */
    private lateinit var prefrenceHandler: AppPreferences

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tik_tok)

        DownloadHelper.instance.applyTransparentStatusBar(this)
        prefrenceHandler = AppPreferences(this)


        Glide.with(this).load(R.drawable.tik_tok_logo).into(binding.appLogo);
        Glide.with(this).load(R.drawable.ic_info).into(binding.infoButton);
        Glide.with(this).load(R.drawable.ic_back).into(binding.backButton);

        DownloadHelper.instance.showOpenAd(this)
        // Must come after binding and prefrenceHandler are set, because loadAds reads both and
        // also attaches all click and text listeners.
        loadAds()

    }

    /**
     * Back first closes the tutorial sheet when it is showing; only otherwise does the activity's
     * default back handling run. The on-screen back button calls this same method.
     */
    override fun onBackPressed() {
        val downloadTutorialSheet: DownloadTutorialSheet = DownloadTutorialSheet.instance
        if (downloadTutorialSheet.isShowing()) {
            downloadTutorialSheet.dismiss()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Each time the screen comes back to the foreground, clipboard text containing the
     * case-sensitive substring "tiktok" replaces whatever is in the input; any other clipboard
     * text is ignored.
     */
    override fun onResume() {
        super.onResume()
        val clipboardText: String? =
            getClipboardText(clipboard, this.applicationContext)

        if (clipboardText != null && clipboardText.contains("tiktok")) {
            binding.linkInput.setText(clipboardText)
        }
    }

    private fun startDownload() {
        // The first access to viewModel creates it through viewModelLazy; results arrive later
        // through viewState, not as a return value.
        viewModel.download(DownloadHelper.instance.extractUrl(binding.linkInput.getText().toString()));
    }

    private fun loadAds() {
        // The stored ad name picks the network, and any value other than the four checked loads
        // nothing. For "NONE" the per-network flags are tried in the order facebook, admob,
        // applovin and the first true one wins; with getalladmob and getallapplovin both true,
        // only AdMob loads. The code after this block runs whether or not a network is available.
        if (GallaryPlayerActivity.isNetworkAvailable(this)) {
            if (prefrenceHandler.getAdsName() == "NONE") {
                if (prefrenceHandler.getallfacebook()) {
                    AllAdsShowing.loadFacebookBanner(
                        this,
                        R.id.bannerFacebook,
                    )
                    // All six ad containers are passed; which of them are shown or hidden is
                    // decided inside showAdViews.
                    DownloadHelper.instance.showAdViews(
                        binding.bannerAdmob,
                        binding.bannerFacebook,
                        binding.bannerApplovin,
                        binding.admobNativeAds,
                        binding.facebookNativeAds,
                        binding.applovinNativeAds,
                    )
                    DownloadHelper.instance.loadFacebookNativeAd(
                        this,
                        binding.facebookNativeAds,
                    )
                } else if (prefrenceHandler.getalladmob()) {
                    showAdmobNativeAd()
                    loadAdmobNativeAd()
                } else if (prefrenceHandler.getallapplovin()) {
                    showApplovinAds()
                    loadApplovinBannerAd()
                }
            } else if (prefrenceHandler.getAdsName() == "ADMOB") {
                showAdmobNativeAd()
                loadAdmobNativeAd()
            } else if (prefrenceHandler.getAdsName() == "FACEBOOK") {
                AllAdsShowing.loadFacebookBanner(
                    this,
                    R.id.bannerFacebook,
                )
                DownloadHelper.instance.showAdViews(
                    binding.bannerAdmob,
                    binding.bannerFacebook,
                    binding.bannerApplovin,
                    binding.admobNativeAds,
                    binding.facebookNativeAds,
                    binding.applovinNativeAds,
                )
                // Under "FACEBOOK" the native ad also depends on getNativeAds, whereas the "NONE"
                // path with the facebook flag loads it unconditionally.
                if (prefrenceHandler.getNativeAds()) {
                    DownloadHelper.instance.loadFacebookNativeAd(
                        this,
                        binding.facebookNativeAds,
                    )
                }
            } else if (prefrenceHandler.getAdsName() == "APPLOVIN") {
                showApplovinAds()
                loadApplovinBannerAd()
            }
        }


        clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Keeps exactly one of close and paste visible: non-empty input shows close, empty input
        // shows paste. It also fires on programmatic setText, such as from onResume or the paste
        // button.
        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.toString().isEmpty()) {
                    binding.closeButton.visibility = View.GONE
                    binding.pasteButton.visibility = View.VISIBLE
                } else {
                    binding.closeButton.visibility = View.VISIBLE
                    binding.pasteButton.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Clearing the text also triggers the watcher above, which sets the same visibilities
        // again.
        binding.closeButton.setOnClickListener {
            binding.closeButton.visibility = View.GONE
            binding.pasteButton.visibility = View.VISIBLE
            binding.linkInput.setText("")
        }
        binding.backButton.setOnClickListener(View.OnClickListener { view: View? ->
            onBackPressed()
        })

        // Passes the given package name to startPackageOrFallback.
        binding.appLogo.setOnClickListener { view: View? ->
            startPackageOrFallback("com.zhiliaoapp.musically.go")
        }

        // Unlike onResume, this pastes whatever text the clipboard holds, without checking for
        // "tiktok".
        binding.pasteButton.setOnClickListener {
            binding.linkInput.setText(
                getClipboardText(
                    clipboard,
                    this.applicationContext
                )
            )
        }

        binding.infoButton.setOnClickListener { view: View? ->
            DownloadTutorialSheet.instance.showTutorial(this)
        }

        // Checks run in order: connectivity through AppInitializer (not the GallaryPlayerActivity
        // check used for ads), then storage permission. On Android 10 (Q) and later the download
        // starts with no permission check; below that, WRITE_EXTERNAL_STORAGE must already be
        // granted.
        binding.pasteLayout.setOnClickListener { _ ->
            if (!AppInitializer.instance.isNetworkAvailable()) {
                show(applicationContext, "No Internet connection available")
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startDownload()
                } else if (DownloadHelper.instance.hasWriteStoragePermission(this)) {
                    startDownload()
                } else {
                    // This returns true only after an earlier denial without "don't ask again".
                    // False leads to the settings snackbar, which also covers a permission that
                    // was never requested.
                    val showDeniedPrompt = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    if (!showDeniedPrompt) {
                        showSettingsSnackbar(binding.root, this)
                    } else {
                        // Show rationale if denied normally
                        showStoragePermissionSnackbar(binding.root, this)
                    }
                }
            }
        }
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // each emitted state goes to ViewStateCollector.
        lifecycleScope.launch {
            viewModel.viewState.collect(ViewStateCollector())
        }
    }

    private inner class ViewStateCollector : FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            // Loading shows the progress bar; Error hides it and toasts the message; every other
            // state, Idle included, only hides it.
            when (value) {
                is ViewState.Loading -> showLoading()
                is ViewState.Error -> {
                    hideLoading()
                    show(applicationContext, value.message)
                }

                is ViewState.Idle -> hideLoading()
                else -> hideLoading()
            }
        }
    }

    private fun showLoading() {
        // Hiding the paste layout stops a second download from being started while one is in
        // progress.
        binding.pasteLayout.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.pasteLayout.visibility = View.VISIBLE
        // The paste button comes back only for empty input, matching the text watcher's rule.
        binding.pasteButton.visibility = if (binding.linkInput.text.isEmpty()) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Shows only AdMob's native and banner containers and hides the other networks' containers,
     * then requests the banner; the native content comes from loadAdmobNativeAd.
     */
    private fun showAdmobNativeAd() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.VISIBLE
        binding.applovinNativeAds.visibility = View.GONE

        binding.bannerAdmob.visibility = View.VISIBLE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.GONE

        // Load the AdView with an AdRequest
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.bannerAdmob.loadAd(adRequest)
    }

    private fun loadAdmobNativeAd() {
        // The callback puts the loaded native ad into admobNativeAds; no other outcome is handled
        // here.
        AdLoader.Builder(this, getString(R.string.admob_native_id))
            .forNativeAd { ad ->
                binding.admobNativeAds.setNativeAd(ad)
            }
            .build()
            .loadAd(AdRequest.Builder().build())
    }


    /**
     * Shows only AppLovin's containers, then loads the banner with LoggingAdListener.
     */
    private fun showApplovinAds() {
        binding.facebookNativeAds.visibility = View.GONE
        binding.admobNativeAds.visibility = View.GONE
        binding.applovinNativeAds.visibility = View.VISIBLE

        binding.bannerAdmob.visibility = View.GONE
        binding.bannerFacebook.visibility = View.GONE
        binding.bannerApplovin.visibility = View.VISIBLE

        binding.bannerApplovin.setListener(LoggingAdListener())
        binding.bannerApplovin.loadAd()
    }

    private fun loadApplovinBannerAd() {
        // Loads applovinNativeAds, not the banner, which showApplovinAds has already loaded.
        binding.applovinNativeAds.setListener(NoOpAdListener())
        binding.applovinNativeAds.loadAd()
    }

    // Create an ad listener to handle the lifecycle events for the view.
    class LoggingAdListener : MaxAdViewAdListener {

        /**
         * Every callback in this listener is empty, so load and display failures have no effect on
         * the screen.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdLoaded(ad: MaxAd) {}
    }

    /**
     * All eight callbacks are empty, so no event from the AppLovin native view leads to any
     * action.
     */
    class NoOpAdListener : MaxAdViewAdListener {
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
    }

    /**
     * Resolves TiktokViewModel from this activity's own store and default factory, so the same
     * instance survives configuration changes; it is built on first access.
     */
    private val viewModelLazy = ViewModelLazy(
        TiktokViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this)
    )

    /**
     * Each read goes to viewModelLazy.value, which creates the view model once and then returns
     * that same instance.
     */
    private val viewModel: TiktokViewModel get() = viewModelLazy.value

    // Minimal lambdas
    private class ViewModelStoreProvider(private val activity: ComponentActivity) :
        () -> ViewModelStore {
        /**
         * The store is read only when invoked, at the first view model access, which happens
         * inside onCreate.
         */
        override fun invoke() = activity.viewModelStore
    }

    private class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            activity.defaultViewModelProviderFactory
    }
}

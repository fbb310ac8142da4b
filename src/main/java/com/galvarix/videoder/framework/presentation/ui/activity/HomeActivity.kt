/*
 * Runs the home screen: a link field, shortcuts to per-app screens, a language picker and the ad
 * setup. onCreate binds the layout, starts a clipboard service below Android Q, wires the
 * listeners and, only when the network is up, starts the ad SDKs and a remote config fetch. That
 * fetch writes its values into AppPreferences and AdsHelper before any ad loads. A download press
 * checks network and storage permission, validates the field, then picks a handler by a keyword in
 * the text. Most handlers pass the extracted URL to HomeViewModel, whose event stream drives the
 * progress bar and clears the field when the work ends.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import adapter.LanguageAdapter
import android.Manifest
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdConfig
import ads.AdsLoader
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd as AdmobInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.HomeViewModel
import com.galvarix.videoder.framework.services.ClipTextObserverService
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseShareBinding
import app.download.AdsHelper
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.state.ViewState
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper

/**
 * Hilt injects this activity and supplies HomeViewModel through the viewModels() delegate. The
 * activity is also the LanguageAdapter click listener, so a row tap in the language dialog calls
 * back into onLanguageSelected.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), LanguageAdapter.OnLanguageClickListener {

    private val viewModel: HomeViewModel by viewModels()
    private lateinit var binding: BaseShareBinding
    private lateinit var languageDialog: Dialog
    /**
     * Default target of the WhatsApp row; a successful remote config fetch replaces it with the
     * WhatsappOpenLink value.
     */
    private var whatsappLink: String = "https://play.google.com/store/apps/details?id=com.example.statussaverhddownloader"
    private lateinit var clipboardManager: ClipboardManager
    /**
     * Display names shown in the language dialog, filled in setupIconsAndListeners. Index i here
     * must line up with languageCodes[i]; for example, position 3 is Indonesian and stores "in".
     */
    private val languages = ArrayList<String>()
    /**
     * Assigned in onCreate before any listener or callback that reads it can run.
     */
    private lateinit var preferenceHandler: AppPreferences
    private val languageCodes = arrayOf("en", "fr", "hi", "in", "ja", "pt", "es")



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before setContentView, so the layout inflates with this
        // theme.
        setTheme(R.style.Theme_AppThem)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content lay out behind the status bar while keeping the insets stable.
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.navigationBarColor = resources.getColor(R.color.app_bg_color)
        }

        // preferenceHandler and clipboardManager are lateinit and must be set before
        // setupIconsAndListeners, because the remote config callback and the paste button read
        // them.
        preferenceHandler = AppPreferences(this)
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard observer service starts only below Android Q, but onDestroy sends its stop
        // action on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val clipTextServiceIntent = Intent(applicationContext, ClipTextObserverService::class.java)
            clipTextServiceIntent.action = "start_service"
            startService(clipTextServiceIntent)
        }

        setupIconsAndListeners()
        requestStoragePermissions()

        observeEvents()
    }

    private fun setupIconsAndListeners() {
        Glide.with(this).load(R.drawable.tiktok_icon).into(binding.tiktokIcon)
        Glide.with(this).load(R.drawable.sharechat_icon).into(binding.sharechatIcon)
        Glide.with(this).load(R.drawable.twitter_icon).into(binding.twitterIcon)
        Glide.with(this).load(R.drawable.fb_icon).into(binding.facebookIcon)
        Glide.with(this).load(R.drawable.moj_icon).into(binding.mojIcon)
        Glide.with(this).load(R.drawable.instagram_icon).into(binding.instagramIcon)
        Glide.with(this).load(R.drawable.chingari_icon).into(binding.chingariIcon)
        Glide.with(this).load(R.drawable.ic_downloaded_icon).into(binding.downloadedVideoIcon)
        Glide.with(this).load(R.drawable.josh_icon).into(binding.joshIcon)
        Glide.with(this).load(R.drawable.likee_icon).into(binding.likeeIcon)
        Glide.with(this).load(R.drawable.mitron_icon).into(binding.mitronIcon)
        Glide.with(this).load(R.drawable.mxtakatak_icon).into(binding.mxTakatakIcon)
        Glide.with(this).load(R.drawable.roposo_icon).into(binding.roposoIcon)
        Glide.with(this).load(R.drawable.ic_new_app_icon).into(binding.moreAppsIcon)
        Glide.with(this).load(R.drawable.ic_share_icon).into(binding.shareIcon)
        Glide.with(this).load(R.drawable.ic_rate_us_icon).into(binding.rateIcon)
        Glide.with(this).load(R.drawable.whatsapp).into(binding.whatsappIcon)

        // This order is the order of languageCodes. Adding, removing or reordering one list
        // without the other stores the wrong code when a language is picked.
        languages.add("English")
        languages.add("French")
        languages.add("Hindi")
        languages.add("Indonesian")
        languages.add("Japanese")
        languages.add("Portuguese")
        languages.add("Spanish")

        binding.pasteButton.setOnClickListener { onPasteClicked(it) }
        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Show the clear icon instead of the paste button once there is text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field, including one emptied by setText(""), hides the clear icon and
                // brings the paste button back.
                if (s.toString().isEmpty()) {
                    binding.closeIcon.visibility = View.GONE
                    binding.pasteButton.visibility = View.VISIBLE
                } else {
                    binding.closeIcon.visibility = View.VISIBLE
                    binding.pasteButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.closeIcon.setOnClickListener { onClearClicked(it) }

        // Asks for both storage permissions with request code 505 when either is missing.
        // requestStoragePermissions, called right after in onCreate, makes its own request with
        // code 1 or 2.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 505)
        }

        binding.whatsappLayout.setOnClickListener { openAppLink(it) }
        binding.giftIcon.setOnClickListener { showLanguageDialog(it) }

        // Network is checked only once, here. Without a connection, no ad SDK or remote config
        // fetch starts for this instance, and the dialog below is shown instead.
        if (AppInitializer.instance.isNetworkAvailable()) {
            MobileAds.initialize(this) { initializationStatus -> onAdSdkInit(initializationStatus) }
            AllAdsShowing.initializeAudienceNetwork( this )
            AppLovinSdk.getInstance(this).mediationProvider = "max"
            AppLovinSdk.getInstance(this).initializeSdk { onAppLovinInitialized(it) }
            AllAdsShowing(this)

            // A minimum fetch interval of 0 seconds makes each fetch go to the server instead of
            // reusing cached values.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The complete listener runs on both success and failure. onRemoteConfigFetched checks
            // task.isSuccessful and uses fixed ad settings when the fetch failed.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { onRemoteConfigFetched(remoteConfig, it) }
                .addOnFailureListener { onRemoteConfigFailed(it) }
        } else {
            val dialog = Dialog(this, R.style.Theme_Dialog)
            dialog.setContentView(R.layout.no_internet_dailog)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.findViewById<TextView>(R.id.txt_yes)!!.setOnClickListener(::onExitClicked)
            // This overrides the setCancelable(true) above, so back presses and outside taps don't
            // close the dialog; txt_yes, which finishes the activity, is the way out.
            dialog.setCancelable(false)
            dialog.show()
        }

        binding.shareIcon.setOnClickListener { onShareClicked(it) }
        binding.rateLayout.setOnClickListener { onRateClicked(it) }
        binding.moreAppsLayout.setOnClickListener { onDeveloperClicked(it) }
        binding.instagramLayout.setOnClickListener { openInstagram(it) }
        binding.twitterLayout.setOnClickListener { openTwitter(it) }
        binding.tiktokLayout.setOnClickListener { openTikTok(it) }
        binding.facebookLayout.setOnClickListener { openFacebook(it) }
        binding.likeeLayout.setOnClickListener { openLikee(it) }
        binding.downloadedVideoLayout.setOnClickListener { openGallery(it) }
        binding.roposoLayout.setOnClickListener { openRoposo(it) }
        binding.sharechatLayout.setOnClickListener { openShareChat(it) }
        binding.joshLayout.setOnClickListener { openJosh(it) }
        binding.mxTakatakLayout.setOnClickListener { openMxTakatak(it) }
        binding.mitronLayout.setOnClickListener { openMitron(it) }
        binding.chingariLayout.setOnClickListener { openChingari(it) }
        binding.mojLayout.setOnClickListener { openMojActivity(it) }
        binding.btnDownload.setOnClickListener { onDownloadClicked(it) }
    }

    private fun observeEvents() {
        // Toggles only whether btnDownload reacts to clicks; its visibility is handled by the load
        // states below.
        AppInitializer.instance.observeConnectivity(this) { connected ->
            if (connected) {
                bindClickableState(true)
            } else {
                bindClickableState(false)
            }
        }

        // launchWhenStarted suspends collection while the activity is below STARTED, so events are
        // handled only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            // Loading hides the download and paste buttons behind the progress bar. Every other
            // state, including Error and Idle, restores them and clears the field, and Error also
            // shows its message as a toast.
            viewModel.events().collect { viewState ->
                when (viewState) {
                    is ViewState.Loading -> onLoadStarted()
                    is ViewState.Error -> {
                        onLoadFinished()
                        ToastHelper.showToast(applicationContext, (viewState.message))
                    }
                    is ViewState.Idle -> onLoadFinished()
                    else -> {
                        onLoadFinished()
                    }

                }
            }
        }
    }

    private fun bindClickableState(connected: Boolean) {
        binding.btnDownload.isClickable = connected
    }

    private fun onLoadStarted() {
        binding.btnDownload.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun onLoadFinished() {
        // Clearing the text fires the TextWatcher, which shows the paste button again. The lines
        // below also restore the views that onLoadStarted hid.
        binding.linkInput.setText("")
        binding.btnDownload.visibility = View.VISIBLE
        binding.pasteButton.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun requestStoragePermissions() {
        // From Android Q only read access is checked (request code 1). Below Q, write access is
        // checked (code 2), and if it is already granted the download directories are created at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!DownloadHelper.instance.hasReadStoragePermission(this)) {
                ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            }
        } else {
            if (!DownloadHelper.instance.hasWriteStoragePermission(this)) {
                ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), 2)
            } else {
                DownloadHelper.instance.createDirectories()
            }
        }
    }

    /**
     * Returns the first WEB_URL match anywhere in the text, so words before or after the link are
     * dropped. With no match it returns an empty string.
     */
    private fun extractUrl(text: String): String {
        val m = Patterns.WEB_URL.matcher(text)
        return if (m.find()) m.group() else ""
    }

    private fun onPasteClicked(view: View?) {
        pasteFromClipboard()
    }

    private fun onClearClicked(view: View?) {
        binding.linkInput.setText("")
    }

    private fun onExitClicked(view: View?) {
        finish()
    }

    private fun onShareClicked(view: View?) {
        // The store link is built from this app's package name and appended on a new line after
        // the share message.
        val appLink = "\nhttps://play.google.com/store/apps/details?id=$packageName"
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_app_message) + appLink)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "Share app using"))
    }

    private fun onRateClicked(view: View?) {
        // Any exception from the market intent, such as no app able to handle it, ends in a toast.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: Exception) {
            ToastHelper.showToast(applicationContext, "App not Found")
        }
    }

    private fun onDeveloperClicked(view: View?) {
        // Opened as a new task and new document, so the store page is not stacked inside this
        // app's task.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        })
    }

    private fun openMojActivity(view: View?) {
        // Each shortcut to an app screen adds one to the stored click counter before starting that
        // screen.
        incrementLaunchCount()
        startActivity(Intent(applicationContext, MojActivity::class.java))
    }

    private fun openAppLink(view: View?) {
        try {
            // Falls back to this app's store page when no app can open whatsappLink. An
            // ActivityNotFoundException from the fallback itself is not caught.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(whatsappLink)))
        } catch (e: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    private fun openInstagram(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, InstagramActivity::class.java))
    }

    private fun openTwitter(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, TwitterActivity::class.java))
    }

    private fun openTikTok(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, TikTokActivity::class.java))
    }

    private fun openFacebook(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, FacebookActivity::class.java))
    }

    private fun openLikee(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, LikeeActivity::class.java))
    }

    private fun openGallery(view: View?) {
        // Unlike the other shortcuts, this one leaves the click counter unchanged.
        startActivity(Intent(applicationContext, GallaryPlayerActivity::class.java))
    }

    private fun openRoposo(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, RoposoActivity::class.java))
    }

    private fun openShareChat(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, ShareChatActivity::class.java))
    }

    private fun openJosh(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, JoshActivity::class.java))
    }

    private fun openMxTakatak(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, MxTakaTakActivity::class.java))
    }

    private fun openMitron(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, MitronActivity::class.java))
    }

    private fun openChingari(view: View?) {
        incrementLaunchCount()
        startActivity(Intent(applicationContext, ChingariActivity::class.java))
    }

    private fun onDownloadClicked(view: View?) {
        // Checks run in this order: network first, then write permission (below Android Q only),
        // then the link itself inside downloadFromLink.
        if (AppInitializer.instance.isNetworkAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadFromLink()
            } else {
                if (DownloadHelper.instance.hasWriteStoragePermission(applicationContext)) {
                    downloadFromLink()
                } else {
                    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after a permanent denial, so those cases get the settings snackbar; when
                    // it is true, the permission snackbar is shown.
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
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

    private fun downloadFromLink() {
        // An empty field stops here. Otherwise, the first URL found in the text must be a full
        // WEB_URL match on its own.
        if (binding.linkInput.text.length == 0) {
            ToastHelper.showToast(applicationContext, "Enter Link")
            return
        }
        if (!Patterns.WEB_URL.matcher(extractUrl(binding.linkInput.text.toString())).matches()) {
            ToastHelper.showToast(this, "Enter valid link")
            return
        }
        // Keywords are tested against the whole field text, not just the extracted URL, and the
        // first match wins. "facebook" is tested before "fb", and text containing both "josh" and
        // "twitter" goes to the josh handler.
        if (binding.linkInput.text.contains("instagram")) {
            downloadInstagram()
        } else if (binding.linkInput.text.contains("facebook")) {
            downloadFacebook()
        } else if (binding.linkInput.text.contains("fb")) {
            downloadFacebook()
        } else if (binding.linkInput.text.contains("sharechat")) {
            downloadShareChat()
        } else if (binding.linkInput.text.contains("roposo")) {
            downloadRoposo()
        } else if (binding.linkInput.text.contains("mojapp")) {
            downloadMojapp()
        } else if (binding.linkInput.text.contains("mitron")) {
            downloadMitron()
        } else if (binding.linkInput.text.contains("josh")) {
            downloadJosh()
        } else if (binding.linkInput.text.contains("chingari")) {
            downloadChingari()
        } else if (binding.linkInput.text.contains("twitter")) {
            downloadTwitter()
        } else if (binding.linkInput.text.contains("takatak")) {
            downloadMxTakatak()
        } else if (binding.linkInput.text.contains("likee")) {
            downloadLikee()
        } else if (binding.linkInput.text.toString().contains("tiktok")) {
            downloadTikTok()
        } else {
            ToastHelper.showToast(this, "App not supported")
        }
    }

    private fun pasteFromClipboard() {
        // Replaces the field with the clipboard text as returned, without extracting a URL from
        // it.
        binding.linkInput.setText(ClipboardUtils.getClipboardText(clipboardManager, applicationContext))
    }

    private fun restartActivity() {
        // The new instance runs onCreate again after the new language has been stored, and
        // finish() removes the current instance from the back stack.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun onAdSdkInit(initializationStatus: InitializationStatus) {}

    private fun onAppLovinInitialized(configuration: AppLovinSdkConfiguration) {
        // Built only after the AppLovin SDK reports it is initialised, so AdsLoader never loads
        // before that point.
        val adConfig = AdConfig(this, getString(R.string.applovin_sdk), "sandbox")
        AdsLoader.loadAd(adConfig)
    }

    private fun onRemoteConfigFetched(configs: FirebaseRemoteConfig, task: Task<Boolean>) {
        if (task.isSuccessful) {
            val fbBannerAds = configs.getString("FACEBOOK_BANNER_ADS")
            val fbNativeAds = configs.getString("FACEBOOK_NATIVE_ADS")
            val fbInterstitialAds = configs.getString("FACEBOOK_INTER_ADS")
            val allAdsType = configs.getString("ALLAdsType")
            val adsCount = configs.getString("AdCount")
            // AdCount arrives as a string and is parsed to an Int so it can be compared with the
            // stored online count.
            val adCountInt = adsCount.toInt()
            val admobAds = configs.getBoolean("AdmobAds")
            val fbAds = configs.getBoolean("FacebookAds")
            val aplovinAds = configs.getBoolean("ApplovinAds")
            val whatsapp = configs.getBoolean("WhatsappShow")
            val adsEnabled = configs.getBoolean("OnBackAds")
            val isNativeADs = configs.getBoolean("ShowNativeAds")
            val showPromotion = configs.getBoolean("isShowAds")
            val appName = configs.getString("AppName")
            val appLink = configs.getString("OpenLink")
            val appLogo = configs.getString("AppLogo")
            // Later taps on the WhatsApp row open this value instead of the default.
            whatsappLink = configs.getString("WhatsappOpenLink")

            preferenceHandler.setAdsName(allAdsType)
            preferenceHandler.setFacebookAds(fbAds)
            preferenceHandler.setAdmobAds(admobAds)
            preferenceHandler.setApplovinAds(aplovinAds)

            // These IDs must be in AdsHelper before loadAds runs below, because
            // loadFacebookInterstitial reads fbInterstitialAdId at load time.
            AdsHelper.fbBannerAdId = fbBannerAds
            AdsHelper.fbInterstitialAdId = fbInterstitialAds
            AdsHelper.fbNativeAdId = fbNativeAds
            AdsHelper.adsEnabled = adsEnabled
            // The promotion dialog appears only when isShowAds is true, and it is filled with the
            // AppName, OpenLink and AppLogo values.
            if (showPromotion) {
                showAdDialog(appName!!, appLink!!, appLogo!!)
            }

            if (!whatsapp) {
                binding.whatsappLayout.visibility = View.GONE
            }

            preferenceHandler.setShowNativeAds(isNativeADs)
            // The counters reset only when the remote count changes. With 5 stored and remote "3",
            // both counts become 3 and the click counter becomes 0; with remote "5", the click
            // counter keeps running.
            if (adCountInt != preferenceHandler.getAdsCountOnline()) {
                preferenceHandler.setAdsCountOnline(adCountInt)
                preferenceHandler.setLocalAds(adCountInt)
                preferenceHandler.setButtonClick(0)
            }
            // Runs last, after the ad type and network flags are stored, because loadAds reads
            // them back from preferences.
            loadAds()

        } else {
            fallbackToFacebookAds()
        }
    }

    private fun onRemoteConfigFailed(exception: Exception) {
        // The complete listener's failure branch already falls back, so nothing more loads here.
    }

    private fun loadAds() {
        // With "NONE", each network's own flag decides, so several networks can load at once.
        // "ADMOB", "FACEBOOK" and "APPLOVIN" each load just that network, and any other name loads
        // nothing.
        if (preferenceHandler.getAdsName() == "NONE") {
            if (preferenceHandler.isFacebookAds()) {
                // The local loadFacebookInterstitial shows an interstitial as soon as it loads, in
                // addition to whatever the AllAdsShowing calls load.
                loadFacebookInterstitial()
                AllAdsShowing.loadFacebookInterstitial(this)
                AllAdsShowing.loadFacebookNative(this)
            }
            if (preferenceHandler.isAdmobAds()) {
                loadAdmobInterstitial()
                AllAdsShowing.loadAdmobInterstitial(this)
                AllAdsShowing.loadAppOpenAd(this)
                AllAdsShowing.loadAdmobNative(this)
            }
            if (preferenceHandler.isApplovinAds()) {
                AllAdsShowing.loadApplovinInterstitial(this)
            }
        } else if (preferenceHandler.getAdsName() == "ADMOB") {
            loadAdmobInterstitial()
            AllAdsShowing.loadAdmobInterstitial(this)
            AllAdsShowing.loadAppOpenAd(this)
            AllAdsShowing.loadAdmobNative(this)
        } else if (preferenceHandler.getAdsName() == "FACEBOOK") {
            loadFacebookInterstitial()
            AllAdsShowing.loadFacebookInterstitial(this)
            AllAdsShowing.loadFacebookNative(this)
        } else if (preferenceHandler.getAdsName() == "APPLOVIN") {
            AllAdsShowing.loadApplovinInterstitial(this)
        }
    }

    // Default ad settings used when the remote config can't be fetched
    private fun fallbackToFacebookAds() {
        // With the name set to "FACEBOOK", loadAds takes only the Facebook branch, so the three
        // flags stored as true don't change which ads load now.
        preferenceHandler.setAdsName("FACEBOOK")
        preferenceHandler.setFacebookAds(true)
        preferenceHandler.setAdmobAds(true)
        preferenceHandler.setApplovinAds(true)
        // Same reset rule as the remote path, with a fixed count of 3. A stored count of 3 keeps
        // the click counter; any other value resets it to 0.
        if (3 != preferenceHandler.getAdsCountOnline()) {
            preferenceHandler.setAdsCountOnline(3)
            preferenceHandler.setLocalAds(3)
            preferenceHandler.setButtonClick(0)
        }
        // This path does not set the AdsHelper IDs, so Facebook loads use whatever values
        // AdsHelper already holds.
        loadAds()
    }

    /**
     * The dialog is not cancelable, so only btn_close or btn_install dismiss it. Install then
     * opens appLink, falling back to this app's store page when no app handles it.
     */
    private fun showAdDialog(appName: String, appLink: String, appLogo: String) {
        val dialog = Dialog(this, R.style.Theme_Dialog)
        dialog.setContentView(R.layout.ad_dailog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val close = dialog.findViewById<AppCompatButton>(R.id.btn_close)!!
        val install = dialog.findViewById<AppCompatButton>(R.id.btn_install)!!
        val appNameText = dialog.findViewById<TextView>(R.id.txtAppName)!!
        val appLogoImage = dialog.findViewById<ImageView>(R.id.imgapplogo)!!
        Glide.with(this).load(appLogo).into(appLogoImage)
        appNameText.text = appName
        install.setOnClickListener { openExternalLink(dialog, appLink, it) }
        close.setOnClickListener { dismissDialog(dialog, it) }
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun openExternalLink(dialog: Dialog, link: String, view: View) {
        dialog.dismiss()
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (exception: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun showLanguageDialog(view: View?) {
        // A new Dialog is built on each open and stored in languageDialog, which
        // onLanguageSelected and dismissLanguageDialog use; neither may run before this method has
        // run once.
        languageDialog = Dialog(this, R.style.AppBaseTheme)
        languageDialog.setContentView(R.layout.choose_language_dailog)
        val recyclerView = languageDialog.findViewById<RecyclerView>(R.id.recyclerviewlanguages)!!
        val close = languageDialog.findViewById<RelativeLayout>(R.id.rl_close)!!
        // The saved index and the names list are handed to LanguageAdapter, and this activity
        // receives the row clicks.
        val selectedIndex = preferenceHandler.getIntValue("select_language_index")
        val adapter = LanguageAdapter(this, selectedIndex, languages, this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        close.setOnClickListener { dismissLanguageDialog(it) }
        languageDialog.show()
    }

    private fun dismissLanguageDialog(view: View) {
        languageDialog.dismiss()
    }

    private fun downloadInstagram() {
        // Passes only the extracted URL. The view model reports progress and the result through
        // the event stream collected in observeEvents.
        viewModel.downloadInstagram(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadFacebook() {
        // Unlike the other handlers, this one validates the raw field text, which must be a full
        // WEB_URL match as a whole. It also clears the field itself after handing the text to
        // AdsHelper.fetchAndDownload.
        val urlString = binding.linkInput.text.toString()
        if (urlString == "") {
            Toast.makeText(this, "Please Enter URL", Toast.LENGTH_SHORT).show()
        } else if (Patterns.WEB_URL.matcher(urlString).matches()) {
            AdsHelper.fetchAndDownload(binding.linkInput.text.toString(), this)
            binding.linkInput.setText("")
        } else {
            Toast.makeText(this, "Please Enter Valid URL", Toast.LENGTH_SHORT).show()
        }
    }

    private fun downloadShareChat() {
        viewModel.downloadShareChat(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadRoposo() {
        viewModel.downloadRoposo(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadMitron() {
        // Takes whatever follows the last "=" or "/" as the video id, so both ".../?id=42" and
        // ".../video/42" give "42".
        val parts = extractUrl(binding.linkInput.text.toString()).split("=", "/")
        // split always returns at least one element, so the last index is valid even for text with
        // no "=" or "/".
        val videoUrl = "https://web.mitron.tv/video/" + parts[parts.size - 1]
        viewModel.downloadMitron(videoUrl)
    }

    private fun downloadMojapp() {
        viewModel.downloadMojapp(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadJosh() {
        viewModel.downloadJosh(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadChingari() {
        viewModel.downloadChingari(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadTwitter() {
        viewModel.downloadTwitter(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadTikTok() {
        viewModel.downloadTikTok(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadMxTakatak() {
        viewModel.downloadMxTakatak(extractUrl(binding.linkInput.text.toString()))
    }

    private fun downloadLikee() {
        viewModel.downloadLikee(extractUrl(binding.linkInput.text.toString()))
    }

    /**
     * position indexes languageCodes directly, so it must stay below that array's size of 7. Both
     * the code and the index are stored before the restart.
     */
    override fun onLanguageSelected(position: Int) {
        languageDialog.dismiss()
        preferenceHandler.setStringValue("select_language", languageCodes[position])
        preferenceHandler.setIntValue("select_language_index", position)
        restartActivity()
    }

    private fun loadFacebookInterstitial() {
        // fbInterstitialAdId is read at call time, so it must already be set in AdsHelper when
        // this runs.
        val interstitialAd = InterstitialAd(this, AdsHelper.fbInterstitialAdId)
        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {}
            override fun onInterstitialDismissed(ad: Ad) {}
            override fun onError(ad: Ad, adError: AdError) {
            }
            // The ad is shown as soon as it loads, over whatever this activity is displaying. Load
            // errors are ignored.
            override fun onAdLoaded(ad: Ad) {
                interstitialAd.show()
            }
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }
        val loadAdConfig = interstitialAd.buildLoadAdConfig()
            .withAdListener(interstitialAdListener)
            .build()
        interstitialAd.loadAd(loadAdConfig)
    }

    private fun loadAdmobInterstitial() {
        val adRequest = AdRequest.Builder().build()
        // Loads with the ad unit ID from resources and shows the ad as soon as it loads; a failed
        // load does nothing.
        AdmobInterstitialAd.load(this, getString(R.string.admob_Interstitial_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: AdmobInterstitialAd) {
                interstitialAd.show(this@HomeActivity)
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        })
    }

    private fun incrementLaunchCount() {
        // Read-modify-write of the stored click counter. The remote config and fallback paths
        // reset it to 0 when the ad count changes.
        val clickCount = preferenceHandler.getButtonClick() + 1
        preferenceHandler.setButtonClick(clickCount)
    }

    override fun onResume() {
        super.onResume()
        // Text shared into this activity takes priority: it goes into the field as is, and the
        // clipboard is not checked.
        val sharedText = ActivityIntents.getSharedText(this)
        if (sharedText != null) {
            binding.linkInput.setText(sharedText)
            return
        }
        // Runs on every resume, so coming back from another app reads the clipboard again.
        val clipText = ClipboardUtils.getClipboardText(clipboardManager, applicationContext)
        if (clipText != null) {
            // Replaces whatever was typed with the first URL on the clipboard; clipboard text
            // without one leaves the field as it is.
            extractUrl(clipText).takeIf { it.isNotEmpty() }?.let { binding.linkInput.setText(it) }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stop is sent through startService with the "STOP_SERVICE" action, while the start in
        // onCreate used "start_service".
        val clipTextServiceIntent = Intent(applicationContext, ClipTextObserverService::class.java)
        clipTextServiceIntent.action = "STOP_SERVICE"
        startService(clipTextServiceIntent)
    }
}

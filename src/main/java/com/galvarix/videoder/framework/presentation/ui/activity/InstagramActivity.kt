/*
 * Drives a screen for fetching Instagram media. The user pastes or types a link and downloads it,
 * or, once logged in, browses a tray of users whose stories load into a second list. onCreate
 * binds the layout and sets the preference and clipboard handles that setupAds reads. setupAds
 * then wires the ads and the listeners, and observeViewModel routes one LiveData and three
 * view-model flows into small collector classes that toggle the progress and list views. Login
 * runs through LoginActivity via loginLauncher, and logout through a tagged LogoutDialogFragment.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import adapter.MediaEntryAdapter
import adapter.UsersListAdapter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.InstagramViewModel
import com.galvarix.videoder.framework.utils.AllAdsShowing
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseSettingsBinding
import app.ui.status.LogoutDialogFragment
import app.download.AppInitializer
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.android.ActivityIntents
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper
import kotlinx.coroutines.flow.FlowCollector
import ze.TrayClickListener
import me.TrayModel
import app.result.Outcome
import app.result.Result2
import app.state.ViewState

/**
 * Both adapters get this activity in their constructors, so it acts as their TrayClickListener and
 * MediaEntryAdapter.PermissionListener.
 */
@AndroidEntryPoint
class InstagramActivity : Hilt_InstagramActivity(), TrayClickListener, MediaEntryAdapter.PermissionListener {
    /**
     * The viewModels delegate scopes it to this activity, so it survives configuration changes;
     * every callback and collector below reads from it.
     */
    private val viewModel: InstagramViewModel by viewModels<InstagramViewModel>()
    /**
     * Set in onCreate before setupAds reads adsName and the ad flags from it; reading it earlier
     * throws.
     */
    lateinit var prefrenceHandler: AppPreferences
    /**
     * Also set in onCreate; onResume, setupAds and onPasteClicked read clipboard text through it.
     */
    lateinit var clipboard: ClipboardManager
    private lateinit var binding: BaseSettingsBinding
    /**
     * Assigned only by StoryCollector on a Loaded stories result, which is why the search watcher
     * checks isInitialized before filtering.
     */
    lateinit var storyadapter: UsersListAdapter
    /**
     * Registered in a property initializer, which runs during construction, because the Activity
     * Result API requires registration before the activity starts. Result codes other than
     * RESULT_OK are ignored.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =

        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Refreshes the login state first, so that fetchStories and the isLoggedIn check
                // below see the session LoginActivity created.
                viewModel.refreshLoginStatus()
                viewModel.fetchStories()
                if (viewModel.isLoggedIn()) {
                    // Applies the same layout swap setupAds makes for a logged-in user, since
                    // setupAds ran only in onCreate.
                    binding.loggedOutLayout!!.visibility = View.GONE
                    binding.storiesLayout.visibility = View.VISIBLE
                }
            }
        }


    /**
     * Asks for both read and write storage when either one is missing; when both are already
     * granted, nothing happens.
     */
    fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) run {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                505
            )
        }
    }


    /**
     * DownloadTutorialSheet is used as a singleton. A back press while its tutorial is showing
     * only dismisses the sheet; otherwise back is handled normally. The toolbar back button also
     * lands here through onBackButtonClicked.
     */
    override fun onBackPressed() {
        val tutorialSheet = DownloadTutorialSheet
        if (tutorialSheet.isShowing()) {
            tutorialSheet.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: binding must exist before any view is touched, and prefrenceHandler and
     * clipboard must be set before setupAds, which reads both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_instagram)
        DownloadHelper.applyTransparentStatusBar(this)
        this.prefrenceHandler = AppPreferences(this)
        this.clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // Runs only when state is restored. It looks up the logout dialog by the tag
        // handleLoginState shows it with and re-applies the same message and the same two
        // callbacks.
        if (savedInstanceState != null) {
            val logoutDialog = supportFragmentManager
                .findFragmentByTag("tag_log_out_dialog") as LogoutDialogFragment?

            if (logoutDialog != null) {
                logoutDialog.configure(
                    resources.getString(R.string.confirm_log_out_message_insta),
                    { viewModel.logout() },
                    { binding.loginSwitch.isChecked = true }
                )
            }
        }

        Glide.with(this)
            .load(R.drawable.insta_logo)
            .into(this.binding.instagramIcon)
        Glide.with(this)
            .load(R.drawable.ic_info)
            .into(this.binding.infoButton)
        Glide.with(this)
            .load(R.drawable.ic_back)
            .into(this.binding.backButton)

        DownloadHelper.showOpenAd(this)
        setupAds()

        // Observation starts last, after the views and listeners it updates are wired.
        observeViewModel()
    }

    /**
     * Runs on each return to the screen, so a link copied in another app is picked up. Only text
     * containing "instagram" is copied into the field, and a null clipboard result leaves the
     * field unchanged.
     */
    override fun onResume() {
        super.onResume()
        val clipboardText = ClipboardUtils.getClipboardText(
            (this.clipboard),
            (this)
        )
        if (clipboardText != null && clipboardText.contains("instagram")) {
            this.binding.linkEditText.setText(clipboardText)
        }

        // Re-syncs the switch with the view model's login status, which may have changed while the
        // screen was away.
        this.binding.loginSwitch.isChecked = (viewModel.isLoggedIn())
    }

    /**
     * Shows the media spinner and hides the old list before requesting the tapped user's stories;
     * ResultCollector restores the list when an Outcome arrives. Without a network, only a toast
     * appears and the views stay as they were. The position argument is not used.
     */
    override fun onTrayClicked(position: Int, trayModel: TrayModel) {
        if (AppInitializer.instance.isNetworkAvailable()) {
            this.binding.mediaRecyclerView.visibility = View.GONE
            this.binding.mediaProgress.visibility = View.VISIBLE
            viewModel.fetchUserStories((trayModel.user.id).toString())
        } else {
            ToastHelper.show(
                applicationContext,
                "No Internet connection available"
            )
        }
    }

    /**
     * Shows only the AppLovin containers and hides the AdMob and Facebook ones, then loads the
     * banner. The binding fields are nullable, so each call is skipped where the layout lacks that
     * view.
     */
    fun loadApplovinAds() {
        this.binding.facebookNativeAds?.visibility = View.GONE

        this.binding.admobNativeAds?.visibility = View.GONE

        this.binding.applovinNativeAds?.visibility = View.VISIBLE

        this.binding.bannerAdmob?.visibility = View.GONE

        this.binding.bannerFacebook?.visibility = View.GONE

        this.binding.bannerApplovin?.visibility = View.VISIBLE

        this.binding.bannerApplovin?.setListener(LoggingAdListener())

        this.binding.bannerApplovin?.loadAd()
    }

    /**
     * The AdMob counterpart: shows the AdMob native and banner containers, hides the rest, and
     * loads the banner with a default AdRequest.
     */
    fun loadAdmobAds() {
        this.binding.facebookNativeAds?.visibility = View.GONE

        this.binding.admobNativeAds?.visibility = View.VISIBLE

        this.binding.applovinNativeAds?.visibility = View.GONE

        this.binding.bannerAdmob?.visibility = View.VISIBLE

        this.binding.bannerFacebook?.visibility = View.GONE

        this.binding.bannerApplovin?.visibility = View.GONE

        val adRequest = AdRequest.Builder().build()
        this.binding.bannerAdmob?.loadAd(adRequest)
    }

    /**
     * Requests one native ad with the unit id from resources and hands it to the admobNativeAds
     * view when it arrives.
     */
    private fun loadAdmobNative() {
        AdLoader.Builder(
            this,
            getString(R.string.admob_native_id)
        )
            .forNativeAd { nativeAd ->
                this.binding.admobNativeAds?.setNativeAd(nativeAd)
            }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Despite the name, this loads the applovinNativeAds view, not the banner, using a listener
     * that ignores every callback.
     */
    fun loadApplovinBanner() {
        this.binding.applovinNativeAds?.setListener(SilentAdListener())

        this.binding.applovinNativeAds?.loadAd()
    }


    /**
     * Every callback is empty, so the banner's load and display results are not acted on.
     */
    private class LoggingAdListener() : MaxAdViewAdListener {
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

        override fun onAdExpanded(ad: MaxAd) {}

        override fun onAdCollapsed(ad: MaxAd) {}
    }

    /**
     * Has the same empty callbacks as LoggingAdListener; it is attached to the applovinNativeAds
     * view.
     */
    private class SilentAdListener() : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {}

        override fun onAdDisplayed(ad: MaxAd) {}

        override fun onAdHidden(ad: MaxAd) {}

        override fun onAdClicked(ad: MaxAd) {}

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

        override fun onAdExpanded(ad: MaxAd) {}

        override fun onAdCollapsed(ad: MaxAd) {}
    }

    /**
     * Besides ads, this wires every click and text listener on the screen, so it must run once per
     * onCreate, after binding, prefrenceHandler and clipboard are set.
     */
    fun setupAds() {
        val isLoggedIn = viewModel.isLoggedIn()

        binding.infoButton.setOnClickListener { onInfoClicked(this@InstagramActivity, it) }

        val clipboardText = ClipboardUtils.getClipboardText(
            clipboard, applicationContext
        )
        if (clipboardText != null && clipboardText.contains("instagram")) {
            binding.linkEditText.setText(clipboardText)
        }

        // Ads load only on the logged-out path, and only with a network connection. When logged
        // in, the stories layout is shown instead.
        if (!isLoggedIn) {
            this.binding.loggedOutLayout?.visibility = View.VISIBLE

            binding.storiesLayout.visibility = View.GONE

            if (GallaryPlayerActivity.isNetworkAvailable(this)) {
                // adsName picks one network. "NONE" defers to the per-network flags in the order
                // Facebook, AdMob, AppLovin: with getallfacebook false and getalladmob true, the
                // AdMob banner and native ad load. A name matching none of the four loads nothing.
                if (prefrenceHandler.adsName == "NONE") {
                    if (prefrenceHandler.getallfacebook()) {
                        AllAdsShowing.loadFacebookBanner(
                            this,
                            R.id.bannerFacebook
                        )

                        // showAdViews receives all six containers, each force-unwrapped, so this
                        // path needs every ad view in the layout.
                        val downloadHelper = DownloadHelper
                        downloadHelper.showAdViews(
                            this.binding.bannerAdmob!!,
                            this.binding.bannerFacebook!!,
                            this.binding.bannerApplovin!!,
                            this.binding.admobNativeAds!!,
                            this.binding.facebookNativeAds!!,
                            this.binding.applovinNativeAds!!
                        )

                        // On this path the Facebook native ad loads unconditionally, whereas the
                        // "FACEBOOK" path below gates it on nativeAds.
                        downloadHelper.loadFacebookNativeAd(this, this.binding.facebookNativeAds!!)
                    } else if (prefrenceHandler.getalladmob()) {
                        loadAdmobAds()
                        loadAdmobNative()
                    } else if (prefrenceHandler.getallapplovin()) {
                        loadApplovinAds()
                        loadApplovinBanner()
                    }
                } else if (prefrenceHandler.adsName == "ADMOB") {
                    loadAdmobAds()
                    loadAdmobNative()
                } else if (prefrenceHandler.adsName == "FACEBOOK") {
                    AllAdsShowing.loadFacebookBanner(
                        this,
                        R.id.bannerFacebook
                    )

                    val downloadHelper = DownloadHelper
                    downloadHelper.showAdViews(
                        this.binding.bannerAdmob!!,
                        this.binding.bannerFacebook!!,
                        this.binding.bannerApplovin!!,
                        this.binding.admobNativeAds!!,
                        this.binding.facebookNativeAds!!,
                        this.binding.applovinNativeAds!!
                    )

                    if (prefrenceHandler.nativeAds) {
                        downloadHelper.loadFacebookNativeAd(this, this.binding.facebookNativeAds!!)
                    }
                } else if (prefrenceHandler.adsName == "APPLOVIN") {
                    loadApplovinAds()
                    loadApplovinBanner()
                }
            }
        } else {
            this.binding.loggedOutLayout?.visibility = View.GONE

            binding.storiesLayout.visibility = View.VISIBLE
        }

        // Keeps exactly one of clear and paste visible: paste when the field is empty, clear
        // otherwise. It also fires on programmatic setText from resetInput, onClearClicked and the
        // clipboard prefill.
        binding.linkEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isEmpty = s.toString().isEmpty()
                if (isEmpty) {
                    binding.clearButton?.visibility = View.GONE

                    binding.pasteButton.visibility = View.VISIBLE
                } else {
                    binding.clearButton?.visibility = View.VISIBLE

                    binding.pasteButton.visibility = View.GONE
                }
            }
        })

        binding.clearButton?.setOnClickListener { onClearClicked(this@InstagramActivity, it) }

        // Reads the login status when the switch changes rather than capturing it at setup, so
        // handleLoginState sees the current session.
        binding.loginSwitch.setOnCheckedChangeListener { isChecked ->
            onSwitchChanged(
                this@InstagramActivity,
                viewModel.isLoggedIn(),
                isChecked
            )
        }
        binding.backButton.setOnClickListener { onBackButtonClicked(this@InstagramActivity, it) }
        binding.instagramIcon.setOnClickListener { openInstagramApp(this@InstagramActivity, it) }

        binding.pasteButton.setOnClickListener { onPasteClicked(this@InstagramActivity, it) }
        binding.downloadButton.setOnClickListener { onDownloadClicked(this@InstagramActivity, it) }
        binding.searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // storyadapter is set by the first Loaded stories result; until then there is
                // nothing to filter.
                if (::storyadapter.isInitialized) storyadapter.filterTrays(s.toString())
            }
        })
        binding.searchButton!!.setOnClickListener { onSearchClicked(this@InstagramActivity, it) }
        binding.closeSearchButton!!.setOnClickListener { onCloseSearchClicked(this@InstagramActivity, it) }
    }

    /**
     * Unchecking while logged in opens a confirmation dialog: its first callback logs out and its
     * second puts the switch back to checked. Unchecking while logged out does nothing. Checking
     * always launches LoginActivity, and loginLauncher handles the outcome. The dialog tag must
     * match the one onCreate looks up after recreation.
     */
    fun handleLoginState(isChecked: Boolean, isLoggedIn: Boolean) {
        if (!isChecked) {
            if (isLoggedIn) {
                val dialog = LogoutDialogFragment()
                dialog.configure(
                    applicationContext.resources.getString(R.string.confirm_log_out_message_insta),
                    { viewModel.logout() },
                    { binding.loginSwitch.isChecked = true })
                dialog.show(supportFragmentManager, "tag_log_out_dialog")
            }
        } else {
            val intent = Intent(this@InstagramActivity.applicationContext, LoginActivity::class.java)
            loginLauncher.launch(intent)
        }
    }

    /**
     * Passes the raw field text. onDownloadClicked has already checked that it contains
     * "instagram" and, below Android Q, that storage permission is held.
     */
    fun downloadPost() {
        viewModel.downloadPost(binding.linkEditText.text.toString())
    }

    /**
     * The LiveData keeps the switch and the stories list in step with login. Each flow is
     * collected in launchWhenStarted, so collection pauses while the activity is below STARTED and
     * resumes on return.
     */
    fun observeViewModel() {
        viewModel.loginState().observe(this) { isLoggedIn ->
            binding.loginSwitch.isChecked = isLoggedIn
            binding.storiesRecyclerView.setVisibility(if (isLoggedIn) View.VISIBLE else View.GONE)
        }

        lifecycleScope.launchWhenStarted {
            viewModel.storiesResult().collect(StoryCollector(this@InstagramActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.downloadState().collect(LoadStateCollector(this@InstagramActivity))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.userStoriesResult().collect(ResultCollector(this@InstagramActivity))
        }
    }

    private fun showMediaList() {
        binding.mediaProgress.visibility = View.GONE
        binding.mediaRecyclerView.visibility = View.VISIBLE
    }

    private fun showStoriesList() {
        binding.storiesProgress.visibility = View.GONE
        binding.storiesRecyclerView.visibility = View.VISIBLE
    }

    private fun showMediaProgress() {
        binding.mediaProgress.visibility = View.VISIBLE
        binding.mediaRecyclerView.visibility = View.GONE
    }

    private fun showStoriesProgress() {
        binding.storiesProgress.visibility = View.VISIBLE
        binding.storiesRecyclerView.visibility = View.GONE
    }

    /**
     * Hides both download and paste while a download runs, so a second request cannot start until
     * LoadStateCollector calls resetInput.
     */
    private fun showDownloadProgress() {
        binding.downloadButton.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.downloadProgress.visibility = View.VISIBLE
    }

    /**
     * Clearing the field also fires the link watcher, which hides clear and shows paste.
     */
    private fun resetInput() {
        binding.linkEditText.setText("")
        binding.downloadButton.visibility = View.VISIBLE
        binding.pasteButton.visibility = View.VISIBLE
        binding.downloadProgress.visibility = View.GONE
    }

    /**
     * Called by MediaEntryAdapter; name is ignored, and the same two permissions are requested
     * whatever the media.
     */
    override fun onStoragePermissionNeeded(name: String) {
        requestStoragePermission()
    }

    /**
     * Each Loaded result builds a new adapter, replacing the one that search filters. Empty shows
     * the spinner rather than an empty list. Failure shows the list again and toasts the error.
     * Any other Result2 is ignored.
     */
    private class StoryCollector(private val activity: InstagramActivity) :
        FlowCollector<Result2> {
        override suspend fun emit(value: Result2) {
            if (value is Result2.Loaded) {
                val items = value.items

                activity.showStoriesList()
                activity.storyadapter = UsersListAdapter(activity.applicationContext, items, items, null, null, activity, "Instagram")
                activity.binding.storiesRecyclerView.setAdapter(activity.storyadapter)
            } else if (value is Result2.Empty) {
                activity.showStoriesProgress()
            } else if (value is Result2.Failure) {
                val message = value.errorText
                activity.showStoriesList()
                ToastHelper.show(activity.applicationContext, message)
            }
        }
    }

    /**
     * Only Loading shows download progress. Error, Idle and every other state reset the input, and
     * Error also adds a toast, so a finished download clears the link field too.
     */
    private class LoadStateCollector(private val activity: InstagramActivity) :
        FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            if (value is ViewState.Loading) {
                activity.showDownloadProgress()
            } else if (value is ViewState.Error) {
                val message = value.message
                activity.resetInput()
                ToastHelper.show(activity.applicationContext, message)
            } else if (value is ViewState.Idle) {
                activity.resetInput()
            } else {
                activity.resetInput()
            }
        }
    }

    /**
     * Pending shows the media spinner. Loaded installs a fresh MediaEntryAdapter with this
     * activity as its permission listener. Failed shows the list with whatever adapter it already
     * had and toasts the error.
     */
    private class ResultCollector(private val activity: InstagramActivity) :
        FlowCollector<Outcome> {
        override suspend fun emit(value: Outcome) {
            if (value is Outcome.Loaded) {
                val items = value.items
                activity.showMediaList()
                val adapter =
                    MediaEntryAdapter(
                        activity.applicationContext,
                        items,
                        "Instagram",
                        activity
                    )
                activity.binding.mediaRecyclerView.adapter = adapter
            } else if (value is Outcome.Failed) {
                val message = value.errorText
                activity.showMediaList()
                ToastHelper.show(activity.applicationContext, message)
            } else if (value is Outcome.Pending) {
                activity.showMediaProgress()
            }
        }
    }

    /**
     * The click handlers are static functions that take the activity explicitly; because they sit
     * inside the class, they can still reach its private binding.
     */
    companion object {
        private fun onInfoClicked(activity: InstagramActivity, view: View) {
            DownloadTutorialSheet.showTutorial(activity)
        }

        /**
         * Setting empty text would toggle the buttons through the link watcher anyway; the
         * explicit visibility changes give the same result.
         */
        private fun onClearClicked(activity: InstagramActivity, view: View) {
            activity.binding.clearButton?.visibility = View.GONE

            activity.binding.pasteButton.visibility = View.VISIBLE
            activity.binding.linkEditText.setText("")
        }

        private fun onSwitchChanged(
            activity: InstagramActivity,
            isLoggedIn: Boolean,
            isChecked: Boolean,
        ) {
            activity.handleLoginState(isChecked, isLoggedIn)
        }

        private fun onBackButtonClicked(activity: InstagramActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Passes the main app package first and the lite package second to startPackageOrFallback.
         */
        private fun openInstagramApp(activity: InstagramActivity, view: View) {
            ActivityIntents.startPackageOrFallback(
                activity,
                "com.instagram.android",
                "com.instagram.lite"
            )
        }

        /**
         * Unlike onResume, this pastes any clipboard text, not only text containing "instagram".
         * TextView shows a null as empty, so a null clipboard result clears the field.
         */
        private fun onPasteClicked(activity: InstagramActivity, view: View) {
            activity.binding.linkEditText.setText(
                ClipboardUtils.getClipboardText(
                    activity.clipboard,
                    activity.applicationContext
                )
            )
        }

        /**
         * Text without "instagram" only gets a toast. On Android Q or newer, the download starts
         * without a permission check. Below Q, the download starts if write permission is held.
         * Otherwise the rationale flag picks the snackbar: false shows one pointing to settings,
         * true one asking for storage permission.
         */
        private fun onDownloadClicked(activity: InstagramActivity, view: View) {
            val urlText = activity.binding.linkEditText.text.toString()
            if (urlText.contains("instagram")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.downloadPost()
                } else {
                    if (DownloadHelper.hasWriteStoragePermission(activity)) {
                        activity.downloadPost()
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        SnackbarUtils.showSettingsSnackbar(activity.binding.root, activity)
                    } else {
                        SnackbarUtils.showStoragePermissionSnackbar(activity.binding.root, activity)
                    }
                }
            } else {
                ToastHelper.show(
                    activity.applicationContext,
                    "Enter valid link"
                )
            }
        }

        /**
         * Swaps the toolbar for the search bar, focuses the field and requests the keyboard; with
         * SHOW_IMPLICIT, the system may decline to show it.
         */
        private fun onSearchClicked(activity: InstagramActivity, view: View) {
            activity.binding.toolbarLayout!!.visibility = View.GONE
            activity.binding.searchLayout!!.visibility = View.VISIBLE
            activity.binding.searchEditText!!.requestFocus()
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                activity.binding.searchEditText, InputMethodManager.SHOW_IMPLICIT
            )
        }

        /**
         * Clearing searchEditText fires its watcher, so filterTrays runs with an empty string.
         * The keyboard is hidden, whether or not it is still showing.
         */
        private fun onCloseSearchClicked(activity: InstagramActivity, view: View) {
            activity.binding.searchLayout!!.visibility = View.GONE
            activity.binding.toolbarLayout!!.visibility = View.VISIBLE
            activity.binding.searchEditText!!.setText("")
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                activity.binding.searchEditText!!.windowToken, 0
            )
        }
    }
}

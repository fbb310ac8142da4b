/*
 * Lets the user paste a link and pass it to the view model for download, and, once logged in,
 * browse a feed of story posts and open one post's items. setupViews wires the buttons and starts
 * three collectors on the view model's download, feed and detail flows, which only toggle view
 * visibility, show toasts and set list adapters. The private-account switch starts a login screen
 * through loginLauncher, whose result reloads the feed. A tap in the feed list comes back through
 * onStorySelected, which requests the detail that fills the second list.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import adapter.WhatsAppStatusAdapter
import adapter.UsersListAdapter
import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.FacebookViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FacebookActivityBinding
import app.download.DownloadHelper
import app.download.DownloadTutorialSheet
import app.feed.DetailState
import app.feed.FeedState
import callback.StoryActionListener
import story.StoryPost
import app.ui.status.LogoutDialogFragment
import app.state.ViewState
import app.android.ClipboardUtils
import app.android.SnackbarUtils
import app.android.ToastHelper

/**
 * Implements StoryActionListener so the feed adapter, which is handed this activity, can report
 * taps back to onStorySelected.
 */
@AndroidEntryPoint
class FacebookActivity : Hilt_FacebookActivity(), StoryActionListener {

    /**
     * Obtained through the viewModels delegate, so the same instance outlives configuration
     * changes and the collectors attach to its flows again after recreation.
     */
    private val viewModel: FacebookViewModel by viewModels()

    /**
     * Assigned in setupViews during onCreate; onResume reads it, which works because onResume
     * always runs after onCreate.
     */
    private lateinit var clipboard: ClipboardManager

    private lateinit var binding :FacebookActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because the dialog callbacks and setupViews below both touch the
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_facebook)

        // After recreation the fragment manager restores the logout dialog but not its callbacks,
        // so they are attached again here.
        (supportFragmentManager.findFragmentByTag("tag_log_out_dialog") as LogoutDialogFragment?)?.let(::configureLogout)

        // The result is not used here; the permission is checked again when downloading
        DownloadHelper.hasWriteStoragePermission(applicationContext)
        setupViews()
    }

    fun onNameSelected(name: String) {
    }

    /**
     * Hides the items list and shows its spinner; the detailState collector reverses this on
     * Loaded or Failed.
     */
    override fun onStorySelected(position: Int, nodeModel: StoryPost) {
        binding.loadingStoriesDataProgressBar.visibility = View.VISIBLE
        binding.storiesItemsRecyclerView.visibility = View.GONE
        viewModel.loadDetail(nodeModel.node.id)
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. The result code is ignored and the login state is read
     * from the view model instead. On failure the switch is unchecked, since the user's click had
     * left it checked.
     */
    private val loginLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            val isLoggedIn = viewModel.isLoggedIn()
            if (isLoggedIn) {
                binding.loadingStoriesProgressBar.visibility = View.VISIBLE
                binding.privateAccountSwitch.isChecked = true
                viewModel.loadFeed()
            } else {
                binding.privateAccountSwitch.isChecked = false
            }
        }

    private fun setupViews() {
        clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val isLoggedIn = viewModel.isLoggedIn()

        binding.helpButton.setOnClickListener { DownloadTutorialSheet.showTutorial(this) }

        val clipboardText = ClipboardUtils.getClipboardText(clipboard, applicationContext)

        if (clipboardText != null &&
            (clipboardText.contains("facebook") ||
                    clipboardText.contains("fb"))
        ) {
            binding.urlEditText.setText(clipboardText)
        }

        // Checking the box opens the login screen; unchecking while logged in asks to log out
        binding.privateAccountSwitch.setOnClickListener {
            // isChecked already holds the new state when the click listener runs, so false means
            // the user just switched it off. If they were not logged in, nothing else happens.
            if (!binding.privateAccountSwitch.isChecked) {
                if (viewModel.isLoggedIn()) confirmLogout()
                return@setOnClickListener
            }
            val loginIntent = Intent(applicationContext, FacebookLoginActivity::class.java)
            loginLauncher.launch(loginIntent)
        }

        // Setting isChecked from code does not fire the click listener, so restoring the state
        // here never opens the login screen.
        binding.privateAccountSwitch.isChecked = isLoggedIn
        if (isLoggedIn) viewModel.loadFeed()

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.appLogoImage.setOnClickListener { }

        binding.pasteButton.setOnClickListener {
            binding.urlEditText.setText(ClipboardUtils.getClipboardText(clipboard, applicationContext))
        }

        binding.downloadButton.setOnClickListener {
            // From Android Q the download path runs without asking for WRITE_EXTERNAL_STORAGE.
            // Below Q the download is blocked until that permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                submitUrl()
            } else {
                if (DownloadHelper.hasWriteStoragePermission(applicationContext)) {
                    submitUrl()
                } else {
                    // If Android reports that no rationale is needed, the storage-permission
                    // snackbar is shown; otherwise the settings snackbar is shown.
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (!showRationale) SnackbarUtils.showStoragePermissionSnackbar(binding.root, this)
                    else {
                        SnackbarUtils.showSettingsSnackbar(binding.root, this)
                    }
                }
            }
        }

        // launchWhenStarted suspends collection while the activity is stopped. Every state other
        // than Loading restores the buttons, so a stale Loading never stays after an Error or
        // Idle.
        lifecycleScope.launchWhenStarted {
            viewModel.downloadState().collect { viewState ->
                when (viewState) {
                    is ViewState.Idle -> showContentViews()
                    is ViewState.Error -> {
                        showContentViews()
                        ToastHelper.show(applicationContext, viewState.message)
                    }
                    is ViewState.Loading -> showLoadingViews()
                    else -> showContentViews()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.feedState().collect { nodeState ->
                when (nodeState) {
                    is FeedState.Loaded -> {
                        // A new adapter is built for each Loaded emission and replaces the
                        // previous one rather than updating it.
                        val adapter = UsersListAdapter(
                            applicationContext,
                            null,
                            null,
                            nodeState.items,
                            this@FacebookActivity,
                            null,
                            "Facebook"
                        )
                        binding.loadingStoriesProgressBar.visibility = View.GONE
                        binding.nodesRecyclerView.adapter = adapter
                        binding.nodesRecyclerView.visibility = View.VISIBLE
                    }
                    is FeedState.Failed -> {
                        binding.loadingStoriesProgressBar.visibility = View.GONE
                        ToastHelper.show(this@FacebookActivity,nodeState.errorText)
                    }
                    is FeedState.Empty -> {
                        // Empty keeps the feed spinner visible, so it is treated as still waiting
                        // rather than as a finished empty result.
                        binding.loadingStoriesProgressBar.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.loadingStoriesProgressBar.visibility = View.GONE
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.detailState().collect { viewState ->
                when (viewState) {
                    is DetailState.Loaded -> {
                        binding.loadingStoriesDataProgressBar.visibility = View.GONE
                        binding.storiesItemsRecyclerView.visibility = View.VISIBLE
                        // The items may be null; orEmpty turns that into an empty list, which is
                        // copied into the ArrayList the adapter takes.
                        val adapter = WhatsAppStatusAdapter(
                            applicationContext,
                            ArrayList(viewState.items.orEmpty())
                        )
                        binding.storiesItemsRecyclerView.adapter = adapter
                    }
                    is DetailState.Failed -> {
                        binding.loadingStoriesDataProgressBar.visibility = View.GONE
                        binding.storiesItemsRecyclerView.visibility = View.GONE
                        ToastHelper.show(applicationContext,viewState.errorText)
                    }
                    else -> {
                        binding.loadingStoriesDataProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * As on the Instagram screen: confirming logs out and hides the feed, cancelling checks the box
     * again.
     */
    private fun confirmLogout() {
        val dialog = LogoutDialogFragment()
        configureLogout(dialog)
        dialog.show(supportFragmentManager, "tag_log_out_dialog")
    }

    /**
     * Shared by confirmLogout and by the restore step in onCreate, so a dialog re-created by the
     * fragment manager gets the same message and callbacks as a fresh one.
     */
    private fun configureLogout(dialog: LogoutDialogFragment) {
        dialog.configure(
            getString(R.string.confirm_log_out_message_fb),
            { viewModel.logout(); binding.nodesRecyclerView.visibility = View.GONE },
            { binding.privateAccountSwitch.isChecked = true })
    }

    /**
     * Back first closes the tutorial sheet if it is open, and only leaves the screen when it is
     * not.
     */
    override fun onBackPressed() {
        val tutorialSheet = DownloadTutorialSheet
        if (tutorialSheet.isShowing()) {
            tutorialSheet.dismiss()
        } else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Repeats the clipboard check from setupViews so returning to the app with a newly copied
        // link fills the field. It replaces whatever was typed, and on the first launch it runs
        // right after setupViews, so the field is set twice.
        val clipboardText = ClipboardUtils.getClipboardText(clipboard, applicationContext)

        if (clipboardText != null &&
            (clipboardText.contains("facebook") ||
                    clipboardText.contains("fb"))
        ) {
            binding.urlEditText.setText(clipboardText)
        }
    }

    /**
     * Hides the download and paste buttons and shows progressBar; showContentViews below undoes
     * exactly these three changes.
     */
    private fun showLoadingViews() {
        binding.downloadButton.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showContentViews() {
        binding.downloadButton.visibility = View.VISIBLE
        binding.pasteButton.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun submitUrl() {
        // The field text is passed as is, empty or not, and any checking is left to the view
        // model.
        viewModel.download(binding.urlEditText.text.toString())
    }
}

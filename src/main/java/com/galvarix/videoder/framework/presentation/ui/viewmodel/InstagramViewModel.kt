/*
 * Backs the Instagram screen: the signed-in state, the stories tray, one person's stories and the
 * download of a post. The session comes from PreferenceHandler, where LoginActivity stores the
 * cookies and the is_insta_logged_in flag, and every repository call sends those cookies. Each
 * result is published through its own LiveData or state flow, which the screen reads through the
 * matching getter.
 */
package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.DownloadHelper
import app.download.PreferenceHandler
import app.media.MediaRepository
import app.result.Outcome
import app.result.Result2
import app.state.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InstagramViewModel @Inject constructor(
    private val app: Application,
    private val preferenceHandler: PreferenceHandler,
    private val repository: MediaRepository
) : AndroidViewModel(app) {
    /**
     * Holds the flag as read at creation. It changes only when refreshLoginStatus runs, for
     * example after the sign-in screen returns.
     */
    private val loginState = MutableLiveData(isLoggedIn())
    private val storiesResult = MutableStateFlow<Result2>(Result2.Idle)
    /**
     * Starts at Cancelled. fetchUserStories moves it to Pending and then to the repository's
     * outcome.
     */
    private val userStoriesResult = MutableStateFlow<Outcome>(Outcome.Cancelled)
    private val downloadState = MutableStateFlow<ViewState>(ViewState.Empty)

    /**
     * Only a stored session triggers the tray load; otherwise storiesResult stays Idle.
     */
    init {
        // A signed-in user sees the tray as soon as the screen opens.
        if (isLoggedIn()) fetchStories()
    }

    fun loginState(): LiveData<Boolean> = loginState
    fun storiesResult(): StateFlow<Result2> = storiesResult
    fun userStoriesResult(): StateFlow<Outcome> = userStoriesResult
    fun downloadState(): StateFlow<ViewState> = downloadState

    fun isLoggedIn() = preferenceHandler.getBoolean("is_insta_logged_in")

    fun refreshLoginStatus() {
        loginState.value = isLoggedIn()
    }

    fun logout() {
        preferenceHandler.clearSession()
        // The WebView cookies are removed as well. Otherwise LoginActivity would find the old
        // sessionid on its next page load and store the session straight back.
        CookieManager.getInstance().removeAllCookies(null)
        refreshLoginStatus()
    }

    fun fetchStories() {
        // The repository's result replaces storiesResult whole, for example Loaded with the tray
        // or Failure with its text.
        viewModelScope.launch { storiesResult.value = repository.fetchTray(cookies()) }
    }

    fun fetchUserStories(userId: String) {
        // This is set first so the screen can show progress while the request runs.
        userStoriesResult.value = Outcome.Pending
        viewModelScope.launch { userStoriesResult.value = repository.fetchUserStories(userId, cookies()) }
    }

    /** Resolves the post or reel [url] and downloads each of its media into the Instagram folder. */
    fun downloadPost(url: String) {
        downloadState.value = ViewState.Loading
        viewModelScope.launch {
            val result = repository.fetchDownloadLinks(url, cookies())
            if (result is app.download.Result2.Success) {
                // A carousel's parts start in the same millisecond, so each name carries its index.
                for ((index, link) in result.value!!.withIndex()) {
                    // A link whose path ends in .mp4 is saved as a video, and any other link as
                    // .png.
                    val video = link.substringBefore('?').endsWith(".mp4")
                    val name = "instagram_${System.currentTimeMillis()}_$index" + if (video) ".mp4" else ".png"
                    DownloadHelper.startDownloadService(link, "/Videoder Video Downloader/Instagram/", app, name)
                }
                // Idle means every link has been handed to the download service. On failure, Error
                // carries the repository's message.
                downloadState.value = ViewState.Idle
            } else {
                downloadState.value = ViewState.Error(result.message!!)
            }
        }
    }

    /**
     * This is an empty string when no Instagram session has been stored.
     */
    private fun cookies() = preferenceHandler.getString("cookies").orEmpty()
}

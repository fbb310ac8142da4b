/*
 * Drives the Facebook screens: the stories feed, one person's stories, and downloading a video
 * from its link. Each has its own StateFlow, which the screen reads through a getter. Every
 * repository call for the feed or stories passes the cookie and user id that AppPreferences gives
 * when the call is made. Logging out clears that session and the WebView cookies.
 */
package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.util.Patterns
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.android.FileNames
import app.download.AppPreferences
import app.download.DownloadHelper
import app.download.PreferenceHandler
import app.facebook.FacebookRepository
import app.feed.DetailState
import app.feed.FeedState
import app.state.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Facebook session (FBCookie1, FBKey1, FBLogin) lives in AppPreferences, where the login screen
 * stores it; the injected PreferenceHandler holds Instagram's.
 */
class FacebookViewModel @Inject constructor(
    private val app: Application,
    preferenceHandler: PreferenceHandler,
    private val repository: FacebookRepository
) : AndroidViewModel(app) {
    private val preferences = AppPreferences(app)
    private val downloadState = MutableStateFlow<ViewState>(ViewState.Empty)
    // The screen shows its spinner on Empty (waiting for the feed) and hides it on every other
    // state, so nothing is awaited until loadFeed.
    private val feedState = MutableStateFlow<FeedState>(FeedState.Loading)
    /**
     * Stays Empty until the first loadDetail and then keeps the last result; a new bucket replaces
     * it only when its fetch returns.
     */
    private val detailState = MutableStateFlow<DetailState>(DetailState.Empty)

    fun downloadState(): StateFlow<ViewState> = downloadState
    fun feedState(): StateFlow<FeedState> = feedState
    fun detailState(): StateFlow<DetailState> = detailState

    /**
     * Reads the flag that the login screen sets; the stored cookie itself is not checked.
     */
    fun isLoggedIn(): Boolean = preferences.isFbLogin

    fun logout() {
        preferences.setFbLogin(false)
        preferences.setFbCookie("")
        preferences.setFbKey("")
        // Removes every WebView cookie, not only Facebook's, so the next login page starts signed
        // out.
        CookieManager.getInstance().removeAllCookies(null)
    }

    fun loadFeed() {
        feedState.value = FeedState.Empty
        // Each call starts a new fetch; after two quick calls, the one that finishes later sets
        // the state.
        viewModelScope.launch { feedState.value = repository.fetchFeed(preferences.fbCookie, preferences.fbKey) }
    }

    fun loadDetail(bucketId: String) {
        // No state is set before the fetch, so the previous stories stay shown until this result
        // arrives.
        viewModelScope.launch {
            detailState.value = repository.fetchStories(bucketId, preferences.fbCookie, preferences.fbKey)
        }
    }

    /** Resolves the video link [url] and downloads the video into the Facebook folder. */
    fun download(url: String) {
        when {
            url.isEmpty() -> downloadState.value = ViewState.Error("Empty Url")
            // Any web link containing "facebook" or "fb" passes, fb.watch links included. No
            // connectivity check comes before Loading here.
            !((url.contains("facebook") || url.contains("fb")) && Patterns.WEB_URL.matcher(url).matches()) ->
                downloadState.value = ViewState.Error("Enter Valid Url")
            else -> {
                downloadState.value = ViewState.Loading
                viewModelScope.launch {
                    val response = repository.fetchDownloadLink(url)
                    if (response.isSuccess) {
                        val name = FileNames.extractName(response.response!!, "facebook")
                        DownloadHelper.startDownloadService(response.response, "/Videoder Video Downloader/Facebook/", app, name)
                        // Idle, not Success, marks a started download on this screen.
                        downloadState.value = ViewState.Idle
                    } else {
                        downloadState.value = ViewState.Error(response.error!!)
                    }
                }
            }
        }
    }
}

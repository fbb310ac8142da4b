/*
 * Checks a Josh link and, when it passes, resolves it to its media link and starts its download
 * into the Josh folder. The checks run in order and stop at the first failure, which sets an Error
 * that the screen reads through getDownloadState. A passing link sets Loading, and the background
 * coroutine then ends in Success once the download service has started, or in Error with the
 * repository's message.
 */
package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.android.FileNames
import app.download.AppInitializer
import app.download.DownloadHelper
import app.state.ViewState
import app.download.Downloader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JoshViewModel @Inject constructor(
    private val app: Application,
    private val repository: Downloader
) : AndroidViewModel(app) {
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Empty)

    fun getDownloadState(): StateFlow<ViewState> = _state

    fun downloadVideo(url: String) {
        when {
            // This is checked first, so an empty field reports Empty Url rather than Enter Valid
            // Url.
            url.isEmpty() -> _state.value = ViewState.Error("Empty Url")
            // Only a web link of this site reaches the network.
            !(url.contains("josh") && Patterns.WEB_URL.matcher(url).matches()) ->
                _state.value = ViewState.Error("Enter Valid Url")
            // The network is checked last, so an invalid link is reported as invalid even when the
            // device is offline.
            !AppInitializer.instance.isNetworkAvailable() -> _state.value = ViewState.Error("No Internet Connection")
            else -> {
                _state.value = ViewState.Loading
                // Resolve the page to its media link in the background, then hand it to the downloader
                viewModelScope.launch(Dispatchers.IO) {
                    // The page is fetched on the IO dispatcher, since SchedulerImpl's Jsoup call
                    // blocks while it waits.
                    val response = repository.fetchDownloadLink(url)
                    if (response.isSuccess) {
                        val link = response.response!!
                        // The file gets a name such as josh_<millis>.mp4 inside /Videoder Video
                        // Downloader/Josh/.
                        DownloadHelper.instance.startDownloadService(
                            link, "/Videoder Video Downloader/Josh/", app, FileNames.extractName(link, "josh")
                        )
                        // Success means the download service was started, not that the file has
                        // arrived.
                        _state.value = ViewState.Success
                    } else
                        _state.value = ViewState.Error(response.error!!)
                }
            }
        }
    }
}

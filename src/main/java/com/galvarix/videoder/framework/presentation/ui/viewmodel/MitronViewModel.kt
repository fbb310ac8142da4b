/*
 * Checks a pasted link, confirms the device is online, then asks the repository for the video link
 * on the IO dispatcher and passes that link to the download service. The service also gets a name
 * derived from the link and a fixed Mitron folder. Each outcome is published through stateFlow in
 * order: Error for bad input or no network, Loading while fetching, then Idle or Error.
 */
package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.util.Patterns
import app.download.AppInitializer
import app.download.DownloadHelper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.scheduler.Scheduler
import app.state.ViewState
import app.android.FileNames

class MitronViewModel @Inject constructor(
    private val app: Application,
    private val repository: Scheduler
) : AndroidViewModel(app) {
    /**
     * Starts as Empty and is written only by this class; observers read it through stateFlow.
     */
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Empty)
    val stateFlow: StateFlow<ViewState> = _state

    fun startDownload(url: String) {
        when {
            url.isEmpty() -> {
                _state.value = ViewState.Error("Empty Url")
                return
            }
            !(url.contains("mitron") && Patterns.WEB_URL.matcher(url).matches()) -> {
                _state.value = ViewState.Error("Enter Valid Url")
                return
            }

            else -> {
                // The network check runs before Loading is set, so an offline device goes straight
                // to Error.
                if (!AppInitializer.instance.isNetworkAvailable()) {
                    _state.value = ViewState.Error("No Internet Connection")
                    return
                }
                _state.value = ViewState.Loading
                // Resolve the video link in the background, then hand the resolved link to the downloader
                viewModelScope.launch(Dispatchers.IO) {
                    val response = repository.fetchVideo(url)
                    if (response.isSuccess) {
                        // The link is non-null-asserted, so a successful response without a URL
                        // throws instead of reaching the downloader.
                        val name = FileNames.extractName(response.response!!, "mitron")

                        // A fixed relative folder, handed to the download service together with
                        // the derived name.
                        val downloadPath = "/Videoder Video Downloader/Mitron/"

                        DownloadHelper.instance.startDownloadService(response.response!!, downloadPath, app, name)
                        // Idle is set once startDownloadService returns, so the progress of the
                        // download itself does not show up in this state.
                        _state.value = ViewState.Idle
                    } else
                        _state.value = ViewState.Error(response.error!!)

                }
            }
        }
    }

}

/*
 * Follows the same flow as the Mitron screen, but uses the TikTok repository, the "moj" link test,
 * the "mojapp" name tag and a Moj folder. Callers observe stateFlow and call startDownload, which
 * publishes Error, Loading, then Idle or Error.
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
import app.tiktok.TikTokRepository
import app.state.ViewState
import app.android.FileNames

class MojViewModel @Inject constructor(
    private val app: Application,
    private val repository: TikTokRepository
) : AndroidViewModel(app) {
    /**
     * Starts as Empty; only this class changes it, and stateFlow exposes it read-only.
     */
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Empty)
    val stateFlow: StateFlow<ViewState> = _state

    fun startDownload(url: String) {
        when {
            url.isEmpty() -> {
                _state.value = ViewState.Error("Empty Url")
                return
            }
            !(url.contains("moj") && Patterns.WEB_URL.matcher(url).matches()) -> {
                _state.value = ViewState.Error("Enter Valid Url")
                return
            }

            else -> {
                if (!AppInitializer.instance.isNetworkAvailable()) {
                    _state.value = ViewState.Error("No Internet Connection")
                    return
                }
                _state.value = ViewState.Loading
                // Resolve the video link in the background, then hand the resolved link to the downloader
                viewModelScope.launch(Dispatchers.IO) {
                    // Nothing blocks repeat calls, so a second startDownload while Loading
                    // launches another independent fetch.
                    val response = repository.fetchVideo(url)
                    if (response.isSuccess) {
                        // The name tag "mojapp" differs from the folder name "Moj" used below.
                        val name = FileNames.extractName(response.response!!, "mojapp")

                        val downloadPath = "/Videoder Video Downloader/Moj/"

                        DownloadHelper.instance.startDownloadService(response.response!!, downloadPath, app, name)
                        // Idle follows the handoff to the download service, not the end of the
                        // download.
                        _state.value = ViewState.Idle
                    } else
                        _state.value = ViewState.Error(response.error!!)

                }
            }
        }
    }

}

package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.android.FileNames
import app.download.AppInitializer
import app.download.DownloadHelper
import app.state.ViewState
import app.parser.Parser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LikeeViewModel @Inject constructor(
    private val app: Application,
    private val repository: Parser
) : AndroidViewModel(app) {
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Empty)
    val viewState: StateFlow<ViewState> = _state

    fun loadLink(url: String) {
        when {
            url.isEmpty() -> _state.value = ViewState.Error("Empty Url")
            // Only a web link of this site reaches the network.
            !(url.contains("likee") && Patterns.WEB_URL.matcher(url).matches()) ->
                _state.value = ViewState.Error("Enter Valid Url")
            !AppInitializer.instance.isNetworkAvailable() -> _state.value = ViewState.Error("No Internet Connection")
            else -> {
                _state.value = ViewState.Loading
                // Resolve the page to its media link in the background, then hand it to the downloader
                viewModelScope.launch(Dispatchers.IO) {
                    val response = repository.fetchDownloadLink(url)
                    if (response.isSuccess) {
                        val link = response.response!!
                        DownloadHelper.instance.startDownloadService(
                            link, "/Videoder Video Downloader/Likee/", app, FileNames.extractName(link, "likee")
                        )
                        _state.value = ViewState.Success
                    } else
                        _state.value = ViewState.Error(response.error!!)
                }
            }
        }
    }
}

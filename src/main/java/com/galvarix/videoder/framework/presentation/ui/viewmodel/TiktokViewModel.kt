package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.android.FileNames
import app.download.AppInitializer
import app.download.DownloadHelper
import app.reel.ReelRepository
import app.state.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TiktokViewModel @Inject constructor(
    private val app: Application,
    private val repository: ReelRepository
) : AndroidViewModel(app) {
    private val _state = MutableStateFlow<ViewState>(ViewState.Empty)
    val viewState: StateFlow<ViewState> = _state

    fun download(url: String) {
        when {
            url.isEmpty() -> _state.value = ViewState.Error("Empty Url")
            !(url.contains("tiktok") && Patterns.WEB_URL.matcher(url).matches()) ->
                _state.value = ViewState.Error("Enter Valid Url")
            !AppInitializer.instance.isNetworkAvailable() ->
                _state.value = ViewState.Error("No Internet Connection")
            else -> {
                _state.value = ViewState.Loading
                viewModelScope.launch(Dispatchers.IO) {
                    val response = repository.fetchVideo(url)
                    if (response.isSuccess) {
                        val name = FileNames.extractName(response.response!!, "tiktok")
                        DownloadHelper.instance.startDownloadService(
                            response.response!!, "/Videoder Video Downloader/TikTok/", app, name
                        )
                        _state.value = ViewState.Idle
                    } else
                        _state.value = ViewState.Error(response.error!!)
                }
            }
        }
    }
}

package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.util.Patterns
import app.download.AppInitializer
import app.download.DownloadHelper
import h1.b_2
import h1.y_2
import javax.inject.Inject
import kg.g_2
import kg.r0_2
import mg.c_2
import mg.d_2
import mg.f_2
import mitron.Scheduler
import app.state.ViewState
import util.FileNameUtils

class MitronViewModel @Inject constructor(
    private val app: Application,
    private val repository: Scheduler
) : b_2(app) {
    private val _state: c_2<ViewState> = f_2.a(ViewState.Empty)
    val stateFlow: d_2<ViewState> = _state

    fun startDownload(url: String) {
        when {
            url.isEmpty() -> {
                _state.value = ViewState.Error("Empty Url")
                return
            }
            // Both conditions must hold: the text must contain "mitron" and match the full web-URL
            // pattern, so links for other sites stop here before any network work.
            !(url.contains("mitron") && Patterns.WEB_URL.matcher(url).matches()) -> {
                _state.value = ViewState.Error("Enter Valid Url")
                return
            }

            else -> {
                // Checked before Loading is set, so an offline attempt goes straight to Error
                // without a loading state.
                if (!AppInitializer.instance.isInternetAvailable()) {
                    _state.value = ViewState.Error("No Internet Connection")
                    return
                }
                _state.value = ViewState.Loading
                // Resolve the video link in the background, then hand the resolved link to the downloader
                g_2.b(y_2.a(this), r0_2.b(), null) {
                    val response = repository.fetchVideo(url)
                    if (response.isSuccess()) {
                        // getUrl() is non-null-asserted, so a successful response without a URL
                        // throws instead of reaching the downloader.
                        val name = FileNameUtils.createFileName(response.getUrl()!!, "mitron")

                        val downloadPath = "/Videoder Video Downloader/Mitron/"

                        DownloadHelper.instance.startDownloadService(response.getUrl()!!, downloadPath, app, name)
                        // Idle is set as soon as the service call returns.
                        _state.value = ViewState.Idle
                    } else
                        _state.value = ViewState.Error(response.getMessage()!!)

                }
            }
        }
    }

}

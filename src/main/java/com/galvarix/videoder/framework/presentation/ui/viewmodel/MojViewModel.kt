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
import moj.TikTokRepository
import app.state.ViewState
import util.FileNameUtils

class MojViewModel @Inject constructor(
    private val app: Application,
    private val repository: TikTokRepository
) : b_2(app) {
    private val _state: c_2<ViewState> = f_2.a(ViewState.Empty)
    val stateFlow: d_2<ViewState> = _state

    fun startDownload(url: String) {
        when {
            url.isEmpty() -> {
                _state.value = ViewState.Error("Empty Url")
                return
            }
            // A URL passes only if it contains "moj" and the whole string matches the web-URL
            // pattern; otherwise no fetch is attempted.
            !(url.contains("moj") && Patterns.WEB_URL.matcher(url).matches()) -> {
                _state.value = ViewState.Error("Enter Valid Url")
                return
            }

            else -> {
                // Runs before Loading is set, so being offline never leaves the screen in a
                // loading state.
                if (!AppInitializer.instance.isInternetAvailable()) {
                    _state.value = ViewState.Error("No Internet Connection")
                    return
                }
                _state.value = ViewState.Loading
                // Resolve the video link in the background, then hand the resolved link to the downloader
                g_2.b(y_2.a(this), r0_2.b(), null) {
                    val response = repository.fetchVideo(url)
                    if (response.isSuccess()) {
                        // The "mojapp" tag goes into the file name; a success response with a null
                        // URL throws here.
                        val name = FileNameUtils.createFileName(response.getUrl()!!, "mojapp")

                        val downloadPath = "/Videoder Video Downloader/Moj/"

                        DownloadHelper.instance.startDownloadService(response.getUrl()!!, downloadPath, app, name)
                        _state.value = ViewState.Idle
                    } else
                        _state.value = ViewState.Error(response.getMessage()!!)

                }
            }
        }
    }

}

/*
 * Checks a pasted link, looks up the tweet through the repository and hands the result to a
 * download service, publishing progress as a ViewState flow. requestDownload runs its checks in a
 * fixed order: empty input, then a web URL containing "twitter", then network availability. Only
 * after all three pass does it set Loading and start a coroutine on the IO dispatcher. That
 * coroutine parses the numeric tweet id, fetches the tweet and ends in Success or Error.
 */
package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.download.AppInitializer
import app.download.DownloadHelper
import app.android.FileNames
import app.highlight.HighlightRepository
import app.state.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TwitterViewModel
@Inject
constructor(
    application: Application,
    private val repository: HighlightRepository
) : AndroidViewModel(application) {

    // Starts as Idle, and only this class writes it; state exposes it as read-only.
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state: StateFlow<ViewState> = mutableState

    fun requestDownload(url: String) {
        when {
            (url.isEmpty()) -> {
                mutableState.value = ViewState.Error("Empty Url")
            }
            ((url.contains("twitter")) && (Patterns.WEB_URL.matcher(url).matches())) -> {
                when {
                    (AppInitializer.instance.isNetworkAvailable()) -> {
                        // Loading is set on the calling thread before the coroutine starts, so
                        // observers see it before any fetch begins.
                        mutableState.value = ViewState.Loading
                        viewModelScope.launch(Dispatchers.IO) {
                            // A link without a numeric tweet id is not fetched.
                            val id = parseTweetId(url) ?: run {
                                mutableState.value = ViewState.Error("Enter Valid Url")
                                return@launch
                            }
                            val response =
                                repository.fetchTweet(id.toString())
                            when {
                                response.isSuccess -> {
                                    val download = response.response
                                    // Saved under the Twitter folder, with a file name built by
                                    // FileNames.extractName from the result and the "twitter"
                                    // label.
                                    DownloadHelper.startDownloadService(
                                        download!!,
                                        "/Videoder Video Downloader/Twitter/", getApplication(),
                                        FileNames.extractName(download, "twitter")
                                    )
                                    mutableState.value = ViewState.Success
                                }
                                else -> {
                                    mutableState.value =
                                        ViewState.Error(response.error!!)
                                }
                            }
                        }
                    }
                    else -> {
                        // Without a network nothing is launched, and the state goes straight to
                        // Error.
                        mutableState.value = ViewState.Error("No Internet Connection")
                    }
                }
            }
            else -> {
                // Same message as the missing-id case, so the UI sees one error for both a bad
                // link and a link without a tweet id.
                mutableState.value = ViewState.Error("Enter Valid Url")
            }
        }
    }


    // The tweet id is the sixth "/"-separated part of the URL, before any query string.
    private fun parseTweetId(url: String): Long? {
        var id: Long? = null
        try {
            val splits: Array<String> = url.split("/".toRegex()).toTypedArray()
            // Splitting on the escaped "?" leaves "123" as the first piece.
            val idStr = splits[5].split("\\?".toRegex()).toTypedArray()
            id = idStr[0].toLong()
        } catch (exception: Exception) {
        }
        // A short URL throws an index error and non-digits throw NumberFormatException; both are
        // caught, so id stays null.
        return id
    }

}

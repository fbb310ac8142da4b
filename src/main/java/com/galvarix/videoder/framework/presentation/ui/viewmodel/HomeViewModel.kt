/*
 * Starts the download of a link pasted on the home screen, with one method per platform that
 * resolves the page to its media link through that platform's repository. Every method except
 * downloadInstagram goes through download, which sets Loading, resolves in the background and
 * hands the link to DownloadHelper with a name from FileNames. An Instagram post can yield several
 * links, so downloadInstagram names and downloads each one itself and sends the stored Instagram
 * cookies. The flow read through events moves from Loading to Idle once the downloads are handed
 * over, or to Error with the repository's message.
 */
package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.android.FileNames
import app.clock.Clock
import app.download.DownloadHelper
import app.download.Downloader
import app.download.PreferenceHandler
import app.download.Result2
import app.highlight.HighlightRepository
import app.media.MediaRepository
import app.parser.Parser
import app.reel.ReelRepository
import app.scheduler.Scheduler
import app.source.RemoteFetcher
import app.state.ViewState
import app.tiktok.TikTokRepository
import app.tracker.Tracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.Response2
import resolver.Resolver

/**
 * The home screen's download of a pasted link: HomeActivity has already checked the link and
 * picked the platform by its keyword; each platform's link goes through the repository and into the
 * folder that platform's own screen uses.
 */
class HomeViewModel @Inject constructor(
    private val app: Application,
    private val instagramRepository: MediaRepository,
    private val chingariRepository: Tracker,
    private val roposoRepository: Resolver,
    private val tiktokRepository: ReelRepository,
    private val likeeRepository: Parser,
    private val joshRepository: Downloader,
    private val shareChatRepository: Clock,
    private val mitronRepository: Scheduler,
    private val mojRepository: TikTokRepository,
    private val mxTakaTakRepository: RemoteFetcher,
    private val twitterRepository: HighlightRepository,
    private val preferenceHandler: PreferenceHandler
) : AndroidViewModel(app) {
    /**
     * Starts Empty and is written only by download and downloadInstagram: Loading at once, then
     * Idle or Error from the background coroutine.
     */
    private val _state = MutableStateFlow<ViewState>(ViewState.Empty)

    fun events(): StateFlow<ViewState> = _state

    /**
     * Each platform passes the folder under /Videoder Video Downloader/ and the tag that starts
     * its file name. For example, downloadJosh saves into .../Josh/ as josh_<millis>.mp4.
     */
    fun downloadShareChat(url: String) = download("ShareChat", "sharechat") { shareChatRepository.fetchVideo(url) }
    fun downloadRoposo(url: String) = download("Roposo", "roposo") { roposoRepository.resolve(url) }
    fun downloadMitron(url: String) = download("Mitron", "mitron") { mitronRepository.fetchVideo(url) }
    fun downloadMojapp(url: String) = download("Moj", "mojapp") { mojRepository.fetchVideo(url) }
    fun downloadJosh(url: String) = download("Josh", "josh") { joshRepository.fetchDownloadLink(url) }
    fun downloadChingari(url: String) = download("Chingari", "chingari") { chingariRepository.fetchDownloadLink(url) }
    fun downloadTikTok(url: String) = download("TikTok", "tiktok") { tiktokRepository.fetchVideo(url) }
    fun downloadMxTakatak(url: String) = download("MxTakaTak", "mxtakatak") { mxTakaTakRepository.fetch(url) }
    fun downloadLikee(url: String) = download("Likee", "likee") { likeeRepository.fetchDownloadLink(url) }

    // The tweet id is the sixth "/"-separated part of the link, before any query, as TwitterViewModel reads it.
    fun downloadTwitter(url: String) = download("Twitter", "twitter") {
        twitterRepository.fetchTweet(url.split("/").getOrNull(5)?.substringBefore("?")?.toLongOrNull().toString())
    }

    /** Each media link of the post goes into the Instagram folder, named as InstagramViewModel names it. */
    fun downloadInstagram(url: String) {
        // This is set before the coroutine starts, so the screen shows progress at once.
        _state.value = ViewState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // An empty cookie string is sent when no Instagram session is stored.
            val result = instagramRepository.fetchDownloadLinks(url, preferenceHandler.getString("cookies").orEmpty())
            if (result is Result2.Success) {
                for ((index, link) in result.value!!.withIndex()) {
                    // The extension is judged on the path alone. For example, .../clip.mp4?token=1
                    // is saved as .mp4, and any other link is saved as .png.
                    val video = link.substringBefore('?').endsWith(".mp4")
                    // The index keeps the parts of one carousel apart even when they are named
                    // within the same millisecond, as in instagram_<millis>_0.mp4 and
                    // instagram_<millis>_1.png.
                    val name = "instagram_${System.currentTimeMillis()}_$index" + if (video) ".mp4" else ".png"
                    DownloadHelper.startDownloadService(link, "/Videoder Video Downloader/Instagram/", app, name)
                }
                // Idle means the links were handed to the download service, not that the downloads
                // finished.
                _state.value = ViewState.Idle
            } else
                _state.value = ViewState.Error(result.message!!)
        }
    }

    /** Resolves the link with [fetch] in the background and downloads it into [folder], named after [tag]. */
    private fun download(folder: String, tag: String, fetch: suspend () -> Response2) {
        _state.value = ViewState.Loading
        // fetch runs on the IO dispatcher, which keeps the repository's network call, such as
        // SchedulerImpl's Jsoup page fetch, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response = fetch()
            if (response.isSuccess) {
                // A successful response is expected to carry the link, and its error text is read
                // only on failure.
                val link = response.response!!
                DownloadHelper.instance.startDownloadService(
                    link, "/Videoder Video Downloader/$folder/", app, FileNames.extractName(link, tag)
                )
                _state.value = ViewState.Idle
            } else
                _state.value = ViewState.Error(response.error!!)
        }
    }
}

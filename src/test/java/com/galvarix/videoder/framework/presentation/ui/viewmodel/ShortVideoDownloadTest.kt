package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.net.ConnectivityManager
import android.os.Environment
import app.download.AppInitializer
import app.download.remote.TikTokInfoRepository
import app.highlight.HighlightRepositoryImpl
import app.reel.ReelRepositoryImpl
import app.state.ViewState
import app.tiktok.TikTokRepositoryImpl
import app.tiktok.remoteApiService
import com.galvarix.videoder.framework.services.CustomVideoService
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SiteServer
import standin.serveTikTok
import standin.serveTwitter

/** A pasted link through each short-video view model, its repository and CustomVideoService. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoDownloadTest {
    private val app = RuntimeEnvironment.getApplication().also { AppInitializer.init(it) }
    private val server = SiteServer().start()
    private val api = remoteApiService()
    private val bytes = ByteArray(50_000) { (it * 7).toByte() }

    @After
    fun tearDown() = server.shutdown()

    /** Waits for the view model to leave Loading, then returns its state. */
    private fun settled(state: StateFlow<ViewState>): ViewState {
        val deadline = System.currentTimeMillis() + 10_000
        while ((state.value is ViewState.Loading || state.value is ViewState.Empty) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return state.value
    }

    /** Runs the service the view model started, as the system would, and returns the file it wrote. */
    private fun downloadedFile(): File {
        val intent = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(CustomVideoService::class.java, intent).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return File(intent.getStringExtra("file_path")!!, intent.getStringExtra("file_name")!!)
    }

    private fun assertDownloaded(platform: String) {
        val file = downloadedFile()
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Videoder Video Downloader/$platform")
        assertEquals(folder.canonicalPath, file.parentFile!!.canonicalPath)
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun aTikTokLinkIsDownloadedIntoTheTikTokFolder() {
        val link = "https://www.tiktok.com/@someone/video/7001"
        server.serveTikTok(mapOf(link to server.addMedia("tiktok.mp4", bytes)))
        val viewModel = TiktokViewModel(app, ReelRepositoryImpl(api))

        viewModel.download(link)

        assertEquals(ViewState.Idle, settled(viewModel.adStates))
        assertDownloaded("TikTok")
    }

    @Test
    fun aMojLinkIsDownloadedIntoTheMojFolder() {
        val link = "https://mojapp.in/@someone/video/8001"
        server.serveTikTok(mapOf(link to server.addMedia("moj.mp4", bytes)))
        val viewModel = MojViewModel(app, TikTokRepositoryImpl(api))

        viewModel.startDownload(link)

        assertEquals(ViewState.Idle, settled(viewModel.stateFlow))
        assertDownloaded("Moj")
    }

    @Test
    fun anMxTakaTakLinkIsDownloadedIntoTheMxTakaTakFolder() {
        val link = "https://www.mxtakatak.com/xt0.3a5e/video/9001"
        server.serveTikTok(mapOf(link to server.addMedia("takatak.mp4", bytes)))
        val viewModel = MxTakaTakViewModel(app, TikTokInfoRepository(api))

        viewModel.submitUrl(link)

        assertEquals(ViewState.Idle, settled(viewModel.state))
        assertDownloaded("MxTakaTak")
    }

    @Test
    fun aTweetLinkIsResolvedByItsIdAndDownloadedIntoTheTwitterFolder() {
        server.serveTwitter(mapOf("1500" to server.addMedia("tweet.mp4", bytes)))
        val viewModel = TwitterViewModel(app, HighlightRepositoryImpl(api))

        viewModel.requestDownload("https://twitter.com/someone/status/1500?s=20")

        assertEquals(ViewState.Success, settled(viewModel.state))
        assertDownloaded("Twitter")
    }

    private fun message(state: ViewState) = (state as ViewState.Error).message

    @Test
    fun aBadTikTokLinkShowsItsMessageAndStartsNothing() {
        server.serveTikTok(emptyMap())
        val viewModel = TiktokViewModel(app, ReelRepositoryImpl(api))

        viewModel.download("")
        assertEquals("Empty Url", message(viewModel.adStates.value))
        viewModel.download("https://www.instagram.com/p/abc")
        assertEquals("Enter Valid Url", message(viewModel.adStates.value))
        viewModel.download("https://www.tiktok.com/@someone/video/404")
        assertEquals("No data found", message(settled(viewModel.adStates)))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        viewModel.download("https://www.tiktok.com/@someone/video/7001")
        assertEquals("No Internet Connection", message(viewModel.adStates.value))

        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aTweetLinkWithoutAnIdOrWithAnUnknownIdShowsNoDataFound() {
        server.serveTwitter(mapOf("1500" to server.addMedia("tweet.mp4", bytes)))
        val viewModel = TwitterViewModel(app, HighlightRepositoryImpl(api))

        viewModel.requestDownload("https://www.tiktok.com/@someone/video/1500")
        assertEquals("Enter Valid Url", message(viewModel.state.value))
        // Fewer than six "/" parts, or a sixth part that isn't a number, leaves no id.
        for (link in listOf("https://twitter.com/someone", "https://twitter.com/someone/status/x1500?s=20", "https://twitter.com/someone/status/1501")) {
            viewModel.requestDownload(link)
            assertEquals(link, "No data found", message(settled(viewModel.state)))
        }
        assertNull(shadowOf(app).nextStartedService)
    }
}

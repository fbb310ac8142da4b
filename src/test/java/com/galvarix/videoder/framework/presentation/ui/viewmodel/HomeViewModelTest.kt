package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.content.Intent
import app.cookie.CookieStoreImpl
import app.download.DownloaderImpl
import app.download.PreferenceHandler
import app.download.remote.TikTokInfoRepository
import app.highlight.HighlightRepositoryImpl
import app.media.MediaRepositoryImpl
import app.parser.ParserImpl
import app.reel.ReelRepositoryImpl
import app.scheduler.SchedulerImpl
import app.scraper.OgVideoFetcher
import app.state.ViewState
import app.tiktok.TikTokRepositoryImpl
import app.tiktok.remoteApiService
import app.tracker.TrackerImpl
import com.galvarix.videoder.framework.services.CustomVideoService
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SiteServer
import standin.serveChingari
import standin.serveTwitter

/** HomeViewModel with the repositories the component hands it, against the stand-in sites. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val server = SiteServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val api = remoteApiService()
    private val viewModel = HomeViewModel(
        app, MediaRepositoryImpl(api), TrackerImpl(), CookieStoreImpl(), ReelRepositoryImpl(api), ParserImpl(),
        DownloaderImpl(), OgVideoFetcher(), SchedulerImpl(), TikTokRepositoryImpl(api), TikTokInfoRepository(api),
        HighlightRepositoryImpl(api), PreferenceHandler(app)
    )

    @After
    fun tearDown() = server.shutdown()

    private fun settled() = runBlocking {
        withTimeout(10_000) { viewModel.events().first { it is ViewState.Idle || it is ViewState.Error } }
    }

    /** Runs the download service HomeViewModel started to its end, as Android would. */
    private fun runDownload(intent: Intent) {
        val service = Robolectric.buildService(CustomVideoService::class.java, intent).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun aPastedChingariLinkIsResolvedAndItsFileLandsInTheChingariFolder() {
        val bytes = ByteArray(2_000) { it.toByte() }
        server.serveChingari(mapOf("/chingari/post/1" to server.addMedia("clip.mp4", bytes)))

        viewModel.downloadChingari(server.url("/chingari/post/1"))

        assertSame(ViewState.Idle, settled())
        val intent = shadowOf(app).nextStartedService
        runDownload(intent)
        val file = File(intent.getStringExtra("file_path")!!, intent.getStringExtra("file_name")!!)
        assertTrue(file.parent!!.endsWith("/Download/Videoder Video Downloader/Chingari"))
        assertTrue(file.name.startsWith("chingari"))
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun aTweetLinkIsAskedForByItsIdAndAnUnknownTweetGivesTheRepositoryMessage() {
        val media = server.addMedia("tweet.mp4", byteArrayOf(1))
        server.serveTwitter(mapOf("1500" to media))

        viewModel.downloadTwitter("https://twitter.com/anna/status/1500?s=20")
        assertSame(ViewState.Idle, settled())
        val intent = shadowOf(app).nextStartedService
        assertEquals(media, intent.getStringExtra("downloadUrl"))
        assertTrue(intent.getStringExtra("file_path")!!.endsWith("/Download/Videoder Video Downloader/Twitter"))

        viewModel.downloadTwitter("https://twitter.com/anna/status/1501")
        assertEquals("No data found", (settled() as ViewState.Error).message)
    }
}

package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.os.Environment
import app.download.AppInitializer
import app.scraper.OgVideoFetcher
import app.state.ViewState
import com.galvarix.videoder.framework.services.CustomVideoService
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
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
import standin.serveShareChat

/** A pasted ShareChat link through the view model and the shared download path; the bad links' messages. */
@RunWith(RobolectricTestRunner::class)
class ShareChatViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val site = SiteServer().start()
    private val viewModel = ShareChatViewModel(app, OgVideoFetcher())

    @After
    fun stop() = site.shutdown()

    /** The stand-in's page as a link the view model's web-URL check accepts (an IP, not "localhost"). */
    private fun page(path: String) =
        site.url(path).toHttpUrl().newBuilder().host("127.0.0.1").build().toString()

    private fun process(link: String): ViewState {
        viewModel.processLink(link)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiEvents.value == ViewState.Loading && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        return viewModel.uiEvents.value
    }

    @Test
    fun aPastedPageLinkEndsWithTheVideoInTheShareChatFolder() {
        AppInitializer.init(app)
        val bytes = ByteArray(200_000) { (it * 7).toByte() }
        val link = site.addMedia("v.mp4", bytes)
        site.serveShareChat(mapOf("/sharechat/video/1" to mapOf("og:video:secure_url" to link)))

        assertEquals(ViewState.Success, process(page("/sharechat/video/1")))

        // The service started as the view model asked, run to its end.
        val intent = shadowOf(app).nextStartedService
        val service =
            Robolectric.buildService(CustomVideoService::class.java, intent).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val folder = File(downloads, "Videoder Video Downloader/ShareChat")
        assertArrayEquals(bytes, File(folder, intent.getStringExtra("file_name")!!).readBytes())
    }

    @Test
    fun anEmptyFieldAnotherSitesLinkAndAPageWithoutMediaEachShowTheirMessage() {
        AppInitializer.init(app)
        site.serveShareChat(mapOf("/sharechat/post/2" to emptyMap()))

        assertEquals("Empty Url", (process("") as ViewState.Error).message)
        val otherSite = process("https://www.tiktok.com/@a/video/1")
        assertEquals("Enter Valid Url", (otherSite as ViewState.Error).message)
        assertEquals("No data found", (process(page("/sharechat/post/2")) as ViewState.Error).message)
        assertNull(shadowOf(app).nextStartedService)
    }
}

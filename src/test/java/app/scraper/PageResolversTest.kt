package app.scraper

import app.cookie.CookieStoreImpl
import app.download.DownloaderImpl
import app.parser.ParserImpl
import app.scheduler.SchedulerImpl
import app.tracker.TrackerImpl
import kotlinx.coroutines.runBlocking
import model.Response2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer
import standin.serveChingari
import standin.serveJosh
import standin.serveLikee
import standin.serveMitron
import standin.serveRoposo
import standin.serveShareChat

/** The page scrapes of ShareChat, Chingari, Mitron, Josh, Likee and Roposo against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PageResolversTest {
    private val site = SiteServer().start()
    private val video = site.addMedia("clip.mp4", byteArrayOf(1, 2, 3))

    @After
    fun stop() = site.shutdown()

    @Test
    fun shareChatPrefersTheSecureVideoThenTheImageElseNoData() = runBlocking {
        val image = site.addMedia("photo.jpg", byteArrayOf(4))
        site.serveShareChat(
            mapOf(
                "/sharechat/video/1" to mapOf("og:image" to image, "og:video:secure_url" to video),
                "/sharechat/post/2" to mapOf("og:image" to image),
                "/sharechat/post/3" to emptyMap()
            )
        )
        val fetcher = OgVideoFetcher()
        assertEquals(Response2(true, null, video), fetcher.fetchVideo(site.url("/sharechat/video/1")))
        assertEquals(Response2(true, null, image), fetcher.fetchVideo(site.url("/sharechat/post/2")))
        assertEquals(Response2(false, "No data found"), fetcher.fetchVideo(site.url("/sharechat/post/3")))
        assertFalse(fetcher.fetchVideo(site.url("/sharechat/post/4")).isSuccess)
    }

    /** [resolve] gives the held page's video, "No data found" for a page without one, and fails on a missing one. */
    private fun assertResolves(
        held: String, empty: String, missing: String, resolve: suspend (String) -> Response2
    ) = runBlocking {
        assertEquals(Response2(true, null, video), resolve(held))
        assertEquals(Response2(false, "No data found"), resolve(empty))
        assertFalse(resolve(missing).isSuccess)
    }

    @Test
    fun chingariResolvesItsPages() {
        site.serveChingari(mapOf("/chingari/post/1" to video, "/chingari/post/2" to null))
        assertResolves(
            site.url("/chingari/post/1"), site.url("/chingari/post/2"), site.url("/chingari/post/3"),
            TrackerImpl()::fetchDownloadLink
        )
    }

    @Test
    fun mitronPagesOnItsNamedHostGoThroughTheRemoteHostSetting() {
        site.serveMitron(mapOf("/video/1" to video, "/video/2" to null))
        assertResolves(
            "https://web.mitron.tv/video/1", "https://web.mitron.tv/video/2", "https://web.mitron.tv/video/3",
            SchedulerImpl()::fetchVideo
        )
    }

    @Test
    fun joshResolvesItsPages() {
        site.serveJosh(mapOf("/josh/video/1" to video, "/josh/video/2" to null))
        assertResolves(
            site.url("/josh/video/1"), site.url("/josh/video/2"), site.url("/josh/video/3"),
            DownloaderImpl()::fetchDownloadLink
        )
    }

    @Test
    fun likeeResolvesItsPages() {
        site.serveLikee(mapOf("/likee/video/1" to video, "/likee/video/2" to null))
        assertResolves(
            site.url("/likee/video/1"), site.url("/likee/video/2"), site.url("/likee/video/3"),
            ParserImpl()::fetchDownloadLink
        )
    }

    @Test
    fun roposoResolvesItsPages() {
        site.serveRoposo(mapOf("/roposo/story/1" to video, "/roposo/story/2" to null))
        assertResolves(
            site.url("/roposo/story/1"), site.url("/roposo/story/2"), site.url("/roposo/story/3"),
            CookieStoreImpl()::resolve
        )
    }
}

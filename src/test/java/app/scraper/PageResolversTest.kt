/*
 * Both tests register pages on SiteServer, each page carrying meta tags, and compare the Response2
 * that each resolver returns. A served tag yields success with its URL. A served page that lacks
 * the tag yields No data found. An unserved path yields a failure whose message is not checked.
 */
package app.scraper

import app.scheduler.SchedulerImpl
import kotlinx.coroutines.runBlocking
import model.Response2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer
import standin.serveMitron
import standin.serveShareChat

/**
 * The page scrapes against the stand-in: ShareChat's (OgVideoFetcher) and the og:video one that
 * Mitron, Chingari, Josh, Likee and Roposo share (SchedulerImpl).
 */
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
                "/video/1" to mapOf("og:image" to image, "og:video:secure_url" to video),
                "/post/2" to mapOf("og:image" to image),
                "/post/3" to emptyMap()
            )
        )
        val fetcher = OgVideoFetcher()
        // With both tags present, the secure video URL wins over the image.
        assertEquals(Response2(true, null, video), fetcher.fetchVideo("https://sharechat.com/video/1"))
        // Without a video tag, the og:image link is returned as the download.
        assertEquals(Response2(true, null, image), fetcher.fetchVideo("https://sharechat.com/post/2"))
        // The two-argument Response2 leaves response at its null default, so any link in the
        // result would break the equality.
        assertEquals(Response2(false, "No data found"), fetcher.fetchVideo("https://sharechat.com/post/3"))
        assertFalse(fetcher.fetchVideo("https://sharechat.com/post/4").isSuccess)
    }

    @Test
    fun aPageGivesItsVideoNoDataFoundWithoutOneAndFailsWhenMissing() = runBlocking {
        // The null entry serves a page with no video tag, which is the No data found case.
        site.serveMitron(mapOf("/video/1" to video, "/video/2" to null))
        val resolver = SchedulerImpl()
        assertEquals(Response2(true, null, video), resolver.fetchVideo("https://web.mitron.tv/video/1"))
        assertEquals(Response2(false, "No data found"), resolver.fetchVideo("https://web.mitron.tv/video/2"))
        assertFalse(resolver.fetchVideo("https://web.mitron.tv/video/3").isSuccess)
    }
}

/*
 * Runs FacebookRepositoryImpl, through the app's own Retrofit setup, against a local SiteServer
 * that serves video 1234 and two stories for Carla. Download links come back as Response2, and the
 * feed and stories as FeedState and DetailState. Each failure shown here carries its text, either
 * in error or in errorText.
 */
package app.facebook

import app.di.NetworkModule
import app.feed.DetailState
import app.feed.FeedState
import com.galvarix.videoder.appRetrofit
import com.galvarix.videoder.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer
import standin.serveFacebook

@RunWith(RobolectricTestRunner::class)
class FacebookRepositoryImplTest {
    private val server = SiteServer().start()
    private val clip = server.addMedia("v.mp4", byteArrayOf(1))
    private val photo = server.addMedia("p.jpg", byteArrayOf(2))
    private val repository: FacebookRepository

    init {
        server.serveFacebook(videos = mapOf("1234" to clip), stories = mapOf("Carla" to listOf(photo, clip)))
        repository = FacebookRepositoryImpl(NetworkModule.provideFacebookApiService(appRetrofit()))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aVideosLinkResolvesByItsIdAndFailuresCarryTheirMessage() = runBlocking {
        assertEquals(clip, repository.fetchDownloadLink("https://www.facebook.com/carla/videos/1234/").response)
        // This link has no numeric video id, so it fails as an invalid URL.
        val noId = repository.fetchDownloadLink("https://fb.watch/abc/")
        assertFalse(noId.isSuccess)
        assertEquals("Enter Valid Url", noId.error)
        // A well-formed id that the server does not serve gives No data found.
        assertEquals("No data found", repository.fetchDownloadLink("https://www.facebook.com/watch/?v=99").error)

        // Logged out, the site refuses the feed with its own text.
        assertEquals("You must log in to continue", (repository.fetchFeed("", "") as FeedState.Failed).errorText)
        val cookies = server.signIn("/login/", "email" to "me@example.org", "pass" to "secret")
        // Once signed in, a bucket id the server does not serve still gives No data found rather
        // than a login error.
        assertEquals("No data found", (repository.fetchStories("bucket-9", cookies, "1") as DetailState.Failed).errorText)
    }
}

package app.facebook

import app.feed.DetailState
import app.feed.FeedState
import com.galvarix.videoder.service
import com.galvarix.videoder.signIn
import com.galvarix.videoder.core.data.networking.FacebookApiService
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
        repository = FacebookRepositoryImpl(service("https://www.facebook.com/api/graphql/", FacebookApiService::class.java))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aVideoLinkResolvesAndASignedInUserSeesTheFeedAndAPersonsStories() = runBlocking {
        assertEquals(clip, repository.fetchDownloadLink("https://www.facebook.com/watch/?v=1234").response)
        assertEquals(clip, repository.fetchDownloadLink("https://www.facebook.com/carla/videos/1234/").response)

        val cookies = server.signIn("/login/", "email" to "me@example.org", "pass" to "secret")
        val userId = cookies.substringAfter("c_user=").substringBefore(';')
        val feed = repository.fetchFeed(cookies, userId) as FeedState.Loaded
        assertEquals("Carla", feed.items!!.single().node.user.get("name").asString)

        val stories = repository.fetchStories(feed.items!![0].node.id, cookies, userId) as DetailState.Loaded
        assertEquals(listOf("Photo", "Video"), stories.items!!.map { it.node.items!![0].media.type })
        assertEquals(clip, stories.items!![1].node.items!![0].media.videoUrl)
    }

    @Test
    fun failuresCarryTheirMessage() = runBlocking {
        val noId = repository.fetchDownloadLink("https://fb.watch/abc/")
        assertFalse(noId.isSuccess)
        assertEquals("Enter Valid Url", noId.error)
        assertEquals("No data found", repository.fetchDownloadLink("https://www.facebook.com/watch/?v=99").error)

        // Logged out, the site refuses the feed with its own text.
        assertEquals("You must log in to continue", (repository.fetchFeed("", "") as FeedState.Failed).errorText)
        val cookies = server.signIn("/login/", "email" to "me@example.org", "pass" to "secret")
        assertEquals("No data found", (repository.fetchStories("bucket-9", cookies, "1") as DetailState.Failed).errorText)
    }
}

package app.highlight

import app.tiktok.remoteApiService
import kotlinx.coroutines.runBlocking
import model.Response2
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer
import standin.serveTwitter

@RunWith(RobolectricTestRunner::class)
class HighlightRepositoryImplTest {
    private val server = SiteServer().start()
    private val repository = HighlightRepositoryImpl(remoteApiService())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aKnownTweetResolvesToItsVideoAndAnUnknownOneIsNoDataFound() = runBlocking {
        val media = server.addMedia("tweet.mp4", byteArrayOf(4, 5))
        server.serveTwitter(mapOf("1500" to media))

        assertEquals(Response2(true, null, media), repository.fetchTweet("1500"))
        assertEquals(Response2(false, "No data found", null), repository.fetchTweet("1501"))
    }

    @Test
    fun anAnswerThatIsNotJsonIsAnErrorWithItsMessage() = runBlocking {
        server.route("/tweet-result") { MockResponse().setBody("<html>rate limited</html>") }

        val response = repository.fetchTweet("1500")

        assertFalse(response.isSuccess)
        assertNull(response.response)
        assertTrue(response.error!!.isNotEmpty())
    }
}

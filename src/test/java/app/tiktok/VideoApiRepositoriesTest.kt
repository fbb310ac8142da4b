/*
 * Drives TikTokRepositoryImpl and TikTokInfoRepository through one ApiService and checks that both
 * map failures the same way. An HTTP error, or an answer that lacks the page, becomes No data
 * found. A transport exception is caught and its message copied into error, with success false and
 * no link.
 */
package app.tiktok

import app.di.NetworkModule
import app.download.remote.TikTokInfoRepository
import com.galvarix.videoder.appRetrofit
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import model.Response2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer
import standin.serveTikTok

@RunWith(RobolectricTestRunner::class)
class VideoApiRepositoriesTest {
    private val server = SiteServer().start()
    private val api = NetworkModule.provideApiService(appRetrofit())
    private val page = "https://www.mxtakatak.com/video/abc"
    private val videoApi = "http://videoapi.example/tiktokapi/api.php"

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anHttpFailureAndAStatusOtherThan200AreNoDataFound() = runBlocking {
        val noData = Response2(false, "No data found", null)
        // No API route yet: the request itself fails with 404.
        assertEquals(noData, TikTokRepositoryImpl(api).fetchVideo(page))
        assertEquals(noData, TikTokInfoRepository(api).fetch(page))

        // The API answers, but for a page it doesn't hold.
        server.serveTikTok(emptyMap())
        assertEquals(noData, TikTokRepositoryImpl(api).fetchVideo(page))
        assertEquals(noData, TikTokInfoRepository(api).fetch(page))
    }

    @Test
    fun aNetworkFailureIsAFailedResponseWithItsMessage() = runBlocking {
        // The route lambda reads this var on each request, so reassigning it later switches the
        // socket behaviour without registering the route again.
        var policy = SocketPolicy.DISCONNECT_AFTER_REQUEST
        server.route("/tiktokapi/api.php") { MockResponse().setSocketPolicy(policy) }
        // The connection closes before any answer.
        val dropped = assertThrows(IOException::class.java) { runBlocking { api.getVideoLink(videoApi, page) } }
        // Both repositories return rather than throw, carrying that same message.
        assertEquals(Response2(false, dropped.message, null), TikTokRepositoryImpl(api).fetchVideo(page))
        assertEquals(Response2(false, dropped.message, null), TikTokInfoRepository(api).fetch(page))

        // No answer within the read timeout (the app's client, its timeout shortened): the
        // timeout itself reaches the caller.
        policy = SocketPolicy.NO_RESPONSE
        val slowApi = NetworkModule.provideApiService(appRetrofit { readTimeout(1, TimeUnit.SECONDS) })
        // The raw call shows that the timeout surfaces as a SocketTimeoutException before the
        // repositories are checked.
        assertThrows(SocketTimeoutException::class.java) { runBlocking { slowApi.getVideoLink(videoApi, page) } }
        for (result in listOf(TikTokRepositoryImpl(slowApi).fetchVideo(page), TikTokInfoRepository(slowApi).fetch(page))) {
            // The socket words it "timeout" or "Read timed out".
            assertEquals(false to null, result.isSuccess to result.response)
            // result.error doubles as the assertion message, so a failure shows the actual text.
            assertTrue(result.error, result.error!!.contains("time"))
        }
    }
}

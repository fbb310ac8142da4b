/*
 * Checks HighlightRepositoryImpl.fetchTweet when the tweet endpoint answers with HTML instead of
 * JSON: the parse failure becomes a failed Response2 with no link and a non-empty error.
 */
package app.highlight

import app.di.NetworkModule
import com.galvarix.videoder.appRetrofit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer

@RunWith(RobolectricTestRunner::class)
class HighlightRepositoryImplTest {
    private val server = SiteServer().start()
    private val repository = HighlightRepositoryImpl(NetworkModule.provideApiService(appRetrofit()))

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anAnswerThatIsNotJsonIsAnErrorWithItsMessage() = runBlocking {
        // The route answers with MockResponse's default 200 status, so only the format of the body
        // makes the call fail.
        server.route("/tweet-result") { MockResponse().setBody("<html>rate limited</html>") }

        val response = repository.fetchTweet("1500")

        assertFalse(response.isSuccess)
        assertNull(response.response)
        assertTrue(response.error!!.isNotEmpty())
    }
}

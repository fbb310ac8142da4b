/*
 * Runs MediaRepositoryImpl against a local SiteServer that serves two posts and the stories of two
 * users, using cookies from signing in as anna. Each call reports failure in its own type: a
 * message on the download-links result, Outcome.Failed for user stories and
 * app.result.Result2.Failure for the tray.
 */
package app.media

import app.di.NetworkModule
import app.download.Result2
import app.result.Outcome
import com.galvarix.videoder.appRetrofit
import com.galvarix.videoder.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer
import standin.serveInstagram

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryImplTest {
    private val server = SiteServer().start()
    private val photo = server.addMedia("a.jpg", byteArrayOf(1))
    private val clip = server.addMedia("b.mp4", byteArrayOf(2))
    private val repository: MediaRepository

    init {
        server.serveInstagram(
            posts = mapOf("CAROUSEL" to listOf(photo, clip), "REEL" to listOf(clip)),
            stories = mapOf("anna" to listOf(clip, photo), "ben" to emptyList())
        )
        repository = MediaRepositoryImpl(NetworkModule.provideApiService(appRetrofit()))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Signs in as anna on the login path and returns the cookies that the later calls send.
     */
    private fun cookies() = server.signIn("/accounts/login/", "username" to "anna", "password" to "secret")

    @Test
    fun failuresCarryTheirMessage() = runBlocking {
        val cookies = cookies()
        // A link without a post path gives Enter valid link.
        assertEquals("Enter valid link", repository.fetchDownloadLinks("https://www.instagram.com/anna/", cookies).message)
        assertEquals("No data found", repository.fetchDownloadLinks("https://www.instagram.com/p/GONE/", cookies).message)
        assertEquals("No stories found", (repository.fetchUserStories("2", cookies) as Outcome.Failed).errorText)

        // Without a session the site refuses every call.
        assertEquals("Login required", repository.fetchDownloadLinks("https://www.instagram.com/p/REEL/", "").message)
        // A forged sessionid is refused just like no cookie at all; app.result.Result2 is written
        // in full because the imported Result2 is the one from app.download.
        assertEquals("Login required", (repository.fetchTray("sessionid=forged") as app.result.Result2.Failure).errorText)
        assertEquals("Login required", (repository.fetchUserStories("1", "") as Outcome.Failed).errorText)

        // With the server down, the tray call still returns a Failure instead of throwing.
        server.shutdown()
        assertTrue(repository.fetchTray(cookies) is app.result.Result2.Failure)
    }
}

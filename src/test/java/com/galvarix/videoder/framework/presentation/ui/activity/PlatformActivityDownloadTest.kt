/*
 * Drives each platform download screen end to end against the local SiteServer. Each test first
 * registers the pages and media files the server answers with. It then builds an activity with
 * Robolectric, types a link into its field and clicks its download button. The success test
 * follows each started download with runStartedDownload and checks the file with assertLanded. The
 * failure test reads the latest toast for each bad link and checks that no service was started.
 * The server starts with the test instance and shuts down after each test, and Firebase is
 * initialized for the application before each one.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.app.Activity
import android.net.ConnectivityManager
import android.widget.EditText
import com.galvarix.videoder.R
import com.galvarix.videoder.assertLanded
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownload
import com.google.firebase.FirebaseApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.SiteServer
import standin.serveChingari
import standin.serveJosh
import standin.serveLikee
import standin.serveMitron
import standin.serveRoposo
import standin.serveShareChat
import standin.serveTikTok
import standin.serveTwitter

/** One link per platform screen, as the site gives it: its field, its download button, its view model, CustomVideoService. */
@RunWith(RobolectricTestRunner::class)
class PlatformActivityDownloadTest {
    /**
     * Started when the test instance is made, so every serve call below finds it running; tearDown
     * shuts it down after each test.
     */
    private val server = SiteServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 50,000 bytes following the pattern index times 7, cut to a byte (index 37 gives 259, which
     * wraps to 3), so a file that lands truncated or reordered does not compare equal.
     */
    private val bytes = ByteArray(50_000) { (it * 7).toByte() }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(app)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Does the same two steps a user takes: fill the link field, then click download. Both views
     * must exist in the screen's layout, or the !! throws.
     */
    private fun Activity.download(link: String) {
        findViewById<EditText>(R.id.inputLink)!!.setText(link)
        findViewById<android.view.View>(R.id.buttonDownload)!!.performClick()
    }

    @Test
    fun aLinkPastedIntoEachScreenLandsInItsFolder() {
        val tikTok = "https://www.tiktok.com/@someone/video/7001"
        val moj = "https://mojapp.in/@someone/video/8001"
        val takaTak = "https://www.mxtakatak.com/xt0.3a5e/video/9001"
        // One serveTikTok map serves all three short-video links. Each is keyed to a media file
        // named from its last four characters, e.g. "7001.mp4", "8001.mp4" and "9001.mp4", so the
        // three files are distinct.
        server.serveTikTok(listOf(tikTok, moj, takaTak).associateWith { server.addMedia(it.takeLast(4) + ".mp4", bytes) })
        // The map is keyed by the tweet id alone, while the Twitter link used below adds a ?s=20
        // query after that id.
        server.serveTwitter(mapOf("1500" to server.addMedia("tweet.mp4", bytes)))
        server.serveShareChat(mapOf("/video/pQ3aK9" to mapOf("og:video:secure_url" to server.addMedia("sc.mp4", bytes))))
        server.serveChingari(mapOf("/share/post?id=6123abc" to server.addMedia("ch.mp4", bytes)))
        server.serveMitron(mapOf("/video/42" to server.addMedia("mi.mp4", bytes)))
        server.serveJosh(mapOf("/webview/9e2c1d" to server.addMedia("jo.mp4", bytes)))
        server.serveLikee(mapOf("/@anna/video/7123456" to server.addMedia("li.mp4", bytes)))
        server.serveRoposo(mapOf("/story/a1b2c3" to server.addMedia("ro.mp4", bytes)))
        // Each entry pairs a screen with the link pasted into it and the platform name that
        // assertLanded checks the downloaded file against.
        val screens = listOf(
            Triple(TikTokActivity::class.java, tikTok, "TikTok"),
            Triple(MojActivity::class.java, moj, "Moj"),
            Triple(MxTakaTakActivity::class.java, takaTak, "MxTakaTak"),
            Triple(TwitterActivity::class.java, "https://twitter.com/someone/status/1500?s=20", "Twitter"),
            Triple(ShareChatActivity::class.java, "https://sharechat.com/video/pQ3aK9", "ShareChat"),
            Triple(ChingariActivity::class.java, "https://chingari.io/share/post?id=6123abc", "Chingari"),
            Triple(MitronActivity::class.java, "https://web.mitron.tv/video/42", "Mitron"),
            Triple(JoshActivity::class.java, "https://share.myjosh.in/webview/9e2c1d", "Josh"),
            Triple(LikeeActivity::class.java, "https://likee.video/@anna/video/7123456", "Likee"),
            Triple(RoposoActivity::class.java, "https://www.roposo.com/story/a1b2c3", "Roposo"),
        )
        // Each screen's download is run and checked before the next screen is built, so one
        // screen's file is never mistaken for another's.
        for ((screen, link, platform) in screens) {
            Robolectric.buildActivity(screen).setup().get().download(link)
            assertLanded(platform, bytes, runStartedDownload())
        }
    }

    /** Each message the TikTok and Twitter screens show instead of a download, and a media link that is not there. */
    @Test
    fun aLinkThatCannotBeDownloadedShowsItsMessageAndStartsNothing() {
        // With an empty map no video id is found, which gives "No data found" for the 404 link
        // below.
        server.serveTikTok(emptyMap())
        server.serveTwitter(mapOf("1500" to server.addMedia("tweet.mp4", bytes)))
        // Resets the toast record first, so a toast left from the previous link cannot satisfy the
        // wait. It then waits with awaitMain until a new toast has been shown and returns its
        // text.
        fun Activity.message(link: String): String {
            ShadowToast.reset()
            download(link)
            awaitMain { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        val tikTok = Robolectric.buildActivity(TikTokActivity::class.java).setup().get()
        assertEquals("Empty Url", tikTok.message(""))
        assertEquals("Enter Valid Url", tikTok.message("https://www.instagram.com/p/abc"))
        assertEquals("No data found", tikTok.message("https://www.tiktok.com/@someone/video/404"))
        val twitter = Robolectric.buildActivity(TwitterActivity::class.java).setup().get()
        // Fewer than six "/" parts, or a sixth part that isn't a number, leaves no id: the link
        // is not valid. An id the service doesn't hold finds nothing.
        for (link in listOf("https://twitter.com/someone", "https://twitter.com/someone/status/x1500?s=20")) {
            assertEquals(link, "Enter Valid Url", twitter.message(link))
        }
        assertEquals("No data found", twitter.message("https://twitter.com/someone/status/1501"))
        // Runs any posted main-thread work first, so a service started late by any failed link
        // would still be seen by the check.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedService)
        // A media link the server does not hold leaves no file.
        server.serveMitron(mapOf("/video/43" to server.url("/media/missing.mp4")))
        Robolectric.buildActivity(MitronActivity::class.java).setup().get().download("https://www.mitron.tv/?id=43")
        val missing = runStartedDownload()
        // The download still starts; the check is that nothing exists at the folder and name the
        // started intent carries.
        assertFalse(File(missing.getStringExtra("file_path"), missing.getStringExtra("file_name")!!).exists())
        // Done last, because it leaves no active network for the rest of the test; the same link
        // is valid and known, so only the missing connection can produce this message.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals("No Internet connection available", tikTok.message("https://www.tiktok.com/@someone/video/7001"))
    }
}

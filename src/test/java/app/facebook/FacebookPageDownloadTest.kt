package app.facebook

import android.app.Activity
import app.download.AdsHelper
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownloads
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.SiteServer
import standin.serveFacebook

// The home screen's Facebook paste path: AdsHelper reads the page's og:video:url and downloads it.
@RunWith(RobolectricTestRunner::class)
class FacebookPageDownloadTest {
    private val server = SiteServer().start()
    private val clip = ByteArray(3000) { (it % 251).toByte() }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        server.serveFacebook(videos = mapOf("55" to server.addMedia("page.mp4", clip)), stories = emptyMap())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aVideoPageDownloadsItsOgVideoIntoTheFacebookFolder() {
        AdsHelper.fetchAndDownload("https://www.facebook.com/watch/?v=55", activity)
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null }

        val intent = runStartedDownloads().single()
        val file = File(intent.getStringExtra("file_path"), intent.getStringExtra("file_name")!!)
        assertTrue(file.path.contains("Download/Videoder Video Downloader/Facebook/facebook_"))
        assertArrayEquals(clip, file.readBytes())
    }

    @Test
    fun aPageWithoutAVideoDownloadsNothing() {
        AdsHelper.fetchAndDownload("https://www.facebook.com/watch/?v=404", activity)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong Video URL or Check Internet Connection", ShadowToast.getTextOfLatestToast())
        assertTrue(runStartedDownloads().isEmpty())
    }
}

package com.galvarix.videoder.framework.presentation.ui.activity

import android.app.Activity
import android.os.Environment
import android.widget.EditText
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.services.CustomVideoService
import com.google.firebase.FirebaseApp
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import standin.serveShareChat
import standin.serveTikTok
import standin.serveTwitter

/** One pasted link per platform screen: its field, its download button, its view model, CustomVideoService. */
@RunWith(RobolectricTestRunner::class)
class PlatformActivityDownloadTest {
    private val server = SiteServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val bytes = ByteArray(50_000) { (it * 7).toByte() }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(app)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun Activity.download(link: String) {
        findViewById<EditText>(R.id.inputLink)!!.setText(link)
        findViewById<android.view.View>(R.id.buttonDownload)!!.performClick()
    }

    @Test
    fun aLinkPastedIntoEachScreenLandsInItsFolder() {
        val tikTok = "https://www.tiktok.com/@someone/video/7001"
        val moj = "https://mojapp.in/@someone/video/8001"
        val takaTak = "https://www.mxtakatak.com/xt0.3a5e/video/9001"
        server.serveTikTok(listOf(tikTok, moj, takaTak).associateWith { server.addMedia(it.takeLast(4) + ".mp4", bytes) })
        server.serveTwitter(mapOf("1500" to server.addMedia("tweet.mp4", bytes)))
        server.serveShareChat(mapOf("/sharechat/video/1" to mapOf("og:video:secure_url" to server.addMedia("sc.mp4", bytes))))
        val shareChat = server.url("/sharechat/video/1").toHttpUrl().newBuilder().host("127.0.0.1").build().toString()
        val screens = listOf(
            Triple(TikTokActivity::class.java, tikTok, "TikTok"),
            Triple(MojActivity::class.java, moj, "Moj"),
            Triple(MxTakaTakActivity::class.java, takaTak, "MxTakaTak"),
            Triple(TwitterActivity::class.java, "https://twitter.com/someone/status/1500?s=20", "Twitter"),
            Triple(ShareChatActivity::class.java, shareChat, "ShareChat"),
        )
        for ((screen, link, platform) in screens) {
            Robolectric.buildActivity(screen).setup().get().download(link)
            val deadline = System.currentTimeMillis() + 20_000
            var intent = shadowOf(app).nextStartedService
            while (intent?.component?.className != CustomVideoService::class.java.name && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
                intent = shadowOf(app).nextStartedService
            }
            val service = Robolectric.buildService(CustomVideoService::class.java, intent).create().startCommand(0, 1).get()
            while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Videoder Video Downloader/$platform")
            assertEquals(platform, folder.canonicalPath, File(intent!!.getStringExtra("file_path")!!).canonicalPath)
            assertArrayEquals(platform, bytes, File(folder, intent.getStringExtra("file_name")!!).readBytes())
        }
    }

    @Test
    fun anEmptyFieldShowsItsMessageAndStartsNoDownload() {
        Robolectric.buildActivity(TikTokActivity::class.java).setup().get().download("")
        ShadowLooper.idleMainLooper()
        assertEquals("Empty Url", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)
    }
}

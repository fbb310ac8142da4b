/*
 * Drives HomeActivity, where a link is typed, pasted or shared in and sent to its platform's
 * downloader, against a local SiteServer that imitates each site's pages and media. download types
 * a link, presses the button and returns the latest toast. Checks that fail before any network
 * call are read at once; those after a page fetch wait on the main looper. Finished downloads go
 * through runStartedDownload and assertLanded. The language test follows the restart the screen
 * asks for and builds the new instance from that intent.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseShareBinding
import app.download.AppPreferences
import com.galvarix.videoder.R
import com.galvarix.videoder.assertLanded
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownload
import com.google.firebase.FirebaseApp
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.SiteServer
import standin.serveChingari
import standin.serveFacebook
import standin.serveJosh
import standin.serveLikee
import standin.serveMitron
import standin.serveRoposo
import standin.serveShareChat
import standin.serveTikTok

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = SiteServer().start()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric starts no content provider, so Firebase's init provider does not run.
        FirebaseApp.initializeApp(context)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * setup drives the screen to resumed, so its binding and click listeners are in place.
     */
    private fun start() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * The linear view must be the root of the bound layout; otherwise findBinding returns null and
     * the !! fails.
     */
    private fun HomeActivity.binding(): BaseShareBinding =
        DataBindingUtil.findBinding(findViewById<View>(R.id.linear)!!)!!

    /**
     * Returns the toast right after the click. For checks made before any fetch, that is the
     * check's own message.
     */
    private fun HomeActivity.download(text: String): String? {
        binding().linkInput.setText(text)
        binding().btnDownload.performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theLinkGoesByItsKeywordAndTheCheckedCasesSayWhy() {
        server.serveFacebook(videos = emptyMap(), stories = emptyMap())
        val activity = start()

        // Three cases turned down before any fetch: empty text, text with no link, and a link
        // whose host matches no supported site.
        assertEquals("Enter Link", activity.download(""))
        assertEquals("Enter valid link", activity.download("no link here"))
        assertEquals("App not supported", activity.download("https://example.com/watch/1"))
        // A Facebook page without a video: its page task finds no og:video:url.
        ShadowToast.reset()
        // Video 404 is not among the served videos, so the page has no og:video:url.
        activity.download("https://www.facebook.com/watch/?v=404")
        // After the reset, null means no toast yet, so the wait ends at the toast this fetch
        // produced.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong Video URL or Check Internet Connection", ShadowToast.getTextOfLatestToast())
        // A page whose og:video:url tag goes on to a second line before its content attribute.
        server.route("/reel/") {
            // The meta tag's property and content are split by a newline. The test expects this
            // page to end in the same failure toast, with no download.
            MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><head>\n<meta property=\"og:video:url\"\n content=\"${server.url("/media/fa.mp4")}\" />\n</head></html>")
        }
        ShadowToast.reset()
        activity.download("https://www.facebook.com/reel/77")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong Video URL or Check Internet Connection", ShadowToast.getTextOfLatestToast())
        // Neither fetched page started a download service.
        assertNull(shadowOf(context).nextStartedService)
    }

    @Test
    fun aLinkSharedIntoTheAppFillsTheInput() {
        val link = "https://www.tiktok.com/@anna/video/1"
        // Each call builds a new HomeActivity from an ACTION_SEND text/plain intent and returns
        // the input's text after setup.
        fun share(text: CharSequence?) = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        ).setup().get().binding().linkInput.text.toString()
        // The words around the link are dropped; only the URL lands in the input.
        assertEquals(link, share("Look at this: $link"))
        // Styled text, as some apps share it, is read for its text.
        assertEquals(link, share(SpannableString("Look at this: $link")))
        // A share whose text is null leaves the input empty.
        assertEquals("", share(null))
    }

    @Test
    fun aSiteLinkPastedOnTheHomeScreenLandsInItsPlatformsFolder() {
        // 20,000 bytes of index times 3, cut to a byte, so assertLanded notices bytes out of
        // place.
        val bytes = ByteArray(20_000) { (it * 3).toByte() }
        val tikTok = "https://www.tiktok.com/@anna/video/1"
        // TikTok is served by full link; the sites below are keyed by path, each pointing at its
        // own media file on the same server.
        server.serveTikTok(mapOf(tikTok to server.addMedia("tt.mp4", bytes)))
        server.serveShareChat(mapOf("/video/pQ3aK9" to mapOf("og:video:secure_url" to server.addMedia("sc.mp4", bytes))))
        server.serveChingari(mapOf("/share/post?id=6123abc" to server.addMedia("ch.mp4", bytes)))
        server.serveJosh(mapOf("/webview/9e2c1d" to server.addMedia("jo.mp4", bytes)))
        server.serveLikee(mapOf("/@anna/video/7123456" to server.addMedia("li.mp4", bytes)))
        server.serveRoposo(mapOf("/story/a1b2c3" to server.addMedia("ro.mp4", bytes)))
        server.serveFacebook(videos = mapOf("55" to server.addMedia("fa.mp4", bytes)), stories = emptyMap())
        server.serveMitron(mapOf("/video/42" to server.addMedia("mi.mp4", bytes)))
        // Each pair is the pasted text and the folder its file must land in. The first has words
        // before the link, as shared text often does.
        val links = listOf(
            "Look at this: $tikTok" to "TikTok",
            "https://sharechat.com/video/pQ3aK9" to "ShareChat",
            "https://chingari.io/share/post?id=6123abc" to "Chingari",
            "https://share.myjosh.in/webview/9e2c1d" to "Josh",
            "https://likee.video/@anna/video/7123456" to "Likee",
            "https://www.roposo.com/story/a1b2c3" to "Roposo",
            "https://www.facebook.com/watch/?v=55" to "Facebook",
            "https://web.mitron.tv/video/42" to "Mitron",
        )
        val activity = start()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        for ((link, platform) in links) {
            // The paste button reads the system clipboard, so each link is placed there first.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
            activity.binding().pasteButton.performClick()
            activity.binding().btnDownload.performClick()
            // Each download is run to its end before the next link, and its file is checked in
            // that platform's folder.
            assertLanded(platform, bytes, runStartedDownload())
        }
    }

    @Test
    fun aChosenLanguageIsStoredAndTheScreenRestartsInIt() {
        val activity = start()
        activity.binding().giftIcon.performClick()
        // The language list is read from the latest dialog, the one the gift icon opened.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerviewlanguages)!!
        // Row 1 must be the language stored below: code fr at index 1.
        list.row(1).performClick()

        val prefs = AppPreferences(context)
        assertEquals("fr", prefs.getStringValue("select_language"))
        assertEquals(1, prefs.getIntValue("select_language_index"))
        // The screen finishes itself and starts a fresh HomeActivity, whose intent is then used to
        // build the new instance.
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        val restarted = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        // Coller is the French paste label, so the stored language is applied when the new screen
        // is created.
        assertEquals("Coller", restarted.binding().pasteButton.text.toString())
    }
}

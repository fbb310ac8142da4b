/*
 * Drives FacebookActivity under Robolectric against a local SiteServer that serves Facebook-like
 * video pages, a login page and story data. Each test builds the screen, then types a link or
 * toggles the private-account switch. It then leans on the shared helpers: logIn plays the login
 * screen, confirmLogOut answers the dialog, row lays a list out to reach a cell, and
 * runStartedDownload runs the download service the screen started. The session is read back
 * through AppPreferences and CookieManager, so the checks cover what the screen stored, not only
 * what it shows.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.databinding.DataBindingUtil
import app.databinding.FacebookActivityBinding
import app.download.AppPreferences
import com.galvarix.videoder.R
import com.galvarix.videoder.assertLanded
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownload
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.SiteServer
import standin.serveFacebook

@RunWith(RobolectricTestRunner::class)
class FacebookScreenTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = SiteServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 4000 patterned bytes: index times 7, cut to a byte (index 37 gives 259, which becomes 3). A
     * download that truncates or reorders them fails assertLanded's byte comparison.
     */
    private val clip = ByteArray(4000) { (it * 7).toByte() }

    @Before
    fun setUp() {
        // Robolectric runs no content providers, so Firebase is initialised by hand before any
        // screen is built.
        FirebaseApp.initializeApp(app)
        val link = server.addMedia("v.mp4", clip)
        // The same clip link serves as video 777 and as the story's second item, so both downloads
        // can be checked against clip; the story's first item is a one-byte photo.
        server.serveFacebook(videos = mapOf("777" to link), stories = mapOf("Dana" to listOf(server.addMedia("p.jpg", byteArrayOf(1)), link)))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun start(): Pair<FacebookActivity, FacebookActivityBinding> {
        // setup drives the screen through create, start and resume, so its views exist and its
        // listeners are set.
        val screen = Robolectric.buildActivity(FacebookActivity::class.java, Intent(app, FacebookActivity::class.java)).setup().get()
        // The content view's first child is the inflated data-binding root; findBinding returns
        // its binding, or null, which the !! turns into a failure.
        return screen to DataBindingUtil.findBinding(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    /**
     * Takes the same path a user does: text into the field, then a click on the button.
     */
    private fun FacebookActivityBinding.download(link: String) {
        urlEditText.setText(link)
        downloadButton.performClick()
    }

    @Test
    fun aVideoLinkDownloadsAndLoggedInTheFeedAndAStoryDownloadThenLogOutAndInAsAnother() {
        val (screen, views) = start()
        views.download("https://www.facebook.com/watch/?v=777")
        val video = runStartedDownload()

        // Turning the switch on makes the screen start its login screen for a result, which logIn
        // then picks up.
        views.privateAccountSwitch.performClick()
        screen.logIn(server, "email" to "dana@example.org", "pass" to "pw")
        val session = AppPreferences(app)
        // The key is read right after logIn returns, since the login page's finished callback has
        // already stored it from the server's cookies.
        assertEquals("101", session.fbKey)
        // The feed arrives after a network call that resumes on the main looper, so the test waits
        // until the one node is listed.
        awaitMain { views.nodesRecyclerView.adapter?.itemCount == 1 }
        views.nodesRecyclerView.row(0).performClick()
        awaitMain { views.storiesItemsRecyclerView.adapter?.itemCount == 2 }
        // Row 1 is the story's second item, the clip; row 0 is the one-byte photo.
        views.storiesItemsRecyclerView.row(1).findViewById<View>(R.id.buttonDownload)!!.performClick()
        val story = runStartedDownload()
        // The link download and the story download must both hold exactly clip's bytes in the
        // Facebook folder.
        for (intent in listOf(video, story)) assertLanded("Facebook", clip, intent)

        views.privateAccountSwitch.performClick()
        // Confirming the log-out must clear the flag and the stored cookie, hide the feed, and
        // leave CookieManager with no cookie for the server's login URL.
        screen.confirmLogOut()
        assertFalse(session.isFbLogin)
        assertEquals("", session.fbCookie)
        assertEquals(View.GONE, views.nodesRecyclerView.visibility)
        assertNull(CookieManager.getInstance().getCookie(server.url("/login/")))

        views.privateAccountSwitch.performClick()
        screen.logIn(server, "email" to "eve@example.org", "pass" to "pw")
        assertTrue(session.isFbLogin)
        // The -2 suffix shows the stored cookie comes from the server's second sign-in, not the
        // first account's session.
        assertTrue(session.fbCookie.contains("xs=xs-eve@example.org-2"))
        awaitMain { views.nodesRecyclerView.visibility == View.VISIBLE }
    }

    @Test
    fun theLogOutAskedBeforeTheScreenIsRecreatedStillLogsOut() {
        // The controller is kept so the screen can be recreated while its log-out dialog is open.
        val controller = Robolectric.buildActivity(FacebookActivity::class.java, Intent(app, FacebookActivity::class.java)).setup()
        val views = DataBindingUtil.findBinding<FacebookActivityBinding>(controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        views.privateAccountSwitch.performClick()
        controller.get().logIn(server, "email" to "dana@example.org", "pass" to "pw")
        views.privateAccountSwitch.performClick()
        // The screen turns while the dialog asks.
        controller.recreate()
        // After recreate, controller.get() is the new instance, and confirmLogOut finds the
        // restored dialog by its tag there. Its button must still clear the session.
        controller.get().confirmLogOut()
        assertFalse(AppPreferences(app).isFbLogin)
    }

    @Test
    fun aBadLinkSaysWhyAndDownloadsNothing() {
        val views = start().second
        // Three cases in order: empty text, a link on another host, and a Facebook link whose
        // video id the server does not serve.
        val cases = listOf("" to "Empty Url", "https://www.example.com/watch/?v=777" to "Enter Valid Url", "https://www.facebook.com/watch/?v=1" to "No data found")
        for ((link, why) in cases) {
            views.download(link)
            // Each case waits for its own text, so an earlier toast cannot pass. The third toast
            // only comes after a page fetch.
            awaitMain { ShadowToast.getTextOfLatestToast() == why }
        }
        // No service start was recorded, so no case began a download.
        assertNull(shadowOf(app).nextStartedService)
    }
}

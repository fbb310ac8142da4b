/*
 * Drives InstagramActivity against a local SiteServer serving Instagram-like login, story tray,
 * stories and posts, and holds helpers the other screen tests share. logIn plays the login screen
 * the switch starts: it signs in over HTTP, copies the cookies into CookieManager, fires the
 * WebView's page-finished callback and hands the result back. confirmLogOut presses the dialog's
 * positive button, and row lays a list out so a holder exists. Tests read the session from
 * PreferenceHandler and wait on the main looper where the screen's network calls end.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSettingsBinding
import app.download.PreferenceHandler
import com.galvarix.videoder.R
import com.galvarix.videoder.assertLanded
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownload
import com.galvarix.videoder.signIn
import com.google.firebase.FirebaseApp
import java.net.URI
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
import standin.serveInstagram

/**
 * Runs the login screen this screen started as the WebView would: [fields] go to the stand-in's login
 * page it loaded, whose cookies land in CookieManager; its page-finished callback stores the session
 * and its result goes back to this screen.
 */
internal fun Activity.logIn(server: SiteServer, vararg fields: Pair<String, String>) {
    // Removes the latest recorded start-for-result, so each logIn needs its own switch click
    // beforehand.
    val started = shadowOf(this).nextStartedActivityForResult
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(started.intent.component!!.className) as Class<Activity>
    val login = Robolectric.buildActivity(type, started.intent).setup().get()
    val webView = login.findViewById<WebView>(R.id.webView)!!
    // The URL the login screen loaded into its WebView; its path is where the form is posted, and
    // its cookies are set for it.
    val page = shadowOf(webView).lastLoadedUrl
    // signIn returns name=value pairs joined by "; ". They are split and set one at a time, since
    // setCookie takes a single cookie.
    server.signIn(URI(page).path, *fields).split("; ").forEach { CookieManager.getInstance().setCookie(page, it) }
    // Robolectric's WebView loads nothing, so the finished callback is called by hand once the
    // cookies are in place.
    shadowOf(webView).webViewClient.onPageFinished(webView, page)
    assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    // Delivers the login's result to this screen's onActivityResult for the same request intent.
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
}

/** Answers "Log Out" in the dialog the screen shows when its login switch is turned off. */
internal fun FragmentActivity.confirmLogOut() {
    // Idles first so the dialog fragment shown on switch off is committed and can be found by tag.
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = (supportFragmentManager.findFragmentByTag("tag_log_out_dialog") as DialogFragment).dialog as AlertDialog
    val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    assertEquals("Log Out", button.text.toString())
    button.performClick()
    // Runs what the button posted, so the caller's checks see the logged-out state.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Measure and layout give the list a 1000 by 2000 pixel size, so holders exist for the positions
 * that fit. A position outside that area has no holder, and the !! fails.
 */
internal fun RecyclerView.row(position: Int): View {
    measure(0, 0)
    layout(0, 0, 1000, 2000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class InstagramScreenTest {
    private val server = SiteServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val photo = byteArrayOf(1, 2, 3)
    private val clip = ByteArray(5000) { it.toByte() }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(app)
        // The post and the story both hold the photo, then the clip. Index 1 is the clip, and the
        // post's parts pair with photo, then clip.
        val links = listOf(server.addMedia("p.jpg", photo), server.addMedia("c.mp4", clip))
        server.serveInstagram(posts = mapOf("POST" to links), stories = mapOf("anna" to links))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun start(): Pair<InstagramActivity, BaseSettingsBinding> {
        val screen = Robolectric.buildActivity(InstagramActivity::class.java, Intent(app, InstagramActivity::class.java)).setup().get()
        return screen to DataBindingUtil.findBinding(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    @Test
    fun loggedInTheTrayAStoryAndAPostDownloadThenLogOutAndInAsAnother() {
        val (screen, views) = start()
        val session = PreferenceHandler(app)
        views.loginSwitch.performClick()
        screen.logIn(server, "username" to "anna", "password" to "pw")
        // The session id carries the account and the server's sign-in count; the second login
        // below yields the -2 id.
        assertEquals("session-anna-1", session.getString("session_id"))
        awaitMain { views.storiesRecyclerView.adapter?.itemCount == 1 }
        assertEquals(View.GONE, views.loggedOutLayout.visibility)

        views.storiesRecyclerView.row(0).performClick()
        awaitMain { views.mediaRecyclerView.adapter?.itemCount == 2 }
        views.mediaRecyclerView.row(1).findViewById<View>(R.id.buttonDownload)!!.performClick()
        val story = runStartedDownload()
        // A carousel post is downloaded part by part.
        views.linkEditText.setText("https://www.instagram.com/p/POST/")
        views.downloadButton.performClick()
        val parts = List(2) { runStartedDownload() }
        // The story item and the post's two parts must each hold its own bytes in the Instagram
        // folder.
        for ((intent, bytes) in listOf(story to clip) + parts.zip(listOf(photo, clip))) assertLanded("Instagram", bytes, intent)

        views.loginSwitch.performClick()
        screen.confirmLogOut()
        assertFalse(session.getBoolean("is_insta_logged_in"))
        assertEquals("", session.getString("cookies"))
        assertEquals(View.GONE, views.storiesRecyclerView.visibility)
        // After log-out, CookieManager keeps no cookie for the login URL.
        assertNull(CookieManager.getInstance().getCookie(server.url("/accounts/login/")))

        // The old adapter is kept, so the wait below ends only when the second login has replaced
        // the tray.
        val tray = views.storiesRecyclerView.adapter
        views.loginSwitch.performClick()
        screen.logIn(server, "username" to "ben", "password" to "pw")
        assertEquals("session-ben-2", session.getString("session_id"))
        assertTrue(session.getBoolean("is_insta_logged_in"))
        awaitMain { views.storiesRecyclerView.adapter !== tray }
    }

    @Test
    fun theStorySearchUsedBeforeTheTrayHasLoadedThenFilteringTheTray() {
        val (screen, views) = start()
        views.loginSwitch.performClick()
        screen.logIn(server, "username" to "anna", "password" to "pw")
        // The tray is still on its way: the search is opened, typed in and closed.
        views.searchButton.performClick()
        views.searchEditText.setText("an")
        views.closeSearchButton.performClick()
        // A search closed before the tray arrived must leave the loaded tray unfiltered, with its
        // one story.
        awaitMain { views.storiesRecyclerView.adapter?.itemCount == 1 }

        views.searchButton.performClick()
        views.searchEditText.setText("bo")
        // bo matches no story in the tray, so the filter empties it; closing the search brings the
        // one story back.
        assertEquals(0, views.storiesRecyclerView.adapter!!.itemCount)
        views.closeSearchButton.performClick()
        assertEquals(1, views.storiesRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun aLinkNotInstagramsOrLoggedOutSaysWhyAndDownloadsNothing() {
        val views = start().second
        // A link on another host is refused outright. An Instagram link while logged out asks for
        // a login instead of fetching.
        for ((link, why) in listOf("https://example.com/p/POST/" to "Enter valid link", "https://www.instagram.com/p/POST/" to "Login required")) {
            views.linkEditText.setText(link)
            views.downloadButton.performClick()
            awaitMain { ShadowToast.getTextOfLatestToast() == why }
        }
        assertNull(shadowOf(app).nextStartedService)
    }
}

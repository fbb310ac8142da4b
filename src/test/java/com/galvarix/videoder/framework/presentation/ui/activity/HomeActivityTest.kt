package com.galvarix.videoder.framework.presentation.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseShareBinding
import app.download.AppPreferences
import com.galvarix.videoder.R
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.SiteServer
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

    private fun start() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun HomeActivity.binding(): BaseShareBinding =
        DataBindingUtil.findBinding(findViewById<View>(R.id.linear)!!)!!

    private fun HomeActivity.download(text: String): String? {
        binding().linkInput.setText(text)
        binding().btnDownload.performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theLinkGoesByItsKeywordAndTheCheckedCasesSayWhy() {
        val video = server.addMedia("clip.mp4", byteArrayOf(1, 2))
        val page = "https://www.tiktok.com/@anna/video/1"
        server.serveTikTok(mapOf(page to video))
        val activity = start()

        assertEquals("Enter Link", activity.download(""))
        assertEquals("Enter valid link", activity.download("no link here"))
        assertEquals("App not supported", activity.download("https://example.com/watch/1"))

        // A link pasted from the clipboard goes through HomeViewModel to the TikTok folder.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "Look at this: $page"))
        activity.binding().pasteButton.performClick()
        activity.binding().btnDownload.performClick()
        val deadline = System.currentTimeMillis() + 20_000
        var started = shadowOf(context).nextStartedService
        while (started?.component?.className?.endsWith("CustomVideoService") != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            started = shadowOf(context).nextStartedService
        }
        assertEquals(video, started!!.getStringExtra("downloadUrl"))
        assertTrue(started.getStringExtra("file_path")!!.endsWith("/Videoder Video Downloader/TikTok"))
    }

    @Test
    fun aChosenLanguageIsStoredAndTheScreenRestartsInIt() {
        val activity = start()
        activity.binding().giftIcon.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerviewlanguages)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val prefs = AppPreferences(context)
        assertEquals("fr", prefs.getStringValue("select_language"))
        assertEquals(1, prefs.getIntValue("select_language_index"))
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        val restarted = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        assertEquals("Coller", restarted.binding().pasteButton.text.toString())
    }
}

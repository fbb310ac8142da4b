package com.galvarix.videoder.framework.services

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import com.galvarix.videoder.assertLanded
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SiteServer
import standin.serveFacebook
import standin.serveInstagram
import standin.serveJosh
import standin.serveMitron
import standin.serveTwitter

/**
 * The automatic download: the service started as the home screen starts it (the component injects
 * it in its onCreate), the app's own WorkManager (BaseApplication's configuration) runs the workers.
 */
@RunWith(RobolectricTestRunner::class)
class ClipTextObserverServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val site = SiteServer().start()

    init {
        Robolectric.buildService(ClipTextObserverService::class.java, Intent().setAction("start_service")).create().startCommand(0, 1)
    }

    @After
    fun stop() {
        site.shutdown()
        // WorkManager outlives the test's application: the next test builds it afresh from its own.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun copy(text: String) =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", text))

    @Test
    fun aCopiedLinkIsResolvedByItsWorkerAndDownloadedIntoItsPlatformFolder() {
        val bytes = ByteArray(50_000) { (it * 7).toByte() }
        site.serveMitron(mapOf("/video/42" to site.addMedia("clip.mp4", bytes)))

        copy("Watch this https://web.mitron.tv/video/42")
        assertLanded("Mitron", bytes, runStartedDownload())
    }

    @Test
    fun otherLinksAndFailedWorkersDownloadNothing() {
        val clip = site.addMedia("clip.mp4", byteArrayOf(1))
        site.serveJosh(mapOf("/webview/empty" to null))
        site.serveInstagram(posts = mapOf("P1" to listOf(clip)), stories = emptyMap())
        site.serveFacebook(videos = mapOf("8" to clip), stories = emptyMap())
        site.serveTwitter(mapOf("1500" to clip))
        // No worker: Moj (its keyword comes before Mitron's), TikTok, other sites.
        copy("https://mojapp.in/@mitron/video/1")
        copy("https://www.tiktok.com/@a/video/1")
        copy("https://example.com/video/1")
        // Workers that fail: a page with no media, Instagram without a session, an unknown video or tweet.
        copy("https://share.myjosh.in/webview/empty")
        copy("https://www.instagram.com/p/P1/")
        copy("https://www.facebook.com/watch/?v=9")
        copy("https://twitter.com/someone/status/404")

        val query = WorkQuery.Builder.fromStates(WorkInfo.State.values().toList()).build()
        val works = { WorkManager.getInstance(app).getWorkInfos(query).get() }
        awaitMain { works().size == 4 && works().all { it.state == WorkInfo.State.FAILED } }
        val workers = works().map { info -> info.tags.single { it.startsWith("com.galvarix") }.substringAfterLast('.') }
        assertEquals(listOf("FacebookWorker", "InstagramWorker", "JoshWorker", "TwitterWorker"), workers.sorted())
        assertNull(shadowOf(app).peekNextStartedService())
    }
}

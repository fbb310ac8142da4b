package com.galvarix.videoder.framework.services

import analytics.AnalyticsTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import app.download.DownloaderImpl
import app.download.PreferenceHandler
import app.scheduler.SchedulerImpl
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.workers.JoshWorker
import com.galvarix.videoder.framework.workers.MitronWorker
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SiteServer
import standin.serveJosh
import standin.serveMitron
import work.AssistedWorkerFactory
import work.InjectingWorkerFactory

/**
 * The automatic download, with the service started directly (Robolectric runs SDK 35 here, where the
 * home screen would not start it). The component's worker factories are played by the test's own
 * map of the same repositories.
 */
@RunWith(RobolectricTestRunner::class)
class ClipTextObserverServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val site = SiteServer().start()
    private val downloads = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Videoder Video Downloader")

    init {
        val factories = mapOf<String, Provider<AssistedWorkerFactory<out ListenableWorker>>>(
            MitronWorker::class.java.name to Provider { AssistedWorkerFactory { c, p -> MitronWorker(c, p, SchedulerImpl()) } },
            JoshWorker::class.java.name to Provider { AssistedWorkerFactory { c, p -> JoshWorker(c, p, DownloaderImpl()) } }
        )
        WorkManager.initialize(
            app,
            Configuration.Builder().setWorkerFactory(InjectingWorkerFactory(factories))
                .setExecutor(Executors.newSingleThreadExecutor()).setDefaultProcessName(app.packageName).build()
        )
        val controller = Robolectric.buildService(ClipTextObserverService::class.java, Intent().setAction("start_service"))
        controller.get().apply {
            // The fields the service component injects.
            injected = true
            preferenceHandler = PreferenceHandler(app)
            downloadHelper = NotificationCompat.Builder(app, ClipTextObserverService.CHANNEL_ID).setSmallIcon(R.drawable.app_logo)
            analyticsTracker = AnalyticsTracker(app)
        }
        controller.create().startCommand(0, 1)
    }

    @After
    fun stop() {
        site.shutdown()
        // WorkManager and its database outlive the test's application: the next test starts afresh.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        WorkManager.getInstance(app).pruneWork().result.get()
        WorkManagerImpl.setDelegate(null)
    }

    /** The stand-in's page link by its address, which the link pattern takes ("localhost" has no top-level domain). */
    private fun pageLink(path: String) = site.url(path).replace("localhost", "127.0.0.1")

    private fun copy(text: String) =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", text))

    private fun works(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.Builder.fromStates(WorkInfo.State.values().toList()).build()).get()

    /** Waits until every enqueued work has finished and the main thread has handled its outcome. */
    private fun finishWork() {
        val deadline = System.currentTimeMillis() + 10_000
        while (works().any { !it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the download that the service handed to CustomVideoService, as Android would start it. */
    private fun runStartedDownload() {
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val service = Robolectric.buildService(CustomVideoService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun copiedLinksOfTwoPlatformsAreResolvedByTheirWorkersIntoTheirFolders() {
        val bytes = ByteArray(50_000) { (it * 7).toByte() }
        val video = site.addMedia("clip.mp4", bytes)
        site.serveMitron(mapOf("/video/42" to video))
        site.serveJosh(mapOf("/josh/video/7" to video))

        // Mitron's worker reads "download_url", Josh's "work_url".
        copy("Watch this https://www.mitron.tv/?id=42")
        runStartedDownload()
        copy(pageLink("/josh/video/7"))
        runStartedDownload()

        assertArrayEquals(bytes, File(downloads, "Mitron").listFiles()!!.single().readBytes())
        assertArrayEquals(bytes, File(downloads, "Josh").listFiles()!!.single().readBytes())
    }

    @Test
    fun theFirstKeywordPicksTheWorkerAndOtherLinksOrAFailedWorkDownloadNothing() {
        site.serveJosh(mapOf("/josh/video/8" to null))
        copy("https://www.instagram.com/p/fb_post/")
        copy("https://fb.watch/abc/")
        copy("https://sharechat.com/video/1")
        copy("https://www.mxtakatak.com/video/1")
        // Moj (its keyword comes before Mitron's), TikTok and other sites have no worker.
        copy("https://mojapp.in/@mitron/video/1")
        copy("https://www.tiktok.com/@a/video/1")
        copy("https://example.com/video/1")
        copy("no link here")
        // Josh's page has no media, so its worker fails.
        copy(pageLink("/josh/video/8"))
        finishWork()

        val workers = works().map { info -> info.tags.single { it.startsWith("com.galvarix") }.substringAfterLast('.') }
        assertEquals(listOf("FacebookWorker", "InstagramWorker", "JoshWorker", "MxTakaTakWorker", "ShareChatMediaWorker"), workers.sorted())
        assertNull(shadowOf(app).peekNextStartedService())
    }
}

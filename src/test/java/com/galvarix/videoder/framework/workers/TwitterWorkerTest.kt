package com.galvarix.videoder.framework.workers

import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.highlight.HighlightRepositoryImpl
import app.tiktok.remoteApiService
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SiteServer
import standin.serveTwitter

@RunWith(RobolectricTestRunner::class)
class TwitterWorkerTest {
    private val server = SiteServer().start()

    @After
    fun tearDown() = server.shutdown()

    private fun work(link: String) = runBlocking {
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), workDataOf("download_url" to link), emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        TwitterWorker(RuntimeEnvironment.getApplication(), parameters, HighlightRepositoryImpl(remoteApiService())).doWork()
    }

    @Test
    fun aCopiedTweetLinkIsResolvedByItsIdAndAnyOtherLinkFails() {
        val media = server.addMedia("tweet.mp4", byteArrayOf(9))
        server.serveTwitter(mapOf("1500" to media))

        assertEquals(ListenableWorker.Result.success(workDataOf("download_url" to media)), work("https://twitter.com/someone/status/1500?s=20"))
        assertEquals(ListenableWorker.Result.failure(), work("https://twitter.com/someone"))
    }
}

package com.galvarix.videoder.framework.workers

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.facebook.FacebookRepositoryImpl
import app.media.MediaRepositoryImpl
import com.galvarix.videoder.service
import com.galvarix.videoder.signIn
import com.galvarix.videoder.core.data.networking.ApiService
import com.galvarix.videoder.core.data.networking.FacebookApiService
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
import standin.serveFacebook
import standin.serveInstagram

// The Instagram and Facebook workers resolve their input link to the media links they hand on.
@RunWith(RobolectricTestRunner::class)
class SocialWorkersTest {
    private val server = SiteServer().start()
    private val clip = server.addMedia("w.mp4", byteArrayOf(9))

    init {
        server.serveInstagram(posts = mapOf("P1" to listOf(clip)), stories = emptyMap())
        server.serveFacebook(videos = mapOf("8" to clip), stories = emptyMap())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun parameters(input: Data): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
    }

    @Test
    fun eachWorkerHandsOnTheResolvedLinksAndFailsWithoutThem() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val instagram = MediaRepositoryImpl(service("https://www.instagram.com/", ApiService::class.java))
        val cookies = server.signIn("/accounts/login/", "username" to "me", "password" to "pw")
        val post = InstagramWorker(app, parameters(Data.Builder().putString("work_url", "https://www.instagram.com/p/P1/")
            .putString("cookies_work", cookies).build()), instagram).doWork()
        assertEquals(listOf(clip), (post as ListenableWorker.Result.Success).outputData.getStringArray("download_url")!!.toList())
        val noCookies = InstagramWorker(app, parameters(Data.Builder().putString("work_url", "https://www.instagram.com/p/P1/").build()), instagram)
        assertEquals(ListenableWorker.Result.failure(), noCookies.doWork())

        val facebook = FacebookRepositoryImpl(service("https://www.facebook.com/api/graphql/", FacebookApiService::class.java))
        val video = FacebookWorker(app, parameters(Data.Builder().putString("download_url", "https://www.facebook.com/watch/?v=8").build()), facebook).doWork()
        assertEquals(clip, (video as ListenableWorker.Result.Success).outputData.getString("download_url"))
        val unknown = FacebookWorker(app, parameters(Data.Builder().putString("download_url", "https://www.facebook.com/watch/?v=9").build()), facebook)
        assertEquals(ListenableWorker.Result.failure(), unknown.doWork())
    }
}

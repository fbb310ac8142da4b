package app.tiktok

import app.di.RemoteHosts
import app.download.remote.TikTokInfoRepository
import com.galvarix.videoder.core.data.networking.ApiService
import kotlinx.coroutines.runBlocking
import model.Response2
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.SiteServer
import standin.serveTikTok

/** ApiService as NetworkModule builds it: Instagram's base, every request through the remote-host setting. */
fun remoteApiService(): ApiService = Retrofit.Builder()
    .baseUrl("https://www.instagram.com/")
    .addConverterFactory(GsonConverterFactory.create())
    .client(OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().url(RemoteHosts.resolve(chain.request().url.toString())).build())
    }.build())
    .build().create(ApiService::class.java)

@RunWith(RobolectricTestRunner::class)
class VideoApiRepositoriesTest {
    private val server = SiteServer().start()
    private val api = remoteApiService()
    private val page = "https://www.mxtakatak.com/video/abc"

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPageTheApiHoldsResolvesToItsMediaLink() = runBlocking {
        val media = server.addMedia("clip.mp4", byteArrayOf(1, 2, 3))
        server.serveTikTok(mapOf(page to media))

        assertEquals(Response2(true, null, media), TikTokRepositoryImpl(api).fetchVideo(page))
        assertEquals(Response2(true, null, media), TikTokInfoRepository(api).fetch(page))
    }

    @Test
    fun anHttpFailureAndAStatusOtherThan200AreNoDataFound() = runBlocking {
        val noData = Response2(false, "No data found", null)
        // No API route yet: the request itself fails with 404.
        assertEquals(noData, TikTokRepositoryImpl(api).fetchVideo(page))
        assertEquals(noData, TikTokInfoRepository(api).fetch(page))

        // The API answers, but for a page it doesn't hold.
        server.serveTikTok(emptyMap())
        assertEquals(noData, TikTokRepositoryImpl(api).fetchVideo(page))
        assertEquals(noData, TikTokInfoRepository(api).fetch(page))
    }
}

package app.tiktok

import app.di.NetworkModule
import app.download.remote.TikTokInfoRepository
import com.galvarix.videoder.appRetrofit
import kotlinx.coroutines.runBlocking
import model.Response2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SiteServer
import standin.serveTikTok

@RunWith(RobolectricTestRunner::class)
class VideoApiRepositoriesTest {
    private val server = SiteServer().start()
    private val api = NetworkModule.provideApiService(appRetrofit())
    private val page = "https://www.mxtakatak.com/video/abc"

    @After
    fun tearDown() = server.shutdown()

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

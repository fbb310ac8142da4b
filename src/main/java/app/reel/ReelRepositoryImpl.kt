package app.reel

import app.tiktok.TikTokRepositoryImpl
import com.galvarix.videoder.core.data.networking.ApiService
import javax.inject.Inject
import model.Response2

class ReelRepositoryImpl @Inject constructor(
    apiService: ApiService
) : ReelRepository {
    // TikTok links are resolved through the same video API as Moj's.
    private val videoApi = TikTokRepositoryImpl(apiService)

    override suspend fun fetchVideo(videoUrl: String): Response2 = videoApi.fetchVideo(videoUrl)
}

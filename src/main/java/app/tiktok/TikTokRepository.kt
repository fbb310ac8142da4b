package app.tiktok

import model.Response2

/** Resolves a page link to its media link through the video API. */
interface TikTokRepository {
    suspend fun fetchVideo(videoUrl: String): Response2
}

package app.reel

import model.Response2

/** Resolves a TikTok page link to its media link. */
interface ReelRepository {
    suspend fun fetchVideo(videoUrl: String): Response2
}

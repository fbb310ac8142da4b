package app.clock

import model.Response2

/** Resolves a ShareChat page link to its media link. */
interface Clock {
    suspend fun fetchVideo(url: String): Response2
}

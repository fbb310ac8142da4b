package app.scheduler

import model.Response2

/** Resolves a Mitron page link to its media link. */
interface Scheduler {
    suspend fun fetchVideo(url: String): Response2
}

package app.highlight

import model.Response2

/** Resolves a tweet id to the link of its media. */
interface HighlightRepository {
    suspend fun fetchTweet(id: String): Response2
}

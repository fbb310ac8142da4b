package app.facebook

import app.feed.DetailState
import app.feed.FeedState
import model.Response2

/** Facebook's graphql: a video's link, and for a signed-in session the stories feed and a person's stories. */
interface FacebookRepository {
    suspend fun fetchDownloadLink(url: String): Response2

    suspend fun fetchFeed(cookies: String, userId: String): FeedState

    suspend fun fetchStories(bucketId: String, cookies: String, userId: String): DetailState
}

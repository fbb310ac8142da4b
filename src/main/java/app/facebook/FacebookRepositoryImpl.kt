/*
 * Talks to Facebook through FacebookApiService's graphql call: each public method names a query
 * and its variables, query checks the reply, and the result becomes a Response2, FeedState or
 * DetailState. Any thrown failure, including a refused HTTP reply, is caught in the public method
 * and turned into an error value, so callers get a value rather than an exception. Story lists
 * come from the data.stories.edges array, each edge read by Gson as a StoryPost.
 */
package app.facebook

import app.feed.DetailState
import app.feed.FeedState
import com.galvarix.videoder.core.data.networking.FacebookApiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import model.Response2
import story.StoryPost

class FacebookRepositoryImpl @Inject constructor(
    private val apiService: FacebookApiService
) : FacebookRepository {
    private val gson = Gson()

    override suspend fun fetchDownloadLink(url: String): Response2 {
        // The regex takes the digits after ?v=, after /videos/ with an optional name segment, or
        // after /reel/: a path ending /videos/somepage/678 gives 678. No match returns the error
        // without any request.
        val videoId = VIDEO_LINK.find(url)?.groupValues?.get(1) ?: return Response2(error = "Enter Valid Url")
        return try {
            val video = query(null, null, "VideoQuery", "{\"videoID\":\"$videoId\"}")
                .getAsJsonObject("data")?.get("video")?.takeIf { it.isJsonObject }?.asJsonObject
            // The HD link when the video has one.
            val link = (video?.get("browser_native_hd_url") ?: video?.get("playable_url"))
                ?.takeIf { it.isJsonPrimitive }?.asString
            if (link != null) Response2(isSuccess = true, response = link) else Response2(error = "No data found")
        } catch (ex: Throwable) {
            Response2(error = ex.message ?: "Something Went Wrong")
        }
    }

    override suspend fun fetchFeed(cookies: String, userId: String): FeedState = try {
        FeedState.Loaded(posts(query(cookies, userId, "StoriesFeedQuery", "{}")))
    } catch (ex: Throwable) {
        FeedState.Failed(ex.message ?: "Something Went Wrong")
    }

    override suspend fun fetchStories(bucketId: String, cookies: String, userId: String): DetailState = try {
        DetailState.Loaded(posts(query(cookies, userId, "StoryBucketQuery", "{\"bucketID\":\"$bucketId\"}")))
    } catch (ex: Throwable) {
        DetailState.Failed(ex.message ?: "Something Went Wrong")
    }

    /** The answer's body; a refusal (no session, bad query) is thrown with the site's own text. */
    private suspend fun query(cookies: String?, userId: String?, name: String, variables: String): JsonObject {
        val response = apiService.graphql(cookies, userId, name, variables)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException("No data found")
        // A reply can be an HTTP success yet carry errorSummary; its text becomes the exception
        // message the public methods report.
        body.get("errorSummary")?.let { throw IllegalStateException(it.asString) }
        return body
    }

    /**
     * An empty edges array gives an empty list, not a failure; only a missing data, stories or
     * edges throws.
     */
    private fun posts(body: JsonObject): List<StoryPost> =
        body.getAsJsonObject("data")?.get("stories")?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("edges")
            ?.map { gson.fromJson(it, StoryPost::class.java) } ?: throw IllegalStateException("No data found")

    companion object {
        private val VIDEO_LINK = Regex("(?:[?&]v=|/videos/(?:[^/?]+/)?|/reel/)(\\d+)")
    }
}

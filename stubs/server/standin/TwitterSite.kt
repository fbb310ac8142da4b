// Stand-in: the tweet service (https://cdn.syndication.twimg.com/tweet-result?id=<tweet id>) is out
// of reach here; these are its answers for the tweets the stand-in holds.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** Answers the tweet request: [tweets] maps a tweet id to its video link (from [SiteServer.addMedia]). */
fun SiteServer.serveTwitter(tweets: Map<String, String>) {
    route("/tweet-result") { request ->
        val media = request.requestUrl?.queryParameter("id")?.let { tweets[it] }
            ?: return@route MockResponse().setResponseCode(404)
        val variant = JsonObject().apply {
            addProperty("content_type", "video/mp4")
            addProperty("url", media)
        }
        val video = JsonObject().apply {
            addProperty("type", "video")
            add("video_info", JsonObject().apply { add("variants", JsonArray().apply { add(variant) }) })
        }
        val tweet = JsonObject().apply { add("mediaDetails", JsonArray().apply { add(video) }) }
        MockResponse().setHeader("Content-Type", "application/json").setBody(tweet.toString())
    }
}

package app.highlight

import com.galvarix.videoder.core.data.networking.ApiService
import javax.inject.Inject
import model.Response2

class HighlightRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : HighlightRepository {

    override suspend fun fetchTweet(id: String): Response2 {
        return try {
            // ApiService's base URL is Instagram's, so the tweet request names its own.
            val response = apiService.getTweet("https://cdn.syndication.twimg.com/tweet-result", id)
            // The download link is the first mp4 variant of the tweet's first media.
            val link = response.body()?.getAsJsonArray("mediaDetails")?.firstOrNull()?.asJsonObject
                ?.getAsJsonObject("video_info")?.getAsJsonArray("variants")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("content_type")?.asString == "video/mp4" }
                ?.get("url")?.asString
            if (response.isSuccessful && link != null) {
                Response2(isSuccess = true, response = link)
            } else
                Response2(error = "No data found")
        } catch (ex: Throwable) {
            Response2(error = ex.message ?: "Something Went Wrong")
        }
    }
}

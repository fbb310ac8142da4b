/*
 * Asks the API service for a video link for the given page URL and turns every outcome into a
 * Response2 instead of throwing.
 */
package app.tiktok

import com.galvarix.videoder.core.data.networking.ApiService
import model.Response2
import javax.inject.Inject

class TikTokRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : TikTokRepository {

    override suspend fun fetchVideo(
        videoUrl: String
    ): Response2 {
        try {
            // A failed request (timeout, no connection) becomes an error Response2 below.
            val response = apiService.getVideoLink(
                url = "http://videoapi.example/tiktokapi/api.php",
                pageUrl = videoUrl
            )
            return if (response.isSuccessful && response.body() != null) {
                // Success needs an HTTP success, a non-null body and a status field of "200". Even
                // then the returned link may be null if data or url is missing.
                if (response.body()?.status == "200") {
                    Response2(isSuccess = true, response = response.body()?.data?.url)
                } else
                    Response2(error = "No data found")
            } else
                Response2(error = "No data found")

        } catch (ex: Throwable) {
            // Any Throwable thrown by the request ends here. Its message becomes the error, with a
            // fixed fallback when the message is null.
            return Response2(
                error = ex.message ?: "Something Went Wrong"
            )
        }
    }

}

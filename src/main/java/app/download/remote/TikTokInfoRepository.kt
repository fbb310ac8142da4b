/*
 * Turns a query into a Response2 by calling the API service for a video link. Any reply that is
 * not an HTTP success with a body whose own status is "200" becomes a "No data found" failure, and
 * any thrown error becomes a failure that carries its message.
 */
package app.download.remote

import app.source.RemoteFetcher
import com.galvarix.videoder.core.data.networking.ApiService
import javax.inject.Inject
import dto.TikTokResponseBody
import model.Response2

class TikTokInfoRepository @Inject constructor(
    private val apiService: ApiService
) : RemoteFetcher {

    override suspend fun fetch(query: String): Response2 {

        return try {
            // The fixed endpoint is passed on together with the query, and getVideoLink makes the
            // call with both.
            val response =
                apiService.getVideoLink("http://videoapi.example/tiktokapi/api.php", query)
            val body: TikTokResponseBody? = response.body()
            if (response.isSuccessful && body != null) {
                // An HTTP success alone is not enough: the body must also report the string "200"
                // before videoUrl is read.
                if (body.status == "200") {
                    Response2(
                        true,
                        null,
                        body.data.videoUrl
                    )
                } else {
                    Response2(
                        false,
                        "No data found",
                        null
                    )
                }
            } else {
                Response2(
                    false,
                    "No data found",
                    null
                )
            }
        } catch (e: Throwable) {
            // The exception's own message is used when it has one, otherwise a generic text.
            Response2(
                false,
                e.message ?: "Something Went Wrong",
                null
            )
        }
    }
}

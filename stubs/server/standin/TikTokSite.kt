// Stand-in: the video API that resolves TikTok, Moj and MX TakaTak page links
// (http://videoapi.example/tiktokapi/api.php?url=<page link>) is out of reach here; these are its
// answers, made from the pages the stand-in holds.
package standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** Answers the video API: [pages] maps a page link to its media link (from [SiteServer.addMedia]). */
fun SiteServer.serveTikTok(pages: Map<String, String>) {
    route("/tiktokapi/api.php") { request ->
        val media = request.requestUrl?.queryParameter("url")?.let { pages[it] }
        val body = JsonObject()
        if (media == null) {
            body.addProperty("status", "404")
            body.addProperty("message", "Video not found")
        } else {
            body.addProperty("status", "200")
            body.add("data", JsonObject().apply {
                addProperty("url", media)
                addProperty("videoUrl", media)
            })
        }
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }
}

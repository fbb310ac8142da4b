// Stand-in: Facebook's sign-in page, its graphql endpoint (a video's link, the stories feed, a
// person's stories) and video pages carrying og:video:url, answered from the videos and stories a
// test or the start gives it.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse

/**
 * [videos]: video id -> its media link; [stories]: person's name -> the links of their stories
 * (.mp4 videos, others photos). The login page (/login/) signs in any email and password and sets
 * the session cookies c_user and xs. Without a session it issued, the feed and stories queries get
 * Facebook's logged-out answer; a video's link and its page are public.
 */
fun SiteServer.serveFacebook(videos: Map<String, String>, stories: Map<String, List<String>>) {
    val sessions = ConcurrentHashMap.newKeySet<String>()
    val people = stories.keys.toList()

    route("/login/") { request ->
        val form = request.socialForm()
        val email = form["email"].orEmpty()
        if (request.method != "POST" || email.isEmpty() || form["pass"].isNullOrEmpty()) {
            MockResponse().setHeader("Content-Type", "text/html").setBody(socialLoginPage("email", "pass"))
        } else {
            val session = "xs-$email-${sessions.size + 1}"
            sessions.add(session)
            MockResponse().setHeader("Content-Type", "text/html")
                .addHeader("Set-Cookie", "c_user=${100 + sessions.size}; Path=/")
                .addHeader("Set-Cookie", "xs=$session; Path=/")
                .setBody("<html><body>Logged in as $email</body></html>")
        }
    }
    route("/api/graphql/") { request ->
        val form = request.socialForm()
        val variables = JsonParser.parseString(form["variables"] ?: "{}").asJsonObject
        val signedIn = request.socialCookies()["xs"]?.let { it in sessions } == true
        fun person(i: Int, id: String) = JsonObject().apply {
            addProperty("id", id)
            add("user", JsonObject().apply { addProperty("name", people[i]) })
            add("profile", JsonObject().apply {
                add("profile_picture", JsonObject().apply { addProperty("uri", stories.getValue(people[i]).firstOrNull()) })
            })
        }
        fun edges(nodes: List<JsonObject>) = JsonObject().apply {
            add("data", JsonObject().apply {
                add("stories", JsonObject().apply { add("edges", JsonArray().apply { nodes.forEach { add(JsonObject().apply { add("node", it) }) } }) })
            })
        }
        when (form["fb_api_req_friendly_name"]) {
            "VideoQuery" -> socialJson(JsonObject().apply {
                add("data", JsonObject().apply {
                    val link = videos[variables.get("videoID")?.asString]
                    add("video", if (link == null) JsonNull.INSTANCE else JsonObject().apply { addProperty("playable_url", link) })
                })
            })
            "StoriesFeedQuery" -> if (!signedIn) loggedOut() else socialJson(edges(people.indices.map { person(it, "bucket-$it") }))
            "StoryBucketQuery" -> {
                val i = variables.get("bucketID")?.asString?.removePrefix("bucket-")?.toIntOrNull()?.takeIf { it in people.indices }
                when {
                    !signedIn -> loggedOut()
                    i == null -> socialJson(JsonObject().apply { add("data", JsonObject().apply { add("stories", JsonNull.INSTANCE) }) })
                    else -> socialJson(edges(stories.getValue(people[i]).mapIndexed { n, link ->
                        person(i, "story-$i-$n").apply {
                            add("items", JsonArray().apply {
                                add(JsonObject().apply {
                                    add("media", JsonObject().apply {
                                        val video = link.endsWith(".mp4")
                                        addProperty("__typename", if (video) "Video" else "Photo")
                                        add("image", JsonObject().apply { addProperty("uri", link) })
                                        if (video) addProperty("playable_url", link)
                                    })
                                })
                            })
                        }
                    }))
                }
            }
            else -> socialJson(JsonObject().apply { addProperty("errorSummary", "Query not found") }, 400)
        }
    }
    // A video's page at a watch link's path, /watch/?v=<id>, with its link in og:video:url.
    route("/watch/") { request ->
        val id = request.requestUrl!!.queryParameter("v")
        val link = videos[id]
        if (link == null) MockResponse().setResponseCode(404).setBody("<html><body>This content isn't available</body></html>")
        else MockResponse().setHeader("Content-Type", "text/html").setBody(
            "<html><head>\n<meta property=\"og:video:url\" content=\"${link.replace("&", "&amp;")}\" />\n" +
                "<meta property=\"og:title\" content=\"Video $id\" />\n</head><body></body></html>"
        )
    }
}

private fun loggedOut() = socialJson(JsonObject().apply {
    addProperty("error", 1357001); addProperty("errorSummary", "You must log in to continue")
})

// Stand-in: Instagram's sign-in page and the web API the app calls (a post's media, the stories
// tray, a person's stories), answered from the posts and stories a test or the start gives it.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * [posts]: shortcode -> its media links (several make a carousel); [stories]: user name -> the
 * links of that person's stories. Links ending in .mp4 are videos, others photos. The login page
 * (/accounts/login/) signs in any user name and password and sets the session cookies; a request
 * without a session it issued gets the logged-out answer (403, "login_required").
 */
fun SiteServer.serveInstagram(posts: Map<String, List<String>>, stories: Map<String, List<String>>) {
    val sessions = ConcurrentHashMap.newKeySet<String>()
    val users = stories.keys.toList()
    fun signedIn(request: RecordedRequest) =
        request.socialCookies()["sessionid"]?.let { it in sessions } == true

    route("/accounts/login/") { request ->
        val form = request.socialForm()
        val user = form["username"].orEmpty()
        // Any user name and password that are both non-empty sign in here, unlike Instagram, which
        // checks the password against the account; a GET or an empty field gets the form page
        // back.
        if (request.method != "POST" || user.isEmpty() || form["password"].isNullOrEmpty()) {
            MockResponse().setHeader("Content-Type", "text/html").setBody(socialLoginPage("username", "password"))
        } else {
            val session = "session-$user-${sessions.size + 1}"
            sessions.add(session)
            MockResponse().setHeader("Content-Type", "text/html")
                .addHeader("Set-Cookie", "sessionid=$session; Path=/")
                .addHeader("Set-Cookie", "ds_user_id=${users.indexOf(user) + 1}; Path=/")
                .addHeader("Set-Cookie", "csrftoken=csrf-$session; Path=/")
                .setBody("<html><body>Logged in as $user</body></html>")
        }
    }
    route("/p/") { request ->
        val links = posts[request.path!!.removePrefix("/p/").substringBefore('/')]
        when {
            !signedIn(request) -> loggedOut()
            links == null -> socialJson(JsonObject().apply { addProperty("message", "Page not found"); addProperty("status", "fail") }, 404)
            else -> socialJson(JsonObject().apply {
                add("items", JsonArray().apply {
                    add(if (links.size == 1) mediaItem(links[0]) else JsonObject().apply {
                        addProperty("media_type", 8)
                        add("carousel_media", JsonArray().apply { links.forEach { add(mediaItem(it)) } })
                    })
                })
            })
        }
    }
    route("/api/v1/feed/reels_tray/") { request ->
        if (!signedIn(request)) loggedOut() else socialJson(JsonObject().apply {
            add("tray", JsonArray().apply {
                users.forEachIndexed { i, name ->
                    add(JsonObject().apply {
                        addProperty("id", "${i + 1}")
                        add("user", JsonObject().apply {
                            addProperty("id", "${i + 1}")
                            addProperty("username", name)
                            addProperty("profile_pic_url", stories.getValue(name).firstOrNull())
                        })
                    })
                }
            })
        })
    }
    route("/api/v1/feed/user/") { request ->
        val id = request.path!!.removePrefix("/api/v1/feed/user/").substringBefore('/').toIntOrNull()
        val links = id?.let { users.getOrNull(it - 1) }?.let { stories.getValue(it) }
        if (!signedIn(request)) loggedOut() else socialJson(JsonObject().apply {
            if (links.isNullOrEmpty()) add("reel", JsonNull.INSTANCE)
            else add("reel", JsonObject().apply { add("items", JsonArray().apply { links.forEach { add(mediaItem(it)) } }) })
        })
    }
}

private fun mediaItem(link: String) = JsonObject().apply {
    val video = link.endsWith(".mp4")
    addProperty("media_type", if (video) 2 else 1)
    add("image_versions2", JsonObject().apply {
        add("candidates", JsonArray().apply { add(JsonObject().apply { addProperty("url", link) }) })
    })
    if (video) add("video_versions", JsonArray().apply { add(JsonObject().apply { addProperty("url", link) }) })
}

private fun loggedOut() = socialJson(JsonObject().apply {
    addProperty("message", "login_required"); addProperty("require_login", true); addProperty("status", "fail")
}, 403)

internal fun socialJson(body: JsonObject, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

internal fun socialLoginPage(vararg fields: String) = "<html><body><form method=\"post\">" +
    fields.joinToString("") { "<input name=\"$it\" type=\"${if (it == "password" || it == "pass") "password" else "text"}\">" } +
    "<button type=\"submit\">Log in</button></form></body></html>"

/** The request's cookies by name. */
internal fun RecordedRequest.socialCookies(): Map<String, String> =
    getHeader("Cookie").orEmpty().split(';').map { it.trim() }.filter { '=' in it }
        .associate { it.substringBefore('=') to it.substringAfter('=') }

/** The request's form fields (application/x-www-form-urlencoded). */
internal fun RecordedRequest.socialForm(): Map<String, String> =
    body.clone().readUtf8().split('&').filter { '=' in it }.associate {
        java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

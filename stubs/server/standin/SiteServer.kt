// Stand-in: the remote video sites, their APIs and sign-in pages are out of reach here, so this one
// loopback HTTP server plays them for the tests and the start. It answers from what it holds: each
// site's routes are added by that site's file beside this one, and media bytes are served as given.
package standin

import app.di.RemoteHosts
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class SiteServer {
    private val server = MockWebServer()
    private val routes = CopyOnWriteArrayList<Pair<String, (RecordedRequest) -> MockResponse>>()
    private val media = ConcurrentHashMap<String, ByteArray>()
    private val pages = ConcurrentHashMap<String, Map<String, String>>()

    /** Starts on loopback at a free port and points the app's remote-host setting at it. */
    fun start(): SiteServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath ?: "/"
                media[path.removePrefix("/media/")]?.takeIf { path.startsWith("/media/") }?.let {
                    return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(it))
                }
                pages[request.path]?.let { tags ->
                    val head = tags.entries.joinToString("") { "<meta property=\"${it.key}\" content=\"${it.value}\">" }
                    return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<!DOCTYPE html><html><head>$head</head><body></body></html>")
                }
                val route = routes.filter { path.startsWith(it.first) }.maxByOrNull { it.first.length }
                return route?.second?.invoke(request) ?: MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        System.setProperty(RemoteHosts.PROPERTY, baseUrl)
        return this
    }

    val baseUrl: String get() = server.url("/").toString().trimEnd('/')

    fun url(path: String): String = baseUrl + path

    /** The handler answers every request whose path starts with [pathPrefix] (the longest prefix wins). */
    fun route(pathPrefix: String, handler: (RecordedRequest) -> MockResponse) {
        routes.add(pathPrefix to handler)
    }

    /**
     * Serves a video page at [path], the path of the site's own link (its query included), whose
     * head carries the og meta [tags] (property to content). Pages of every site share this server.
     */
    fun addPage(path: String, tags: Map<String, String>) {
        pages[path] = tags
    }

    /** Serves [bytes] at /media/[name] and returns that link. */
    fun addMedia(name: String, bytes: ByteArray): String {
        media[name] = bytes
        return url("/media/$name")
    }

    fun shutdown() {
        System.clearProperty(RemoteHosts.PROPERTY)
        server.shutdown()
    }
}

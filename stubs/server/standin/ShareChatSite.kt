// Stand-in: ShareChat's post pages for the tests and the start, with the media link in the og meta
// tags that the app's scrape (app.scraper.OgVideoFetcher) reads. A page it doesn't hold answers 404.
package standin

import okhttp3.mockwebserver.MockResponse

/** ShareChat posts under /sharechat/: each page path in [pages] carries its og tags (property to content). */
fun SiteServer.serveShareChat(pages: Map<String, Map<String, String>>) = serveOgPages("/sharechat/", pages)

/** Answers each page path under [prefix] that [pages] holds with an HTML head of those og tags; others 404. */
internal fun SiteServer.serveOgPages(prefix: String, pages: Map<String, Map<String, String>>) = route(prefix) { request ->
    val tags = pages[request.requestUrl?.encodedPath] ?: return@route MockResponse().setResponseCode(404)
    val head = tags.entries.joinToString("") { "<meta property=\"${it.key}\" content=\"${it.value}\">" }
    MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<!DOCTYPE html><html><head>$head</head><body></body></html>")
}

// Stand-in: Likee's video pages for the tests and the start, with the media link in the og:video
// meta tag that the app's resolver (app.parser.ParserImpl) reads. A page it doesn't hold answers
// 404.
package standin

/** Likee pages under /likee/: each page path in [pages] carries its media link, or none (null). */
fun SiteServer.serveLikee(pages: Map<String, String?>) =
    serveOgPages("/likee/", pages.mapValues { (_, link) -> link?.let { mapOf("og:video" to it) } ?: emptyMap() })

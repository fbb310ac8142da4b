// Stand-in: Likee's video pages for the tests and the start, with the media link in the og:video
// meta tag that the app's resolver (app.parser.ParserImpl) reads. A page it doesn't hold answers
// 404.
package standin

/** Likee pages at their links' paths: each page path in [pages] carries its media link, or none (null). */
fun SiteServer.serveLikee(pages: Map<String, String?>) = serveOgVideoPages(pages)

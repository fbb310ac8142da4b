// Stand-in: Roposo's story pages for the tests and the start, with the media link in the og:video
// meta tag that the app's resolver (app.cookie.CookieStoreImpl) reads. A page it doesn't hold
// answers 404.
package standin

/** Roposo pages at their links' paths: each page path in [pages] carries its media link, or none (null). */
fun SiteServer.serveRoposo(pages: Map<String, String?>) = serveOgVideoPages(pages)

// Stand-in: Josh's video pages for the tests and the start, with the media link in the og:video
// meta tag that the app's resolver (app.download.DownloaderImpl) reads. A page it doesn't hold
// answers 404.
package standin

/** Josh pages at their links' paths: each page path in [pages] carries its media link, or none (null). */
fun SiteServer.serveJosh(pages: Map<String, String?>) = serveOgVideoPages(pages)

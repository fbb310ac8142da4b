// Stand-in: Chingari's post pages for the tests and the start, with the media link in the og:video
// meta tag that the app's resolver (app.tracker.TrackerImpl) reads. A page it doesn't hold answers
// 404.
package standin

/** Chingari pages at their links' paths: each page path in [pages] carries its media link, or none (null). */
fun SiteServer.serveChingari(pages: Map<String, String?>) = serveOgVideoPages(pages)

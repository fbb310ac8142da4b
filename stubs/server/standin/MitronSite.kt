// Stand-in: Mitron's video pages (web.mitron.tv/video/<id>, reached through the remote-host
// setting) for the tests and the start, with the media link in the og:video meta tag that the
// app's resolver (app.scheduler.SchedulerImpl) reads. A page it doesn't hold answers 404.
package standin

/** Mitron pages at their links' paths (/video/<id>): each page path in [pages] carries its media link, or none (null). */
fun SiteServer.serveMitron(pages: Map<String, String?>) = serveOgVideoPages(pages)

// Stand-in: ShareChat's post pages for the tests and the start, with the media link in the og meta
// tags that the app's scrape (app.scraper.OgVideoFetcher) reads. A page it doesn't hold answers 404.
package standin

/** ShareChat posts at their links' paths: each page path in [pages] carries its og tags (property to content). */
fun SiteServer.serveShareChat(pages: Map<String, Map<String, String>>) = pages.forEach { (path, tags) -> addPage(path, tags) }

/** Serves each page path in [pages] with its media link in og:video, or with no link (null). */
internal fun SiteServer.serveOgVideoPages(pages: Map<String, String?>) =
    pages.forEach { (path, link) -> addPage(path, link?.let { mapOf("og:video" to it) } ?: emptyMap()) }

package app.scheduler

import app.di.RemoteHosts
import model.Response2
import org.jsoup.Jsoup

/**
 * Fetches a video page (Mitron's, and through TrackerImpl, DownloaderImpl, ParserImpl and
 * CookieStoreImpl those of Chingari, Josh, Likee and Roposo) through the remote-host setting and
 * reads the media link from its og:video meta tag.
 */
class SchedulerImpl : Scheduler {
    override suspend fun fetchVideo(url: String): Response2 = try {
        val page = Jsoup.connect(RemoteHosts.resolve(url)).get()
        val link = page.selectFirst("meta[property=og:video]")?.attr("content")
        if (link.isNullOrEmpty()) Response2(false, "No data found") else Response2(true, response = link)
    } catch (e: Exception) {
        Response2(false, e.message ?: "Something Went Wrong")
    }
}

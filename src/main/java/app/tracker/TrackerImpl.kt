package app.tracker

import model.Response2
import org.jsoup.Jsoup

/** Fetches the Chingari page itself and reads the media link from its og:video meta tag. */
class TrackerImpl : Tracker {
    override suspend fun fetchDownloadLink(url: String): Response2 = try {
        val link = Jsoup.connect(url).get().selectFirst("meta[property=og:video]")?.attr("content")
        if (link.isNullOrEmpty()) Response2(false, "No data found") else Response2(true, response = link)
    } catch (e: Exception) {
        Response2(false, e.message ?: "Something Went Wrong")
    }
}

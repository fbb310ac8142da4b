package app.download

import model.Response2

/** Resolves a Josh page link to its media link. */
interface Downloader {
    suspend fun fetchDownloadLink(url: String): Response2
}

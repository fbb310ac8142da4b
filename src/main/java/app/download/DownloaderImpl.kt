package app.download

import app.scheduler.SchedulerImpl

/** Reads the Josh page's media link as SchedulerImpl reads a Mitron page's. */
class DownloaderImpl : Downloader {
    override suspend fun fetchDownloadLink(url: String) = SchedulerImpl().fetchVideo(url)
}

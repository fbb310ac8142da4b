package app.parser

import app.scheduler.SchedulerImpl

/** Reads the Likee page's media link as SchedulerImpl reads a Mitron page's. */
class ParserImpl : Parser {
    override suspend fun fetchDownloadLink(url: String) = SchedulerImpl().fetchVideo(url)
}

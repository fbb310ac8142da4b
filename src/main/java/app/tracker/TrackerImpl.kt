package app.tracker

import app.scheduler.SchedulerImpl

/** Reads the Chingari page's media link as SchedulerImpl reads a Mitron page's. */
class TrackerImpl : Tracker {
    override suspend fun fetchDownloadLink(url: String) = SchedulerImpl().fetchVideo(url)
}

package app.cookie

import app.scheduler.SchedulerImpl
import resolver.Resolver

/** Reads the Roposo page's media link as SchedulerImpl reads a Mitron page's. */
class CookieStoreImpl : Resolver {
    override suspend fun resolve(url: String) = SchedulerImpl().fetchVideo(url)
}

package app.di

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The remote-host setting: the system property [PROPERTY] (for example "http://127.0.0.1:8080")
 * points every host the app reaches at one server on this machine. Unset, the app's own hosts stay.
 */
object RemoteHosts {
    const val PROPERTY = "videoder.remote.host"

    /** [url] with its scheme, host and port taken from the setting, when it is set. */
    fun resolve(url: String): String {
        val target = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return url
        val parsed = url.toHttpUrlOrNull() ?: return url
        return parsed.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
    }
}

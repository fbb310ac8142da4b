package app.tracker

import model.Response2

/** Resolves a Chingari page link to its media link. */
interface Tracker {
    suspend fun fetchDownloadLink(url: String): Response2
}

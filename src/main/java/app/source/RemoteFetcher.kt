package app.source

import model.Response2

interface RemoteFetcher {
    /**
     * Resolves [query] (a page link) to a Response2; a suspend function, so callers wait for the
     * result without blocking.
     */
    suspend fun fetch(query: String): Response2
}

package app.parser

import model.Response2

/** Resolves a Likee page link to its media link. */
interface Parser {
    suspend fun fetchDownloadLink(url: String): Response2
}

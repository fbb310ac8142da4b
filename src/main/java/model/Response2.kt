package model

/**
 * What a repository resolves a link to: on success the media link in [response], otherwise the
 * message in [error].
 */
data class Response2(
    val isSuccess: Boolean = false,
    val error: String? = null,
    val response: String? = null
)

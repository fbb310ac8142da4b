package app.media

import app.download.Result2
import app.result.Outcome

/** Instagram: a post's media links, the stories tray and a person's stories, for a signed-in session. */
interface MediaRepository {
    /** The media links of the post or reel [url]: one, or one per part of a carousel. */
    suspend fun fetchDownloadLinks(url: String, cookies: String): Result2<List<String>>

    suspend fun fetchTray(cookies: String): app.result.Result2

    suspend fun fetchUserStories(userId: String, cookies: String): Outcome
}

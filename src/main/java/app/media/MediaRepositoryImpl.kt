/*
 * Turns Instagram responses into results for the screens: a post link becomes its media links, the
 * stories tray becomes TrayModel objects, and a person's story reel becomes MediaEntry objects.
 * Each call sends the session cookies through ApiService and maps the JSON with one shared Gson.
 * Every failure, a thrown one included, is folded into a failure value with a text, so callers get
 * a result instead of an exception. A 401 or 403 reads as "Login required" and any other
 * unsuccessful status as "No data found".
 */
package app.media

import app.download.Result2
import app.result.Outcome
import com.galvarix.videoder.core.data.networking.ApiService
import com.google.gson.Gson
import com.google.gson.JsonArray
import javax.inject.Inject
import me.TrayModel
import media.MediaEntry

class MediaRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : MediaRepository {
    private val gson = Gson()

    override suspend fun fetchDownloadLinks(url: String, cookies: String): Result2<List<String>> {
        val shortcode = POST_LINK.find(url)?.groupValues?.get(1) ?: return Result2.Failure("Enter valid link")
        return try {
            val response = apiService.getInstagramPost(shortcode, cookies)
            val items = response.body()?.getAsJsonArray("items")
            // A successful status without an items array also fails here, and with code 200 it
            // gives "No data found".
            if (!response.isSuccessful || items == null) return Result2.Failure(failureText(response.code()))
            // A carousel is downloaded part by part.
            val links = entries(items).flatMap { it.carouselMedia ?: listOf(it) }.mapNotNull { it.downloadUrl }
            // Items without a downloadUrl are dropped, and if none is left the result is a
            // failure, never an empty success.
            if (links.isEmpty()) Result2.Failure("No data found") else Result2.Success(links)
        } catch (ex: Throwable) {
            Result2.Failure(ex.message ?: "Something Went Wrong")
        }
    }

    /**
     * Three outcomes are kept apart: a failed call, an empty tray (Empty) and a loaded list in the
     * tray's order.
     */
    override suspend fun fetchTray(cookies: String): app.result.Result2 = try {
        val response = apiService.getReelsTray(cookies)
        val tray = response.body()?.getAsJsonArray("tray")
        when {
            !response.isSuccessful || tray == null -> app.result.Result2.Failure(failureText(response.code()))
            tray.size() == 0 -> app.result.Result2.Empty
            else -> app.result.Result2.Loaded(tray.map { gson.fromJson(it, TrayModel::class.java) })
        }
    } catch (ex: Throwable) {
        app.result.Result2.Failure(ex.message ?: "Something Went Wrong")
    }

    override suspend fun fetchUserStories(userId: String, cookies: String): Outcome = try {
        val response = apiService.getUserStory(userId, cookies)
        val reel = response.body()?.get("reel")
        when {
            !response.isSuccessful -> Outcome.Failed(failureText(response.code()))
            // A successful answer whose reel is null or not an object means the person has no
            // current stories.
            reel == null || !reel.isJsonObject -> Outcome.Failed("No stories found")
            else -> Outcome.Loaded(entries(reel.asJsonObject.getAsJsonArray("items")))
        }
    } catch (ex: Throwable) {
        Outcome.Failed(ex.message ?: "Something Went Wrong")
    }

    private fun entries(items: JsonArray): List<MediaEntry> = items.map { gson.fromJson(it, MediaEntry::class.java) }

    /** Instagram answers a client without a session with 401 or 403. */
    private fun failureText(code: Int) = if (code == 401 || code == 403) "Login required" else "No data found"

    companion object {
        /**
         * A profile segment may come before the kind, as in instagram.com/name/p/CODE. The code
         * ends at the first character other than a letter, digit, _ or -, so a trailing slash or
         * query string is cut off.
         */
        private val POST_LINK = Regex("instagram\\.com/(?:[\\w.]+/)?(?:p|reel|reels|tv)/([\\w-]+)")
    }
}

package com.galvarix.videoder.core.data.networking

import com.google.gson.JsonObject
import dto.TikTokResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The remote APIs the repositories call; each method names its full endpoint in [Url]. */
interface ApiService {

    /** The video API: resolves the page link [urlKey] of a TikTok-family site to its media link. */
    @GET
    suspend fun getMxTakaTak(@Url url: String, @Query("url") urlKey: String): Response<TikTokResponseBody>

    /** The tweet service: the tweet [id]'s media details, a not-found status for a tweet it doesn't know. */
    @GET
    suspend fun getTweet(@Url url: String, @Query("id") id: String): Response<JsonObject>
}

package com.galvarix.videoder.core.data.networking

import com.google.gson.JsonObject
import dto.TikTokResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The remote APIs the repositories call; each method names its full endpoint in [Url]. */
interface ApiService {

    /** The video API: resolves the page link [pageUrl] of a TikTok-family site to its media link. */
    @GET
    suspend fun getVideoLink(@Url url: String, @Query("url") pageUrl: String): Response<TikTokResponseBody>

    /** The tweet service: the tweet [id]'s media details, a not-found status for a tweet it doesn't know. */
    @GET
    suspend fun getTweet(@Url url: String, @Query("id") id: String): Response<JsonObject>

    /** Instagram (relative to the base https://www.instagram.com/): a post or reel's media items. */
    @GET("p/{shortcode}/?__a=1&__d=dis")
    suspend fun getInstagramPost(@Path("shortcode") shortcode: String, @Header("Cookie") cookies: String): Response<JsonObject>

    /** The stories tray of the people the signed-in user follows. */
    @GET("api/v1/feed/reels_tray/")
    suspend fun getReelsTray(@Header("Cookie") cookies: String): Response<JsonObject>

    /** One person's current stories ("reel", null when there are none). */
    @GET("api/v1/feed/user/{userId}/story/")
    suspend fun getUserStory(@Path("userId") userId: String, @Header("Cookie") cookies: String): Response<JsonObject>
}

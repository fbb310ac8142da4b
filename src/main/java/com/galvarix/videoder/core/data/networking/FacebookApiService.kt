package com.galvarix.videoder.core.data.networking

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/** Facebook's graph API (base https://www.facebook.com/api/graphql/); its repository adds the calls it makes. */
interface FacebookApiService {
    /**
     * One graphql query, named by [queryName], with its [variables] as JSON. A signed-in session
     * sends its [cookies] and user id [userId]; a logged-out one sends neither.
     */
    @FormUrlEncoded
    @POST("./")
    suspend fun graphql(
        @Header("Cookie") cookies: String?,
        @Field("av") userId: String?,
        @Field("fb_api_req_friendly_name") queryName: String,
        @Field("variables") variables: String
    ): Response<JsonObject>
}

package app.media

import app.di.RemoteHosts
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.SiteServer

/** Posts [fields] to the stand-in's login page at [path] and returns its session cookies as one header. */
fun SiteServer.signIn(path: String, vararg fields: Pair<String, String>): String {
    val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
    OkHttpClient().newCall(Request.Builder().url(url(path)).post(form).build()).execute().use { response ->
        return response.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
    }
}

/** A Retrofit service on [baseUrl] whose client goes through the remote-host setting, as the app's does. */
fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .client(OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().url(RemoteHosts.resolve(chain.request().url.toString())).build())
    }.build())
    .build().create(type)

/*
 * Builds the networking part of the dependency graph. One logging interceptor feeds one OkHttp
 * client, which goes into one shared Retrofit builder, and the Instagram and Facebook API services
 * are made from that builder with their own base URLs. The repositories are built from those
 * services. Other interfaces are bound to classes made with no arguments, and the Context-based
 * helpers and WorkManager are made from the Context the component supplies. Every provider here is
 * @Singleton, so each object is created once per component and shared by all injection sites.
 */
package app.di

import android.content.Context
import app.cookie.CookieStoreImpl
import app.clock.Clock
import app.download.ContextHolder
import app.download.Downloader
import app.download.DownloaderImpl
import app.download.PreferenceHandler
import app.facebook.FacebookRepository
import app.facebook.FacebookRepositoryImpl
import app.highlight.HighlightRepository
import app.highlight.HighlightRepositoryImpl
import app.media.MediaRepository
import app.media.MediaRepositoryImpl
import app.download.remote.TikTokInfoRepository
import app.parser.Parser
import app.parser.ParserImpl
import app.reel.ReelRepository
import app.reel.ReelRepositoryImpl
import app.scheduler.Scheduler
import app.scheduler.SchedulerImpl
import app.scraper.OgVideoFetcher
import app.source.RemoteFetcher
import app.tiktok.TikTokRepository
import app.tiktok.TikTokRepositoryImpl
import app.tracker.Tracker
import app.tracker.TrackerImpl
import com.google.gson.Gson
import com.galvarix.videoder.core.data.networking.ApiService
import com.galvarix.videoder.core.data.networking.FacebookApiService
import dagger.Module
import dagger.Provides
import androidx.work.WorkManager
import javax.inject.Singleton
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import resolver.Resolver
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY logs the request and response lines, headers and full bodies, so every payload sent
        // through this client appears in the log.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    @Provides
    @Singleton
    fun provideContextHolder(context: Context): ContextHolder {
        return ContextHolder(context)
    }

    @Provides
    @Singleton
    fun providePreferenceHandler(context: Context): PreferenceHandler {
        return PreferenceHandler(context)
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
    }

    /**
     * The logging interceptor passed in is the singleton above, so calls from both API services
     * through this one client are logged by the same instance.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        // Every request first goes through the remote-host setting. JsonBodyInterceptor comes
        // next, so it wraps the logging interceptor and the log shows bodies before they are
        // rewritten. Each timeout is two minutes.
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().url(RemoteHosts.resolve(chain.request().url.toString())).build())
            }
            .readTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(JsonBodyInterceptor())
            .addInterceptor(interceptor)
            .build()
    }

    // ── Instagram ──────────────────────────────────────────────────────────

    @Provides
    @Singleton
    fun provideApiService(retrofitBuilder: Retrofit.Builder): ApiService =
        retrofitBuilder.baseUrl("https://www.instagram.com/").build().create(ApiService::class.java)

    /**
     * This provider and the next four all receive the same ApiService singleton, whose base URL is
     * the Instagram host, so their relative paths resolve against it.
     */
    @Provides
    @Singleton
    fun provideMediaRepository(api: ApiService): MediaRepository =
        MediaRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideHighlightRepository(api: ApiService): HighlightRepository =
        HighlightRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideReelRepository(api: ApiService): ReelRepository =
        ReelRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideTikTokRepository(api: ApiService): TikTokRepository =
        TikTokRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideRemoteFetcher(api: ApiService): RemoteFetcher =
        TikTokInfoRepository(api)

    // ── Facebook ───────────────────────────────────────────────────────────

    @Provides
    @Singleton
    fun provideFacebookApiService(retrofitBuilder: Retrofit.Builder): FacebookApiService =
        retrofitBuilder.baseUrl("https://www.facebook.com/api/graphql/").build()
            .create(FacebookApiService::class.java)

    /**
     * The Facebook repository gets the other service, whose base URL ends in /api/graphql/, so its
     * relative paths are resolved under that path.
     */
    @Provides
    @Singleton
    fun provideFacebookRepository(api: FacebookApiService): FacebookRepository =
        FacebookRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideDownloader(): Downloader = DownloaderImpl()

    @Provides
    @Singleton
    fun provideResolver(): Resolver = CookieStoreImpl()

    @Provides
    @Singleton
    fun provideClock(): Clock = OgVideoFetcher()

    @Provides
    @Singleton
    fun provideScheduler(): Scheduler = SchedulerImpl()

    @Provides
    @Singleton
    fun provideParser(): Parser = ParserImpl()

    @Provides
    @Singleton
    fun provideTracker(): Tracker = TrackerImpl()

    /**
     * WorkManager.getInstance returns the process-wide instance, so this binding only hands that
     * shared object to injection sites.
     */
    @Provides
    @Singleton
    fun provideWorkManager(context: Context): WorkManager =
        WorkManager.getInstance(context)

    /** Re-serialises the JSON object body of successful responses before they reach the converters. */
    class JsonBodyInterceptor : Interceptor {
        // Only a 200 response whose body is a readable JSON object gets a re-serialised body.
        // Other status codes pass through untouched, and a body that is empty, not JSON, or a JSON
        // array keeps its text.
        override fun intercept(chain: Interceptor.Chain): Response {
            var response: Response? = null
            try {
                // A timeout is printed and then rethrown, so callers still see the failure; other
                // exceptions from proceed propagate without being printed.
                response = chain.proceed(chain.request())
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                throw e
            }
            // response cannot be null here, because proceed either returned or threw. Any code
            // other than 200, such as 204 or 404, is returned as it came.
            if (response!!.code != 200) {
                return response
            }
            var bodyStr: String? = null
            try {
                // string() reads and closes the body, so from this point the response needs a new
                // body to stay readable downstream.
                bodyStr = response.body?.string()
                val bodyObject = JSONObject(bodyStr!!)
                // Re-serialising drops insignificant whitespace, e.g. { "a" : 1 } becomes {"a":1};
                // the original content type is copied onto the new body.
                bodyStr = bodyObject.toString()
                val newBody = bodyStr.toResponseBody(response.body?.contentType())
                return response.newBuilder().body(newBody).build()
            } catch (e: Exception) {
                e.printStackTrace()
                // The original body has already been read, so pass its text on in a fresh body
                if (bodyStr != null) {
                    return response.newBuilder().body(bodyStr.toResponseBody(response.body?.contentType())).build()
                }
            }
            // Reached only when no text was obtained, for example when a null body made bodyStr!!
            // throw.
            return response
        }
    }
}

package com.galvarix.videoder

import android.content.Intent
import android.os.Environment
import android.os.Looper
import app.di.NetworkModule
import com.galvarix.videoder.framework.services.CustomVideoService
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import standin.SiteServer

/** Posts [fields] to the stand-in's login page at [path] and returns its session cookies as one header. */
fun SiteServer.signIn(path: String, vararg fields: Pair<String, String>): String {
    val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
    OkHttpClient().newCall(Request.Builder().url(url(path)).post(form).build()).execute().use { response ->
        return response.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
    }
}

/**
 * The Retrofit builder as the app's NetworkModule builds it (its client goes through the remote-host setting);
 * [tune] may change that client, for example its timeouts.
 */
fun appRetrofit(tune: OkHttpClient.Builder.() -> Unit = {}): Retrofit.Builder =
    NetworkModule.provideRetrofitBuilder(
        NetworkModule.provideOkHttpClient(NetworkModule.provideLoggingInterceptor()).newBuilder().apply(tune).build()
    )

/** Runs the main looper until [done] holds (the view models resume there after each network call). */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(done())
}

/**
 * Waits, running the main looper, until the app starts a download (CustomVideoService), runs it as
 * Android would to its end, and returns its intent. Other services started meanwhile are passed over.
 */
fun runStartedDownload(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    awaitMain {
        // awaitMain asks once more after the wait: the intent found is kept.
        intent = intent ?: generateSequence { app.nextStartedService }.firstOrNull { it.component?.className == CustomVideoService::class.java.name }
        intent != null
    }
    val service = Robolectric.buildService(CustomVideoService::class.java, intent).create().startCommand(0, 1).get()
    awaitMain { shadowOf(service).isStoppedBySelf }
    return intent!!
}

/** Asserts that the download [intent] wrote [bytes] into the [platform]'s folder under Download/Videoder Video Downloader. */
fun assertLanded(platform: String, bytes: ByteArray, intent: Intent) {
    val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Videoder Video Downloader/$platform")
    assertEquals(platform, folder.canonicalPath, File(intent.getStringExtra("file_path")!!).canonicalPath)
    assertArrayEquals(platform, bytes, File(folder, intent.getStringExtra("file_name")!!).readBytes())
}

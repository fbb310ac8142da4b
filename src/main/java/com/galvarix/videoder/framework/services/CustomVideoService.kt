package com.galvarix.videoder.framework.services

import android.app.Service
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.IBinder
import android.util.Log
import app.di.RemoteHosts
import java.io.File
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the link of a START intent ("downloadUrl") into "file_path"/"file_name" off the main
 * thread, has the media scanner add the file to the gallery, then stops itself.
 */
class CustomVideoService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("downloadUrl")
        val folder = intent?.getStringExtra("file_path")
        val name = intent?.getStringExtra("file_name")
        if (intent?.action != ACTION_START || url == null || folder == null || name == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        thread {
            val file = File(folder, name)
            try {
                download(url, file)
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), null, null)
            } catch (e: Exception) {
                // A failed download leaves no partial file behind.
                Log.e("CustomVideoService", "download failed: $url", e)
                file.delete()
            }
            // Stops only once the latest start has finished, so parallel downloads all complete.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private fun download(url: String, file: File) {
        client.newCall(Request.Builder().url(RemoteHosts.resolve(url)).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            file.parentFile?.mkdirs()
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }

    companion object {
        const val ACTION_START = "com.dv.action.START"
        private val client = OkHttpClient()
    }
}

/*
 * WorkManager job that takes a link under "download_url", asks the repository for a downloadable
 * link and passes it on as output under the same key.
 */
package com.galvarix.videoder.framework.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.facebook.FacebookRepository

/**
 * The extra repository parameter means WorkManager's default reflective factory cannot build this
 * worker, so a custom WorkerFactory has to supply it.
 */
class FacebookWorker(
    context: Context, params: WorkerParameters,
    private val repository: FacebookRepository
) : CoroutineWorker(
    context, params
) {
    /**
     * A missing input link or an unsuccessful response both end in a plain failure.
     */
    override suspend fun doWork(): Result {
        val url = inputData.getString("download_url")
        if (url != null) {
            val response = repository.fetchDownloadLink(url)
            if (response.isSuccess) {
                val downloadUrl = response.response!!
                val data = Data.Builder().putString("download_url", downloadUrl).build()
                return Result.success(data)
            }
        }

        return Result.failure()
    }


}

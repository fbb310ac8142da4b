/*
 * WorkManager job that turns the link given under "work_url" into a download link via the
 * repository and publishes it under "download_url".
 */
package com.galvarix.videoder.framework.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.download.Downloader

class JoshWorker(
    context: Context, workerParams: WorkerParameters,
    private val repository: Downloader
) : CoroutineWorker(
    context, workerParams
) {
    override suspend fun doWork(): Result {
        // Reads "work_url", unlike the key the output is written under, so callers must enqueue it
        // with that input key.
        val url = inputData.getString("work_url")
        if (url != null) {
            val response = repository.fetchDownloadLink(url)
            if (response.isSuccess) {
                val downloadUrl = response.response!!
                val data = Data.Builder().putString("download_url", downloadUrl).build()
                return Result.success(data)
            }
        }

        // Reached when the input is absent or the lookup is unsuccessful.
        return Result.failure()
    }


}

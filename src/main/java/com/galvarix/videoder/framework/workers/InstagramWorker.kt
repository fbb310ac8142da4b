/*
 * WorkManager job that resolves a link and its cookies into a list of download links through the
 * media repository and returns them as a string array under "download_url".
 */
package com.galvarix.videoder.framework.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.download.Result2
import app.media.MediaRepository

class InstagramWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val repository: MediaRepository
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val url = inputData.getString("work_url")
        val cookies = inputData.getString("cookies_work")
        val list = mutableListOf<String>()
        // Both inputs are required; if either the "work_url" or the "cookies_work" entry is
        // absent, the repository is never called and the work fails.
        if (url != null && cookies != null) {
            val response = repository.fetchDownloadLinks(url, cookies)
            // Only a Result2.Success counts; any other outcome falls through to failure.
            if (response is Result2.Success) {
                // With two links returned, the output holds a two-element array; WorkManager Data
                // accepts arrays but not lists, hence the conversion.
                list.addAll(response.value!!)
                val data =
                    Data.Builder().putStringArray("download_url", list.toTypedArray()).build()
                return Result.success(data)
            }
        }
        return Result.failure()
    }

}

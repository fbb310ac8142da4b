/*
 * Runs as a WorkManager coroutine job: takes the link under "work_url", fetches it through the
 * repository's fetchVideo, and returns the result as "download_url".
 */
package com.galvarix.videoder.framework.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.clock.Clock

class ShareChatMediaWorker(
    context: Context,
    workerParameters: WorkerParameters,
    val repository: Clock
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        val downloadUrl = inputData.getString("work_url") ?: return Result.failure()

        val response = repository.fetchVideo(downloadUrl)
        // Any non-success response fails the job; failure, unlike retry, tells WorkManager not to
        // run it again.
        if (response.isSuccess) {
            val output = Data.Builder().putString("download_url", response.response!!).build()
            return Result.success(output)
        }

        return Result.failure()
    }
}

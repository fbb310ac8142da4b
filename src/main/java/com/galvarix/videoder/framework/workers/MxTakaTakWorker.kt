/*
 * Runs as a WorkManager coroutine job: reads a link under "work_url", passes it to the
 * repository's fetch, and returns the fetched text as output "download_url".
 */
package com.galvarix.videoder.framework.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.source.RemoteFetcher

class MxTakaTakWorker(
    context: Context,
    workParams: WorkerParameters,
    private val repository: RemoteFetcher
) : CoroutineWorker(context, workParams) {

    override suspend fun doWork(): Result {
        // Missing input fails the job at once, before any fetch runs.
        val downloadUrl = inputData.getString("work_url") ?: return Result.failure()

        val response = repository.fetch(downloadUrl)

        if (response.isSuccess) {
            val output = Data.Builder().putString("download_url", response.response!!).build()
            return Result.success(output)
        }

        return Result.failure()
    }
}

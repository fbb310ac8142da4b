/*
 * Runs as a WorkManager coroutine job that reads a link, resolves it through the repository, and
 * emits the result under "download_url".
 */
package com.galvarix.videoder.framework.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import resolver.Resolver

class RoposoWorker(
  context: Context,
  params: WorkerParameters,
  private val repository: Resolver
) : CoroutineWorker(context, params) {
  override suspend fun doWork(): Result {
    // Unlike the MxTakaTak and ShareChat workers, the input key here is "download_url", the same
    // key the output uses.
    val downloadUrl = inputData.getString("download_url") ?: return Result.failure()

    val response = repository.resolve(downloadUrl)

    if (response.isSuccess) {
      val output = Data.Builder().putString("download_url", response.response!!).build()
      return Result.success(output)
    }

    return Result.failure()
  }
}

package com.galvarix.videoder.framework.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.highlight.HighlightRepository

class TwitterWorker(
	context: Context,
	workParams: WorkerParameters,
	private val repository: HighlightRepository
) : CoroutineWorker(context, workParams) {

	override suspend fun doWork(): Result {
		// Input and output share the key "download_url"; a missing input fails the work without
		// fetching.
		val downloadUrl = inputData.getString("download_url") ?: return Result.failure()

		// The repository takes the tweet id: the sixth "/" part of the link, before any query, as the
		// Twitter screen reads it.
		val response = repository.fetchTweet(downloadUrl.split("/").getOrElse(5) { "" }.substringBefore("?"))

		if (response.isSuccess) {
			val output = Data.Builder().putString("download_url", response.response!!).build()
			return Result.success(output)
		}

		// Failure carries no output data.
		return Result.failure()
	}
}

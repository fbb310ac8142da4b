package app.android

import android.app.Activity
import android.content.Intent
import app.download.DownloadHelper

/**
 * Returns the [Intent.EXTRA_TEXT] of the current intent, passed through
 * [DownloadHelper.extractUrl], or null if the intent has no such extra or its value is null.
 */
fun Activity.getSharedText(): String? {
    if (intent.extras != null) {
        intent.extras?.keySet()!!.forEach { key ->
            if (key == Intent.EXTRA_TEXT) {
                // Read as a CharSequence, so styled text gives its plain text.
                val raw = intent.extras?.getCharSequence(key)
                // Returns on the first EXTRA_TEXT key; a null value gives null.
                return raw?.let { DownloadHelper.instance.extractUrl(it.toString()) }
            }
        }
    }
    return null
}

/**
 * Launches the primary app or a fallback app from within your activity.
 */
fun Activity.startPackageOrFallback(
    primaryPackage: String,
    fallbackPackage: String? = null
) {
    // Any launch failure, including a missing fallback intent, is swallowed.
    try {
        // apply starts the intent, so libStarted is null only when the primary has no launch
        // intent.
        val libStarted = packageManager.getLaunchIntentForPackage(primaryPackage)?.apply {
            startActivity(this)
        }
        if (libStarted == null && fallbackPackage != null) {
            val lang = packageManager.getLaunchIntentForPackage(fallbackPackage)
            startActivity(lang)
        }
    } catch (e: Exception) { }
}

object ActivityIntents {
    fun getSharedText(activity: Activity): String? = activity.getSharedText()

    fun startPackageOrFallback(activity: Activity, primaryPackage: String, fallbackPackage: String? = null) =
        activity.startPackageOrFallback(primaryPackage, fallbackPackage)
}

/*
 * Reads the primary clip's first item as text, coercing non-text content to a string, and
 * ClipboardUtils offers the same call as a plain function.
 */
package app.android

import android.content.ClipboardManager
import android.content.Context

fun ClipboardManager.getClipboardText(context: Context) : String? {
    return if (hasPrimaryClip()) {
        primaryClip?.let { clip ->
            when {
                // An empty clip gives null, and only item 0 is read.
                clip.itemCount > 0 -> clip.getItemAt(0).coerceToText(context)?.toString()
                else -> null
            }
        }
    } else {
        null
    }
}

object ClipboardUtils {
    fun getClipboardText(clipboard: ClipboardManager, context: Context): String? = clipboard.getClipboardText(context)
}

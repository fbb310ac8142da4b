/*
 * Shows a message as a short toast; showToast only forwards to show, so both behave the same.
 */
package app.android

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, message: String?) = show(context, message)
}

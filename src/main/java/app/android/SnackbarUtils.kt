/*
 * Shows long snackbars asking for storage permission. The Ok action requests
 * WRITE_EXTERNAL_STORAGE through ActivityCompat, and the Settings action opens the system
 * app-details screen. SnackbarUtils offers both as plain functions.
 */
package app.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar

fun View.showStoragePermissionSnackbar(activity: Activity) {
    Snackbar.make(this, "App needs storage permission to download files", Snackbar.LENGTH_LONG)
        .setAction("Ok") { requestStoragePermission(activity, it) }
        .show()
}

fun requestStoragePermission(activity: Activity, view: View) {
    // Request code 2 is what the activity receives back in its permission result callback, so any
    // handler must match on that value.
    ActivityCompat.requestPermissions(
        activity,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        2
    )
}

fun View.showSettingsSnackbar(activity: Activity) {
    Snackbar.make(this, "App needs storage permission to download files", Snackbar.LENGTH_LONG)
        .setAction("Settings") { openAppSettings(activity, it) }
        .show()
}

fun openAppSettings(activity: Activity, view: View) {
    // Opening the details page with a package URI lets the user grant the permission by hand.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", "com.example.mediaapp", null)
    activity.startActivity(intent)
}

object SnackbarUtils {
    fun showStoragePermissionSnackbar(view: View, activity: Activity) = view.showStoragePermissionSnackbar(activity)

    fun showSettingsSnackbar(view: View, activity: Activity) = view.showSettingsSnackbar(activity)
}

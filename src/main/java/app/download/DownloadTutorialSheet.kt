/*
 * Shows a bottom sheet that walks the user through downloading, with tutorial images loaded by
 * Glide. The sheet lives in the shared dialog field, so isShowing and dismiss act on whichever
 * sheet showTutorial made last.
 */
package app.download

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvarix.videoder.R
import com.bumptech.glide.Glide

object DownloadTutorialSheet {
    /**
     * Null when no sheet has been made or after dismiss, which isShowing reports as false.
     */
    var dialog: BottomSheetDialog? = null

    val instance: DownloadTutorialSheet get() = this

    /**
     * Cancels the sheet and drops the reference, so a later showTutorial builds a fresh one.
     */
    fun dismiss() {
        dialog?.cancel()
        dialog = null
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    @SuppressLint("MissingInflatedId")
    fun showTutorial(context: Activity) {
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.download_tutorial_sheet,
            context.findViewById(R.id.linearContainer)
        )

        // The automatic download section is hidden on Android 10 and newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.findViewById<LinearLayout>(R.id.layoutAutomaticDownload)!!.visibility = View.GONE
        }
        view.findViewById<View>(R.id.imgAutomatic)
        // Each image goes in through Glide, and the !! makes showTutorial throw if the layout
        // lacks that ImageView.
        Glide.with(context)
            .load(R.drawable.automatic_download_tutorial_image)
            .into(view.findViewById<ImageView>(R.id.imgAutomatic)!!)

        Glide.with(context)
            .load(R.drawable.manual_download_image_1)
            .into(view.findViewById<ImageView>(R.id.imgManual)!!)

        Glide.with(context)
            .load(R.drawable.manual_download_image_2)
            .into(view.findViewById<ImageView>(R.id.imgdownload2)!!)

        Glide.with(context)
            .load(R.drawable.manual_download_image_3)
            .into(view.findViewById<ImageView>(R.id.imgManual3)!!)

        // The view is set before show so the sheet opens with its content in place.
        dialog?.setContentView(view)
        dialog?.show()
    }


}

/*
 * Shows a list of media files, one row each, loading a Glide preview, marking names that end in
 * .mp4 with an icon, opening the file in a player or image viewer on tap, and copying it into
 * DownloadHelper.whatsappDir from the action button. The holder is an inner class, so it reads the
 * adapter's context and saveDirectory directly. Saving runs in a fixed order: copy the file,
 * rename the copy, ask the media scanner to index it, then show a toast.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.activity.FullImageViewActivity
import com.galvarix.videoder.framework.presentation.ui.activity.VideoPlayActivity
import com.bumptech.glide.Glide
import app.download.DownloadHelper
import app.databinding.WhatsappItemsLayoutBinding
import org.apache.commons.io.FileUtils
import app.android.ToastHelper
import androidx.databinding.DataBindingUtil
import java.io.File
import java.io.IOException

class FilesAdapter(val context: Context, private val files: ArrayList<File>?) :
    RecyclerView.Adapter<FilesAdapter.FileViewHolder>() {

    /**
     * Computed once per adapter and ends with a slash, so saveFile can append a bare file name to
     * it when building savedFile.
     */
    val saveDirectory: String =
        "" + DownloadHelper.whatsappDir.toString() + "/"

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the !! in onBindViewHolder is never reached in that
        // case.
        return files?.size ?: 0
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files!![position]
        holder.bind(file)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = DataBindingUtil.inflate<WhatsappItemsLayoutBinding>(
            LayoutInflater.from(context), R.layout.whatsapp_items_layout, parent, false
        )
        return FileViewHolder(binding)
    }

    inner class FileViewHolder(val binding: WhatsappItemsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(file: File) {

            binding.photoImage.setOnClickListener {
                openFile(file)
            }
            // The check runs on the URI string and is case sensitive, so a name ending in .MP4
            // gets no video icon and is opened as an image.
            binding.iconImage.visibility = if (file.toURI().toString()
                    .endsWith(".mp4")
            ) View.VISIBLE else View.GONE

            Glide.with(context)
                .load(file.path)
                .placeholder(R.drawable.placeholder_2png)
                .into(binding.photoImage)

            binding.actionButton.setOnClickListener {
                saveFile(file)
            }


        }

        private fun openFile(file: File) {
            // Uses the same extension check as bind. FLAG_ACTIVITY_NEW_TASK lets startActivity
            // work when context is not an Activity. The two screens read different extra keys,
            // "videoUri" or "imageUri".
            if (file.toURI().toString().endsWith(".mp4")) {
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("videoUri", file.path)
                context.startActivity(intent)
            } else { // assume it's an image file
                val intent = Intent(context, FullImageViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("imageUri", file.path)
                context.startActivity(intent)
            }
        }

        private fun saveFile(file: File) {
            // Without write permission nothing is copied and only a toast is shown.
            if (DownloadHelper.hasWriteStoragePermission(context)) {
                val filePath = file.path
                // The name is everything after the last slash; for example, "/x/y/clip.mp4" gives
                // start 5 and fileName "clip.mp4".
                val start = file.path.lastIndexOf("/") + 1
                val fileName = filePath.substring(start)
                val path = file.path

                val source = File(path)
                val dest = File(saveDirectory)
                try {
                    // copyToDirectory keeps the source name, so the copy lands at
                    // saveDirectory/fileName. On IOException the method returns before the rename,
                    // scan and success toast.
                    FileUtils.copyToDirectory(source, dest)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastHelper.show(context, "File not saved")
                    return
                }

                // the saved copy drops the first 12 characters of the original name; a name of
                // 12 characters or fewer is kept whole
                val newName = if (fileName.length > 12) fileName.substring(12) else fileName

                // Points at the name the copy should have after the rename below.
                val savedFile = File(saveDirectory + newName)
                // Renamed before the scan, so the scanner finds the copy under the name it is given.
                File(saveDirectory, fileName).renameTo(File(saveDirectory, newName))

                // The MIME type follows the same case-sensitive .mp4 test as the icon.
                val type =
                    if (file.toURI().toString().endsWith(".mp4")) "video/*" else "image/*"
                // Both callbacks are empty, so nothing runs when the scan ends. The success toast
                // below appears at once, without waiting for the scan.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(savedFile.absolutePath),
                    arrayOf(type),
                    object : MediaScannerConnection.MediaScannerConnectionClient {
                        override fun onMediaScannerConnected() {
                        }

                        override fun onScanCompleted(path: String?, uri: Uri?) {
                        }
                    })
                Toast.makeText(
                    context,
                    "File saved in $saveDirectory $newName",
                    Toast.LENGTH_LONG
                )
                    .show()
            } else ToastHelper.show(context, "Require storage permission")
        }
    }



}

/*
 * Turns a list of story entries into thumbnail rows. Each bind shows or hides the play icon by
 * isVideo, loads the thumbnail with Glide and points the download button at download for that
 * entry. download builds a file name, then starts the download service into the platform's folder
 * or, below Android 10 without write permission, hands the name to the listener.
 */
package adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadHelper
import com.bumptech.glide.Glide
import com.galvarix.videoder.R
import media.MediaEntry

/**
 * Lists one person's stories of [platform] as thumbnails; each row's button downloads its item into
 * that platform's folder. Below Android 10 without the storage permission, [listener] is told instead.
 */
class MediaEntryAdapter(
    private val context: Context,
    private val entries: List<MediaEntry>?,
    private val platform: String,
    private val listener: PermissionListener?
) : RecyclerView.Adapter<MediaEntryAdapter.EntryViewHolder>() {

    interface PermissionListener {
        /** The storage permission is needed to save the file [name]. */
        fun onStoragePermissionNeeded(name: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EntryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.items_whatsapp_view, parent, false))

    /**
     * A null list counts as empty, so onBindViewHolder, which asserts entries with !!, is never
     * reached for it.
     */
    override fun getItemCount() = entries?.size ?: 0

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val entry = entries!![position]
        holder.playButton.visibility = if (entry.isVideo) View.VISIBLE else View.GONE
        // thumbnail(0.2f) first shows the image at a fifth of its size while the full one loads.
        Glide.with(context).load(entry.thumbnailUrl).thumbnail(0.2f).into(holder.imageView)
        holder.downloadButton.setOnClickListener { download(entry) }
    }

    private fun download(entry: MediaEntry) {
        // An entry without a download link makes its button do nothing.
        val url = entry.downloadUrl ?: return
        // For platform "Facebook" and a video this gives "facebookstory_<millis>.mp4", saved under
        // /Videoder Video Downloader/Facebook/.
        val name = "${platform.lowercase()}story_${System.currentTimeMillis()}" + if (entry.isVideo) ".mp4" else ".png"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || DownloadHelper.hasWriteStoragePermission(context)) {
            DownloadHelper.startDownloadService(url, "/Videoder Video Downloader/$platform/", context, name)
        } else {
            // With a null listener the click has no effect.
            listener?.onStoragePermissionNeeded(name)
        }
    }

    class EntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout missing any of these ids fail when the holder is created.
         */
        val imageView = view.findViewById<ImageView>(R.id.imageView)!!
        val playButton = view.findViewById<ImageView>(R.id.imagePlayButton)!!
        val downloadButton = view.findViewById<ImageView>(R.id.buttonDownload)!!
    }
}

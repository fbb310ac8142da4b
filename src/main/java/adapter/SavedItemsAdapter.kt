/*
 * Shows saved media as thumbnails that Glide loads from each item's content URI, and opens an item
 * when its thumbnail is tapped. The item's mimeType decides both the look and the action. A
 * mimeType containing "image" hides the play button and starts FullImageViewActivity with the URI
 * under "imageUri". Any other mimeType shows the play button and starts VideoPlayActivity with the
 * URI under "videoUri".
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SavedItemsLayoutBinding
import app.logging.AppLogger
import app.sync.SavedPhotos
import com.bumptech.glide.Glide
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.activity.FullImageViewActivity
import com.galvarix.videoder.framework.presentation.ui.activity.VideoPlayActivity

class SavedItemsAdapter(private val context: Context, private val items: List<SavedPhotos>?) :
    RecyclerView.Adapter<SavedItemsAdapter.SavedItemsViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: SavedItemsViewHolder, position: Int) {
        // This is reached only when getItemCount returned more than zero, which means items was
        // not null.
        val fileItem = items!![position]
        if (fileItem.mimeType.contains("image")) {
            holder.binding.playButtonImage.visibility = View.GONE
        } else {
            holder.binding.playButtonImage.visibility = View.VISIBLE
        }
        // The placeholder drawable shows in the thumbnail while Glide's load is in progress.
        Glide.with(context)
            .load(fileItem.contentUri)
            .placeholder(R.drawable.placeholder_2png)
            .into(holder.binding.thumbnailImage)
        AppLogger.Forest.debug("uri " + fileItem.contentUri)
        holder.binding.thumbnailImage.setOnClickListener {
            if (fileItem.mimeType.contains("image")) {
                val intent = Intent(context, FullImageViewActivity::class.java)
                intent.putExtra("imageUri", fileItem.contentUri)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtra("videoUri", fileItem.contentUri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedItemsViewHolder {
        val binding: SavedItemsLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.saved_items_layout,
            parent,
            false
        )
        return SavedItemsViewHolder(binding)
    }

    class SavedItemsViewHolder(val binding: SavedItemsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}

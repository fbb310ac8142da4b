/*
 * Lists story users from one of two sources, chosen by usersToBindType. "Instagram" binds
 * TrayModel items from trays, and "Facebook" binds StoryPost items from nodes. A tap passes the
 * row position and item to the matching listener. Tapping a tray also stores its id, so every tray
 * row redraws with that one in green and the rest in white. allTrays keeps the full tray list, and
 * filterTrays rebuilds trays, the shown subset, from it.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvarix.videoder.R
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import callback.StoryActionListener
import me.TrayModel
import app.databinding.UsersListLayoutBinding
import androidx.databinding.DataBindingUtil
import story.StoryPost
import ze.TrayClickListener
import java.util.Locale

class UsersListAdapter(
    private val context: Context,
    private var trays: List<TrayModel>?,
    private val allTrays: List<TrayModel>?,
    private val nodes: List<StoryPost>?,
    private val nodeClickListener: StoryActionListener?,
    private val trayClickListener: TrayClickListener?,
    private val usersToBindType: String
) : RecyclerView.Adapter<UsersListAdapter.UserViewHolder>() {


    /**
     * Id of the last tapped tray. It starts as "0", so no row is green before a tap unless a
     * tray's id is "0".
     */
    private var selectedTrayName = "0"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = DataBindingUtil.inflate<UsersListLayoutBinding>(
            LayoutInflater.from(context), R.layout.item_users_list, parent, false
        )
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        if (usersToBindType == "Instagram") {
            val tray = trays!![position]
            holder.bindTray(tray)
        } else if (usersToBindType == "Facebook") {
            val node = nodes!![position]
            holder.bindNode(node)
        }
    }

    /**
     * Any type other than "Instagram" counts nodes. The list used must be non-null, or the !!
     * throws.
     */
    override fun getItemCount(): Int {
        return if (usersToBindType == "Instagram")
            trays!!.size
        else
            nodes!!.size
    }


    inner class UserViewHolder(val binding: UsersListLayoutBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bindNode(nodeModel: StoryPost) {
            // The title comes from the "name" member of the user JSON object, read as a string.
            binding.titleText.text =
                nodeModel.node.user.get("name").asString
            // The picture URL is profile.profile_picture.uri. Each safe call yields null if a
            // level is missing. thumbnail(0.2f) shows a fifth-size version first.
            Glide.with(context)
                .load(nodeModel.node.profile?.getAsJsonObject("profile_picture")
                    ?.get("uri")?.asString)
                .thumbnail(0.2f)
                .into(binding.profileImage)

            binding.root.setOnClickListener {
                onNodeClick(nodeModel)
            }
        }

        fun bindTray(trayModel: TrayModel) {

            binding.titleText.text = trayModel.user.username

            Glide.with(context)
                .load(trayModel.user.profilePicUrl)
                .thumbnail(0.2f)
                .into(binding.profileImage)

            binding.root.setOnClickListener {
                onTrayClick(trayModel)
            }

            // Chooses the colour on every bind, so a recycled row never keeps a stale green.
            if (selectedTrayName == trayModel.id) {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )
            } else
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )

        }

        private fun onNodeClick(nodeModel: StoryPost) {
            nodeClickListener!!.onStorySelected(bindingAdapterPosition, nodeModel)
        }

        private fun onTrayClick(trayModel: TrayModel) {
            selectedTrayName = trayModel.id
            trayClickListener!!.onTrayClicked(bindingAdapterPosition, trayModel)
            // Redraws every row, so the previously selected tray turns back to white.
            notifyDataSetChanged()
        }
    }


    /**
     * Matching is a lowercase substring test in the default locale; for example, "Ann" matches
     * username "joanna". An empty name matches every tray.
     */
    fun filterTrays(name: String) {
        val ls: MutableList<TrayModel> = ArrayList<TrayModel>()
        for (s in allTrays!!) {
            if (s.user.username.toString().lowercase(Locale.getDefault())
                    .contains(name.lowercase(Locale.getDefault()))
            ) {
                ls.add(s)
            }
        }
        trays = ls
        notifyDataSetChanged()
    }


}

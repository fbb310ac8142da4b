/*
 * Shows language names in a RecyclerView and marks the row at the fixed selectedIndex with a
 * visible icon and a green border, while every other row gets a plain background.
 * onCreateViewHolder inflates each row through data binding, and onBindViewHolder fills it in.
 * Tapping a row other than the selected one reports its position to the listener, which decides
 * what to do with the choice.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import com.galvarix.videoder.R

class LanguageAdapter(
    private val context: Context, private val selectedIndex: Int,
    val languages: List<String>,
    private val listener: OnLanguageClickListener
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {


    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        "===========================${languages.size}"

        holder.binding.languageName.text = languages[position].toString()
        // Both branches set the icon visibility and the background, because a recycled holder
        // keeps whatever the row it last showed had set.
        if (selectedIndex == position) {
            holder.binding.selectedIcon.visibility = View.VISIBLE
            holder.binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.green_ronded_100_border)
        } else {
            holder.binding.selectedIcon.visibility = View.GONE
            holder.binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.unselect_lang_color)
        }
        holder.binding.container.setOnClickListener {
            // Tapping the selected row does nothing. selectedIndex is a constructor val, so the
            // highlight can only move if the caller builds a new adapter.
            if (selectedIndex != position)
                listener.onLanguageSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding: LanguageItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.language_item,
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    interface OnLanguageClickListener {
        fun onLanguageSelected(position: Int)
    }


    class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

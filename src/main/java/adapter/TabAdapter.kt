/*
 * Shows tab names as text views where the one at selectedPosition, which starts at 0, gets the
 * selected background and black text, and the rest get the unselected background and white text. A
 * tap stores the new position, rebinds every row so the old highlight clears, then passes the
 * tab's name to the listener. setSelectedPosition can also be called from outside, but it does not
 * redraw the rows by itself.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvarix.videoder.R

class TabAdapter(
    val tabs: ArrayList<String>,
    var context: Context,
    private val listener: OnTabClickListener
) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {
    private var selectedPosition = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tab_item, parent, false)
        return TabViewHolder(view)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.textView.text = tabs[position].toString()

        holder.textView.setOnClickListener {
            setSelectedPosition(position)
            // Rebinding every row is what clears the previous tab's highlight, since only the
            // tapped row's holder is at hand here.
            notifyDataSetChanged()
            listener.onItemClick(tabs[position].toString())
        }
        if (selectedPosition == position) {
            holder.textView.background =
                ContextCompat.getDrawable(context, R.drawable.select_tab)
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            holder.textView.background =
                ContextCompat.getDrawable(context, R.drawable.unselect_tab)
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    class TabViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var textView: TextView =
            view.findViewById<TextView>(R.id.txtTabName)!!
    }

    interface OnTabClickListener {
        fun onItemClick(tab: String)
    }
}

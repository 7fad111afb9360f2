/*
 * Shows notification messages in a RecyclerView, each row giving a title, a date and a message
 * body that can be expanded or collapsed. The expanded state is kept in each item's showMessage
 * flag, so it lives with the submitted list and is read back on every bind. Tapping the arrow
 * flips that flag and rebinds the row; tapping elsewhere on the row passes the item to the
 * callback set through setOnItemClick.
 */
package com.example.radarpro.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.radarpro.R
import com.example.radarpro.data.model.ResponseNotificationMessageDto

class AdapterNotification : RecyclerView.Adapter<AdapterNotification.MyViewHolder>() {


    private var list: List<ResponseNotificationMessageDto>? = null

    /**
     * Stays null until setOnItemClick is called, so row taps before then do nothing.
     */
    private var onItemClick: ((ResponseNotificationMessageDto) -> Unit)? = null

    fun setOnItemClick(onItem: (ResponseNotificationMessageDto) -> Unit) {
        onItemClick = onItem
    }


    fun submitData(list: List<ResponseNotificationMessageDto>?) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.txtTitle)
        var description: TextView = itemView.findViewById(R.id.txtDescription)
        var txtDate: TextView = itemView.findViewById(R.id.txtDate)
        var arrowLayout: RelativeLayout = itemView.findViewById(R.id.arrowLayout)
        var imgArrow: AppCompatImageView = itemView.findViewById(R.id.imgArrow)
        var rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_layout_notification, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        list?.let {
            holder.title.text = it[position].title
            holder.description.text = it[position].message
            holder.txtDate.text = it[position].date

            // showMessage true means expanded: the arrow turns 180 degrees and the body is shown;
            // false collapses it with GONE, so the body takes no space.
            if (it[position].showMessage) {
                holder.imgArrow.rotation = 180f
                holder.description.visibility = View.VISIBLE
            } else {
                holder.imgArrow.rotation = 0f
                holder.description.visibility = View.GONE
            }

            // Changes the item itself, then notifyItemChanged runs onBindViewHolder again for this
            // row so the arrow and body match the new flag.
            holder.arrowLayout.setOnClickListener { _ ->
                it[position].showMessage = !it[position].showMessage
                notifyItemChanged(position)
            }

            holder.rootLayout.setOnClickListener { _ ->
                onItemClick?.invoke(it[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}

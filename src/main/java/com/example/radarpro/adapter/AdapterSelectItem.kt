/*
 * Shows a list of strings as tappable rows and reports each tap to a caller-supplied callback with
 * the row's text and position. submitData replaces the whole list and redraws every row, and a
 * null list shows no rows.
 */
package com.example.radarpro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.radarpro.R

class AdapterSelectItem : RecyclerView.Adapter<AdapterSelectItem.MyViewHolder>() {

    private var list: List<String>? = null
    /**
     * While this is null, tapping a row does nothing.
     */
    private var onItemClick: ((String, Int) -> Unit)? = null

    fun setOnItemClick(onItem: (String, Int) -> Unit) {
        onItemClick = onItem
    }

    fun submitData(list: List<String>?) {
        this.list = list
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_layout_select_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val list = this.list
        if (list != null) {
            holder.title.text = list[position]
            // The listener captures the list and position from bind time, so a tap reports the
            // values shown when the row was last bound.
            holder.rootLayout.setOnClickListener {
                onItemClick?.invoke(list[position], position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.txtTitle)
        var rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    }
}

/*
 * Shows a list of plain strings in a RecyclerView, one row_layout_logger row per string. Callers
 * hand over a whole list through submitData, which swaps it in and redraws every row.
 */
package com.example.radarpro.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.radarpro.R

class AdapterLogger : RecyclerView.Adapter<AdapterLogger.MyViewHolder>() {


    private var list: List<String>? = null


    /**
     * Replaces the list outright instead of comparing it with the old one, so every visible row is
     * rebound; passing null leaves the view with no rows.
     */
    fun submitData(list: List<String>?) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.txtTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_layout_logger, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        list?.let {
            holder.title.text = it[position]
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}

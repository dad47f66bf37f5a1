/*
 * Lists page-flip modes and lets the user pick one, keeping the chosen mode only in PrefsManager
 * and not in the adapter. setData replaces every row. onBindViewHolder compares each row's mode
 * with the stored flip style to decide whether that row shows the check mark. A row click stores
 * that row's mode and rebinds the list, so the mark moves to the clicked row.
 */
package com.zalratec.vmnovel.ui.activity.readflipmodeselect

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FIlpModeBean
import com.zalratec.vmnovel.utils.manager.PrefsManager

class FilpModeAdapter(private val context: Activity) : RecyclerView.Adapter<FilpModeAdapter.VH>() {
    private val datas = mutableListOf<FIlpModeBean>()

    fun setData(list: List<FIlpModeBean>) {
        // Clearing before adding makes setData a full replacement; an empty list leaves no rows.
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(context).inflate(R.layout.it_flip_mode, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = datas[position]
        holder.nameTv.text = bean.name
        // If the stored style matches no row's mode, no row shows the check.
        holder.checkIv.visibility = if (PrefsManager.getFlipStyle() == bean.mode) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            PrefsManager.setFlipStyle(bean.mode)
            // The whole list is refreshed because the row that was checked before must also be
            // rebound to hide its mark.
            notifyDataSetChanged()
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.tv_name)!!
        val checkIv: ImageView = itemView.findViewById(R.id.iv_check)!!
    }
}

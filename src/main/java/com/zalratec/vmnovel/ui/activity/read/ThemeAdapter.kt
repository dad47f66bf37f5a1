/*
 * RecyclerView adapter that shows reading themes as image tiles, marks the item whose theme value
 * equals selected, and reports taps to an optional listener. setData replaces the list and
 * setSelected redraws every row, because the selected mark is decided in bindData.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.support.ReadTheme
import com.zalratec.vmnovel.utils.manager.ThemeManager

class ThemeAdapter constructor(context: Context) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    private val data = mutableListOf<ReadTheme>()
    /**
     * Holds a theme value, not an adapter position, and bindData compares it with each item's
     * theme field.
     */
    private var selected = 0
    /**
     * Receives the tapped item's theme value, and while it is null taps are ignored.
     */
    private var listener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThemeViewHolder(layoutInflater.inflate(R.layout.it_read_theme, parent, false))

    fun setData(data: List<ReadTheme>?){
        // Copies the items into the adapter's own list, so a null argument leaves it empty.
        this.data.clear()
        data?.let { this.data.addAll(it) }
        notifyDataSetChanged()
    }

    fun setListener(l: ((Int) -> Unit)?) {
        listener = l
    }

    fun setSelected(selected: Int){
        this.selected = selected
        notifyDataSetChanged()
    }


    override fun getItemCount() = this.data.size


    inner class ThemeViewHolder(view: View?) : RecyclerView.ViewHolder(view!!), View.OnClickListener {

        private var theme: ReadTheme? = null
        private var bgImage: ImageView? = null
        private var selectedFlag: ImageView? = null

        init {
            bgImage = view?.findViewById(R.id.ivThemeBg)
            selectedFlag = view?.findViewById(R.id.ivSelected)
            view?.setOnClickListener(this)
        }

        internal fun bindData(itemData: ReadTheme?) {
            this.theme = itemData

            theme?.let {

                // Theme 5 always gets the ic_custom drawable and never shows the selected flag,
                // even when selected is 5. Other themes load through ThemeManager.setSrc.
                if (it.theme == 5)
                    bgImage?.setImageResource(R.drawable.ic_custom)
                else
                    ThemeManager.setSrc(bgImage,it.theme, false)

                if (it.theme == selected && it.theme != 5)
                    selectedFlag?.visibility = View.VISIBLE
                else
                    selectedFlag?.visibility = View.GONE
            }
        }

        /**
         * A tap on a row that has not been bound yet does nothing, because theme is still null.
         */
        override fun onClick(v: View?) {
            theme?.let {
                listener?.invoke(it.theme)

            }
        }

    }
}

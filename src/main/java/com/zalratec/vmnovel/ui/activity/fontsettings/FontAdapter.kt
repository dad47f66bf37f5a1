/*
 * Lists the fonts in a RecyclerView and lets a tap either switch to an installed font or start
 * downloading a missing one through DownloadFontService. The progress map is the state shared by
 * taps and downloads: a tap puts 0 in it before the service starts, FontDownloadEvent posts then
 * update it on the main thread, and a value of 100 or more removes the entry. The adapter
 * subscribes to EventBus only while it is attached to a RecyclerView, and each change redraws the
 * whole list.
 */
package com.zalratec.vmnovel.ui.activity.fontsettings

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FontData
import com.zalratec.vmnovel.ui.service.DownloadFontService
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.FontManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FontAdapter(private val context: Activity) : RecyclerView.Adapter<FontAdapter.VH>() {
    private val datas = mutableListOf<FontData>()
    // 下载中的字体及进度
    private val progress = HashMap<String, Int>()

    fun setFontData(list: List<FontData>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(context).inflate(R.layout.it_font, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = datas[position]
        holder.nameTv.text = data.name
        // Order matters: a running download shows its percent even if a file already exists, then
        // comes the selected font, then an installed font, then the download label.
        holder.stateTv.text = when {
            progress.containsKey(data.type) -> "${progress[data.type]}%"
            FontManager.isSelected(data.type) -> "使用中"
            FontManager.isExist(data.type) -> "使用"
            else -> "下载"
        }
        holder.itemView.setOnClickListener {
            if (FontManager.isExist(data.type)) {
                FontManager.setCurrentFont(data.type)
            } else if (!progress.containsKey(data.type)) {
                // Marking 0 before starting the service means repeated taps during a download
                // start nothing more.
                progress[data.type] = 0
                DownloadFontService.start(context, data)
            }
            notifyDataSetChanged()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFontDownload(event: EventManager.FontDownloadEvent) {
        // For example, progress 40 shows "40%", while 100 removes the key so the label falls back
        // to what FontManager reports.
        if (event.progress < 100) progress[event.font] = event.progress else progress.remove(event.font)
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.tv_name)!!
        val stateTv: TextView = itemView.findViewById(R.id.tv_state)!!
    }
}

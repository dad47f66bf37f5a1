/*
 * Backs the share dialog's grid, where each item is a JShare platform name shown with its label
 * and icon. Tapping an item closes the owning ShareDg and builds ShareParams, either for a link
 * (url, title, description, image URL) or for a single local image. The params are posted as a
 * ShareEvent on RxBus for ShareDg.listen to send. The tap then records a share-click analytics
 * event for that platform through XsApp, regardless of how the share ends.
 */
package com.zalratec.vmnovel.ui.activity.share

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.data.entity.ShareEvent
import com.zalratec.vmnovel.utils.ImageDownloadUtil

import me.goldze.mvvmhabit.bus.RxBus

import java.util.ArrayList

class ShareItemAdapter(val context: Context, var url: String = "", var title: String = "", var des: String = "",
                       var img_url: String = "", var mUmShareDialog: ShareDg) : RecyclerView.Adapter<ShareItemAdapter.VH>() {
    private val mLayoutInflater: LayoutInflater
    private val mData: MutableList<String> = ArrayList()

    init{
        mLayoutInflater = LayoutInflater.from(context)

    }

    /**
     * Replaces the whole list; a null list leaves it empty.
     */
    fun setData(list: List<String>?) {
        this.mData.clear()
        if (list != null) {
            this.mData.addAll(list)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = mLayoutInflater.inflate(R.layout.it_share, parent, false)

        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(mData[position])
    }

    inner class VH constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shareTypeIv: ImageView? = null
        var shareTypeTv: TextView? = null

        init {
            shareTypeIv = itemView.findViewById(R.id.shareTypeIv)
            shareTypeTv = itemView.findViewById(R.id.shareTypeTv)

        }

        /**
         * Only the four platform names known here get a label and icon; the same name also selects
         * the analytics label on click.
         */
        fun bindData(platfrom: String?) {
            when (platfrom) {
                Wechat.Name -> {
                    shareTypeTv?.text = "微信"
                    shareTypeIv?.setImageResource(R.drawable.ic_weixin)
                }
                WechatMoments.Name-> {
                    shareTypeTv?.text = "朋友圈"
                    shareTypeIv?.setImageResource(R.drawable.ic_weixin_circle)
                }
                QQ.Name -> {
                    shareTypeTv?.text = "QQ"
                    shareTypeIv?.setImageResource(R.drawable.ic_qq_share)
                }
                QZone.Name -> {
                    shareTypeTv?.text = "QQ空间"
                    shareTypeIv?.setImageResource(R.drawable.ic_qqzone)
                }
            }

            // The listener is set again on every bind, so a recycled holder always shares the
            // platform it currently shows.
            itemView?.setOnClickListener {
                // The dialog is dismissed even when platfrom is null, in which case nothing is
                // shared or logged.
                mUmShareDialog.dismiss()
                // Inside run, this is the platform string, while title, des and img_url still
                // resolve to the adapter's properties.
                platfrom?.run {
                    // Share a web page when title and description are set, otherwise only the image
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(des)) {
                        shareImg(platfrom, img_url)
                    } else {
                        shareBook(platfrom)
                    }
                    when (platfrom) {
                        Wechat.Name -> {
                            XsApp.getInstance().onEvent(EventLabels.shareClick, EventLabels.wechatShare)
                        }

                        WechatMoments.Name -> {
                            XsApp.getInstance().onEvent(EventLabels.shareClick, EventLabels.momentsShare)
                        }

                        QQ.Name -> {
                            XsApp.getInstance().onEvent(EventLabels.shareClick, EventLabels.qqShare)
                        }

                        QZone.Name -> {
                            XsApp.getInstance().onEvent(EventLabels.shareClick, EventLabels.qzoneShare)
                        }
                    }

                }
            }
        }

    }

    /**
     * Sets share type 2 with only an image path, which ImageDownloadUtil derives from img_url;
     * url, title and des are not sent.
     */
    fun shareImg(platName: String, img_url: String) {
        var shareParams = ShareParams()
        shareParams.setShareType(2)
        shareParams.setImagePath(ImageDownloadUtil.getInstance().getFileAbsolutePath(img_url))
        RxBus.getDefault().post(ShareEvent(platName, shareParams))

    }

    /**
     * Sets share type 3 with the page url, the title, des as text and img_url as an image URL, all
     * taken from the adapter's properties.
     */
    fun shareBook(platName: String) {
        val shareParams = ShareParams()
        shareParams.setShareType(3)
        shareParams.setUrl(url)
        shareParams.setTitle(title)
        shareParams.setText(des)
        shareParams.setImageUrl(img_url)
        RxBus.getDefault().post(ShareEvent(platName, shareParams))

    }

}

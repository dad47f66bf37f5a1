/*
 * Drives one banner row in a multi-item list. When binding hands over an XBanner, the banners for
 * type_id are requested. A non-null result is shown and saved in PrefsManager under type_id. On
 * failure, the saved response is shown instead. loadData hides the banner for an empty list;
 * otherwise it shows it and turns on autoplay only for more than one item. It then gives the same
 * list to the banner, its BannerClickListener and BannerImageLoader.
 */
package com.zalratec.vmnovel.ui.ads

import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BannerInfo
import com.zalratec.vmnovel.data.entity.BannerResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.stx.xhb.xbanner.XBanner
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand

class BannerItemVM(val type_id: Int, viewModel: BaseViewModel<*>) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {
    /**
     * Views that are not XBanner are ignored, so no request is made for them.
     */
    var viewBanner: BindingCommand<View> = BindingCommand { view ->
        if (view is XBanner) {
            getBannerData(view)
        }
    }

    private fun getBannerData(banner: XBanner) {
        BookApi.getInstanceStatic().getBannerList(type_id).subscribe(object : ApiSubscriber<Any>() {
            override fun onSuccess(o: Any) {
                handleResult(o as BannerResp)
            }

            override fun getClassType(): Class<BannerResp> {
                return BannerResp::class.java
            }

            private fun handleResult(t: BannerResp) {
                t.result?.also {
                    loadData(banner, it)
                    PrefsManager.setBanner(t,type_id)
                }
            }


            // super.onFail runs first; the banner is only filled if a saved response with a
            // non-null result exists for type_id.
            override fun onFail(reason: String) {
                super.onFail(reason)
                PrefsManager.getBanner(type_id)?.let {
                    it.result?.apply { loadData(banner, this) }
                }
            }

        })
    }

    /**
     * 绑定数据
     */
    fun loadData(mBanner: XBanner, bannerList: List<BannerInfo>) {
        if (bannerList.size == 0) {
            mBanner.visibility = View.GONE
        } else {
            mBanner.visibility = View.VISIBLE
            mBanner.setAutoPlayAble(bannerList.size > 1)
            //设置XBanner数据
            mBanner.setBannerData(R.layout.it_banner, bannerList)
            mBanner.setOnItemClickListener(BannerClickListener(mBanner, bannerList))
            mBanner.loadImage(BannerImageLoader)
        }
    }
}

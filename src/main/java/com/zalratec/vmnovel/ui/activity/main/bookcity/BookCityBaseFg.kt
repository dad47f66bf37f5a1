/*
 * Loads the user's channel list and publishes it through a LiveData. It tries the app's init data
 * first, then a network call, and falls back to a cached copy in preferences if that call fails.
 * Each load also stores the list in a companion-level list shared by all instances, next to a
 * shared result map; onDestroy resets both. Loading is retried whenever the fragment is shown
 * while isFirstLoad is still true. Views are looked up by id and cached until onDestroyView.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.arch.lifecycle.MutableLiveData
import android.support.v4.app.Fragment
import android.view.View

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.utils.manager.PrefsManager

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap

// 基类
open class BookCityBaseFg : Fragment() {

    /**
     * Stays true until a load produces a non-null channel list, so onHiddenChanged keeps retrying.
     */
    var isFirstLoad=true

    var channelBeanList = MutableLiveData<List<ChannelBean>>()

    fun loadData() {
        // Using the init data when it is present skips the network call and the dialog.
        val result = XsApp.getInstance().sysInitBean?.nav_info?.my_channel
        if (result != null) {
            channelList = result
            channelBeanList.value = result
            isFirstLoad = false
        } else {
            (activity as HomeAt).showDialog()
            BookApi.getInstance().myChannel.subscribe(object : ApiSubscriber<MyChannelResp>() {

                override fun getClassType(): Class<MyChannelResp> {
                    return MyChannelResp::class.java
                }

                override fun onError(t: Throwable?) {
                    super.onError(t)
                    // Falls back to the last response saved in onSuccess. If there is none, null
                    // is posted and isFirstLoad stays true.
                    val channelInfo = PrefsManager.getBookCityTitleCache()?.result?.my_channel
                    if (channelInfo != null) {
                        channelList = channelInfo
                        isFirstLoad = false
                    }
                    channelBeanList.value = channelInfo
                }


                override fun onSuccess(t: MyChannelResp) {
                    super.onSuccess(t)
                    PrefsManager.setBookCityTitleCache(t)
                    // An empty response keeps the previous shared list but still posts null to
                    // observers.
                    channelList = t.result?.my_channel ?: channelList
                    channelBeanList.value = t.result?.my_channel
                    isFirstLoad = false
                }

                override fun onFinish(success: Boolean, any: MyChannelResp?, throwable: Throwable?) {
                    super.onFinish(success, any, throwable)
                    (activity as? HomeAt)?.dismissDialog()
                }
            });
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The companion state is shared, so this reset affects every instance.
        channelList = ArrayList()
        sMap.clear()
    }

    companion object {
        var channelList: List<ChannelBean> = ArrayList()
        var sMap: HashMap<Int, List<BookCityResult>> = HashMap()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible and no list has been obtained yet.
        if(!hidden&&isFirstLoad){
            loadData()
        }
    }

    // 1. 声明缓存View的容器
    private var viewsCache: HashMap<Int, View?>? = null

    // 2. 按id查找View并缓存
    open fun findCachedViewById(id: Int): View? {
        if (viewsCache == null) {
            viewsCache = HashMap<Int, View?>()
        }
        // A null entry triggers findViewById again, so ids that are not found are searched on
        // every call.
        var cacheView = viewsCache!![id]
        if (cacheView == null) {
            // Returns null before the view exists or after it has been destroyed.
            val rootView = view ?: return null
            cacheView = rootView.findViewById<View>(id)
            viewsCache!![id] = cacheView
        }
        return cacheView
    }

    // 3. 清空缓存的view
    open fun clearCachedViews() {
        viewsCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache so views from a destroyed hierarchy are not returned after the view is
        // recreated.
        clearCachedViews()
    }

}

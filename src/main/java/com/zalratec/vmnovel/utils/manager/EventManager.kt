/*
 * Posts app events. Login, coin, shelf and red-dot events go over RxBus, while tab, chapter-ad,
 * font-download and upgrade events go over EventBus. Each call builds its event and posts it
 * immediately.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.data.entity.RedDotFlagEvent
import com.zalratec.vmnovel.data.entity.RefreshCoinEvent
import com.zalratec.vmnovel.data.entity.ShowChapterAdEvent
import com.zalratec.vmnovel.data.entity.UpdateShuJiaEvent
import com.zalratec.vmnovel.data.entity.UpdateTabEvent
import com.zalratec.vmnovel.data.entity.UpgradeDownloadEvent
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityBaseFg
import me.goldze.mvvmhabit.bus.RxBus
import org.greenrobot.eventbus.EventBus

/**
 * 事件发送: 首页/书架/我的 走 RxBus, 阅读/下载/升级 走 EventBus
 */
object EventManager {

    /** 字体下载进度 */
    class FontDownloadEvent(val font: String, val progress: Int)

    fun postLoginEvent(login: Boolean) = RxBus.getDefault().post(LoginInOrOutEvent(login))

    /**
     * An account change is sent as a login event with login set to true.
     */
    fun postAccChangeEvent() = postLoginEvent(true)

    @JvmStatic
    fun postRefreshCoinEvent() = RxBus.getDefault().post(RefreshCoinEvent())

    fun postUpdateShuJiaEvent() = RxBus.getDefault().post(UpdateShuJiaEvent())

    fun postRedDotFlagEvent(key: String, show: Boolean) {
        /**
         * The flag is saved before posting, and the event carries only the key, so a receiver
         * reads the new value from PrefsManager.getRedDotNotify(key).
         */
        PrefsManager.setRedDotNotify(key, show)
        RxBus.getDefault().post(RedDotFlagEvent(key))
    }

    /** 男女频切换后书城按当前频道重新加载 */
    fun postChangeScPageEvent(sex: Int) {
        // Posts the current BookCityBaseFg.channelList, and posts nothing while that list is
        // empty.
        if (BookCityBaseFg.channelList.isNotEmpty()) EventBus.getDefault().post(UpdateTabEvent(BookCityBaseFg.channelList))
    }

    fun postShowChapterAdEvent(videoMsg: String) = EventBus.getDefault().post(ShowChapterAdEvent(videoMsg))

    /**
     * FontDownloadEvent is the nested class above, so receivers subscribe to
     * EventManager.FontDownloadEvent.
     */
    fun postFontDownloadProgress(font: String, progress: Int) = EventBus.getDefault().post(FontDownloadEvent(font, progress))

    fun postUpgradeDownloadEvent(event: UpgradeDownloadEvent) = EventBus.getDefault().post(event)

    fun postUpgradeFailEvent(event: UpgradeFailEvent) = EventBus.getDefault().post(event)
}

/*
 * Shared helpers for a reading app, kept in one singleton that other screens call for number and
 * time formatting, feature switches, purchased-chapter tracking, bookshelf sync, ad selection,
 * navigation and system settings. Most helpers read runtime configuration from XsApp (the system
 * init bean, the ad info map and the bookshelf list), so they give defaults or null until that
 * data is loaded. A few fields hold state across calls: purchased chapters are cached in memory
 * and mirrored to SPUtils as JSON, and feed-ad rotation and the push-settings flag are kept in
 * fields. Network work goes through BookApi and ends in subscriber classes, while screen changes
 * are started directly or signalled through RxBus tab events.
 */
package com.zalratec.vmnovel.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.reflect.TypeToken
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.SpKeys
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.rxjava.ResponseSubscriber
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userinfo.UserInfoAt
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.ui.service.UpgradeService
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.text.DecimalFormat
import java.util.Random
import me.goldze.mvvmhabit.bus.RxBus
import org.greenrobot.eventbus.EventBus

object FunUtils {
    /**
     * These values are read from application resources when FunUtils is first used, so
     * XsApp.getInstance() must already return a live application by then.
     */
    val PushAlias = getResourceString(R.string.push_alias)
    val AppID = getResourceString(R.string.mine_app_id)

    val tmp_home_tab = getResourceString(R.string.template_home_tab)
    val tmp_book_rack = getResourceString(R.string.template_book_rack)
    val tmp_book_city = getResourceString(R.string.template_book_city)
    val tmp_classify = getResourceString(R.string.template_classify)
    val tmp_rank = getResourceString(R.string.template_rank)
    val tmp_mine = getResourceString(R.string.template_mine_view)
    val tmp_detail = getResourceString(R.string.template_detail)
    val tmp_vip = getResourceString(R.string.template_vip)
    val tmp_search = getResourceString(R.string.template_search)


    /**
     * Server result code that counts as success; isSuccess returns false for null and for any
     * other code.
     */
    val SUCCESS_CODE = 10000

    fun isSuccess(code: Int?): Boolean = code != null && code == SUCCESS_CODE

    /**
     * Shared rotation cursor for getReadFeedApiAd; it only grows, and the list size is applied as
     * a modulus when it is read.
     */
    var feedIndex = 0


    /**
     * 转圈动画
     */
    fun changeDataAnim(view: View?) {
        // A null view is ignored; otherwise the view spins one full turn from 0 to 360 degrees
        // over 800 ms.
        if (view != null) {
            val rotate = ObjectAnimator.ofFloat(view, "rotation", 0F, 360F)
            rotate.duration = 800
            rotate.start()
        }
    }

    /**
     * Pattern "0.0" always shows one decimal, so 1.23 formats as "1.2" and 3 formats as "3.0".
     */
    internal var df = DecimalFormat("0.0")//格式化小数,不足的补0
    internal var readPercent = DecimalFormat("0.00")

    /**
     * Picks a unit by magnitude. For example, "123456789" gives 1.23 hundred-millions and returns
     * "1.2亿", "150000" gives 15 ten-thousands and returns "15万" with no decimal, "12345" returns
     * "1.2万", and "999" comes back unchanged. Null returns an empty string, and text that is not a
     * number makes toFloat throw.
     */
    fun numberToString(num: String?): String {
        if (num != null) {
            return when {
                (num.toFloat() / 100000000f) >= 1f -> df.format((num.toFloat() / 100000000f).toDouble()) + "亿"
                (num.toFloat() / 10000f) >= 10f -> (num.toLong() / 10000).toString() + "万"
                (num.toFloat() / 10000f) >= 1f -> df.format((num.toFloat() / 10000f).toDouble()) + "万"
                else -> num.toString() + ""
            }
        }
        return ""
    }

    /**
     * 根据系统时间与当前书籍发表时间戳 计算时间差
     * @param originTime 书籍发表时间戳 秒单位
     */
    fun timeStampToString(originTime: Int?): String {
        // Null, zero or negative timestamps return an empty string right away.
        if ((originTime ?: 0) > 0) {
            try {
                // 当前系统时间  毫秒转换成秒
                val newTime = System.currentTimeMillis() / 1000

                // 当前系统时间 - 书籍发表时间
                val diffTime = newTime - (originTime ?: 0)

                // Thresholds are checked from largest to smallest and use whole-number division. A
                // difference of 7200 seconds gives "2小时前", 90000 gives "1天前", anything over a week
                // gives "1周前", and a timestamp in the future gives an empty string.
                return when {
                    diffTime > 604800 -> "1周前"
                    diffTime > 86400 -> "${diffTime / 86400}天前"
                    diffTime > 3600 -> "${diffTime / 3600}小时前"
                    diffTime > 60 -> "${diffTime / 60}分钟前"
                    diffTime > 0 -> "刚刚"
                    else -> ""
                }

            } catch (e: Exception) {

            }
        }
        return ""
    }

    /**
     * Maps the build channel reported by XsApp to the package name of an app market, which
     * jsJumpTo uses to target the rating intent. All the numbered "sg" channels share one target,
     * and any unlisted channel falls back to the same package as "s360".
     */
    fun getDestMarget(): String {
        val channel = XsApp.getInstance().getChannel()
        return when (channel) {
            "huawei" -> "com.huawei.appmarket"
            "sg", "sg1_", "sg2_", "sg3_", "sg4_", "sg5_", "sg6_", "sg7_", "sg8_", "sg9_", "sg10_" -> "com.sogou.androidtool"
            "xiaomi" -> "com.xiaomi.market"
            "vivo" -> "com.bbk.appstore"
            "oppo" -> "com.oppo.market"
            "meizu" -> "com.meizu.mstore"
            "bd" -> "com.baidu.appsearch"
            "lenovo" -> "com.lenovo.leos.appstore"
            "s360" -> "com.qihoo.appstore"
            "sx" -> "com.sec.android.app.samsungapps"
            "anzhi" -> "com.hiapk.marketpho"
            "yyb" -> "com.yingyonghui.market"
            else -> "com.qihoo.appstore"
        }
    }


    /**
     * 检查状态，从配置当中获取
     */
    fun checkOpenStatus(openStatus: OpenStatus): Boolean {
        // Returns false when no init config or no open_status list has been loaded.
        XsApp.getInstance().getSysInitBean()?.open_status ?: return false
        val open_status = XsApp.getInstance().getSysInitBean()?.open_status ?: return false

        // Each OpenStatus value maps to the fixed module_id 1 to 9 that the server uses in
        // open_status.
        var find_id = 1
        when (openStatus) {
            OpenStatus.VIP -> find_id = 1
            OpenStatus.ORDER -> find_id = 2
            OpenStatus.LISTEN -> find_id = 3
            OpenStatus.CACHE -> find_id = 4
            OpenStatus.SUSPEND -> find_id = 5
            OpenStatus.SHARE -> find_id = 6
            OpenStatus.INVITE -> find_id = 7
            OpenStatus.SHARE_BOOK -> find_id = 8
            OpenStatus.MINE_COIN -> find_id = 9
        }

        // The feature counts as open only when a matching module entry exists and its is_open() is
        // 1; a missing entry means closed.
        return open_status.firstOrNull{it.module_id == find_id }?.is_open() == 1
    }

    fun getAppPayType(): Int {
        val config = XsApp.getInstance().getSysInitBean()
        // Falls back to 2 when the config or its pay-type field is missing; catalogTipStatus then
        // shows every paid chapter as "VIP".
        return config?.sys_conf?.app_pay_type ?: 2
    }

    /**
     * Purchased chapter IDs stored as strings and keyed by book ID string. getCostChaptersCache
     * fills the map from SPUtils, and saveBuyChapters writes it back.
     */
    var costChaptersMap: HashMap<String, MutableList<String>> = HashMap()

    /**
     * Returns false for a book with no entry; IDs are compared as strings, so chapter 42 matches
     * the stored "42".
     */
    fun isBuyThisChapter(bookId: Int, chapterId: Int): Boolean {
        return costChaptersMap[bookId.toString()]?.contains(chapterId.toString()) ?: false
    }

    fun saveBuyChapters(bookId: Int, chapters: MutableList<String>) {
        val key = bookId.toString()
        // An existing list gets the new IDs appended without removing duplicates; a new book keeps
        // the passed list itself as its entry.
        if (costChaptersMap.containsKey(key)) {
            costChaptersMap[key]?.let { it.addAll(chapters) }
        } else {
            costChaptersMap[key] = chapters
        }
        // The whole map is saved again after every change, so the stored copy always matches
        // memory.
        SPUtils.getInstance().put("costChapters", GsonUtils.toJson(costChaptersMap))
    }

    fun apiGetCostChapters() {
        // The cache is loaded first, so isBuyThisChapter can answer from stored data before the
        // network request completes.
        getCostChaptersCache()
        BookApi.getInstance()
                .costChapters()
                .subscribe(CostChaptersSubscriber())
    }


    private fun getCostChaptersCache() {
        val str = SPUtils.getInstance().getString("costChapters")
        // A missing or empty stored value leaves the current map unchanged.
        if (!TextUtils.isEmpty(str)) {
            try {
                val type = object : TypeToken<HashMap<String, MutableList<String>>>() {

                }.type
                val map = GsonUtils.fromJson<HashMap<String, MutableList<String>>>(str, type)
                // The map is replaced only when parsing succeeds and gives a non-null result; on a
                // parse error the old map stays and an empty message is logged.
                if (map != null) {
                    costChaptersMap = map
                }
            } catch (i: Exception) {
                MLog.e("")
            }
        }
    }

    /**
     * 同步书架
     */
    fun syncShuJia(subscriber: ResponseSubscriber<BaseBean>?) {
        // The local bookshelf is saved to preferences before syncing, so the local copy is kept
        // even if the request fails.
        PrefsManager.setShuJiaList(XsApp.getInstance().getShuJiaList())

        if (XsApp.getInstance().getShuJiaList().size > 0) {
            // Builds a JSON-style array of book IDs with a trailing comma, then swaps that last
            // comma for "]". For example, IDs 5 and 9 give "[5,9," and then "[5,9]".
            val sb = StringBuilder()
            sb.append("[")

            for (i in 0 until XsApp.getInstance().getShuJiaList().size) {
                sb.append(XsApp.getInstance().getShuJiaList()[i].book_id)
                sb.append(",")
            }

            val list = sb.replace(sb.lastIndexOf(","), sb.length, "]").toString()

            // A caller-supplied subscriber takes the result; otherwise the default subscriber for
            // the non-empty case is used.
            if (subscriber != null) {
                BookApi.getInstance()
                        .syncShuJia(list)
                        .subscribe(subscriber)
            } else {
                BookApi.getInstance()
                        .syncShuJia(list)
                        .subscribe(SyncShuJiaSubscriber())
            }

        } else {
            // An empty shelf still syncs, sending "[]" so the server side is cleared too.
            if (subscriber != null) {
                BookApi.getInstance()
                        .syncShuJia("[]")
                        .subscribe(subscriber)
            } else {
                BookApi.getInstance()
                        .syncShuJia("[]")
                        .subscribe(SyncShuJiaEmptySubscriber())
            }

        }
    }

    interface SJCallBack {
        fun callBack(code: Int)
    }

    /**
     * 收藏书籍
     * @param activity activity
     * @param fromSource 来源
     * @param book 书籍
     * @param back 回调
     */
    fun joinShuJia(activity: Activity?, book: Books.Book?, fromSource: String, back: SJCallBack? = null) {
        // With no network, the user gets a toast, the callback receives 0, and no request is made.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("请检查你的网络")
            back?.callBack(0)
            return
        }

        // The analytics event is sent before the null check, so a null book still logs
        // "null-null".
        XsApp.getInstance().onEvent(EventLabels.shelfAddedBookRank, "${book?.book_name}-${book?.book_id}")
        // A loading indicator appears only when the activity is a BaseActivity; the request
        // result, together with fromSource and back, goes to JoinShuJiaSubscriber.
        book?.let {
            (activity as? BaseActivity)?.showLoading()
            BookApi.getInstance()
                    .joinShuJia(book.book_id)
                    .subscribe(JoinShuJiaSubscriber(activity, book, fromSource, back))
        }
    }

    /**
     * 根据广告平台ID 返回 广告平台名称
     */
    fun getAdMerchant(sdkId: Int): String {
        // Ad platform IDs 1 to 6 map to channel names; any unknown ID is treated the same as ID 1.
        return when (sdkId) {
            1 -> AppConstants.adChannelAdapi
            2 -> AppConstants.adChannelCsj
            3 -> AppConstants.adChannelGdt
            4 -> AppConstants.adChannelInner
            5 -> AppConstants.adChannelJl
            6 -> AppConstants.adChannelLm
            else -> AppConstants.adChannelAdapi
        }
    }

    /**
     * 轮流返回广告位3中指定渠道的信息流广告
     */
    fun getReadFeedApiAd(): AdBean? {
        // Checking first that position "3" has at least one item from this channel ensures the
        // loop below finds a match within one pass over the list.
        if (isAdMerchantExist("3", AppConstants.adChannelLm)) {
            val bean = XsApp.getInstance().adInfoMap.get("3")

            bean?.let {
                it.sdk_list?.let {
                    if (it.isEmpty()) return null

                    var item: AdBean
                    // Steps the shared feedIndex through the list in a circle and skips items from
                    // other channels. With [other, Lm, Lm] and feedIndex 0, the call returns the
                    // item at index 1 and leaves feedIndex at 2; the next call returns the item at
                    // index 2.
                    do {
                        item = it[feedIndex % it.size]
                        feedIndex += 1
                    } while (getAdMerchant(item.sdk_id) != AppConstants.adChannelLm)

                    return item
                }
            }
        }

        return null
    }

    /**
     * 取配置当中指定渠道的广告
     */
    fun getAdBean(posId: String, adMerchant: String): AdBean? {
        val config = XsApp.getInstance().adInfoMap
        // Returns the first item in this position's list whose platform name matches; null when
        // the position or a matching item is missing.
        config?.let {
            if (it.containsKey(posId)) {
                val sdkList = it.get(posId)?.sdk_list
                return sdkList?.firstOrNull() { getAdMerchant(it.sdk_id) == adMerchant  }
            }
        }


        return null
    }

    fun getAdBean(posId: String): AdBean? {
        val config = XsApp.getInstance().adInfoMap ?: return null
        if (config.containsKey(posId)) {

            // Positions "3" and "9" return no ad when the ad-free end time is -1, or while the
            // current time in seconds is still before that end time.
            if (posId == "3" || posId == "9") {
                if (XsApp.getInstance().getAdFreeEndTime() == -1L) return null
                if ((System.currentTimeMillis() / 1000) < XsApp.getInstance().getAdFreeEndTime()) {
                    return null
                }
            }

            // Positions 1, 2, 3, 4 and 9 rotate through their list, each with its own counter
            // stored in SPUtils under a key from SpKeys.
            if (posId == "1" || posId == "2" || posId == "3" || posId == "4" || posId == "9") {
                val key = when (posId) {
                    "1" -> SpKeys.instance.getSplashShowCount()
                    "2" -> SpKeys.instance.getSjBannerShowCount()
                    "3" -> SpKeys.instance.getChapterCenterShowCount()
                    "4" -> SpKeys.instance.getChapterBottomShowCount()
                    "9" -> SpKeys.instance.getChapterEndShowCount()
                    else -> ""
                }

                val sdkList = XsApp.getInstance().adInfoMap?.get(posId)?.sdk_list
                sdkList?.let {
                    if (it.isEmpty()) return null

                    // The stored counter picks an item by modulus and is then increased, so the
                    // rotation continues across app restarts. For example, with 3 items and a
                    // stored value of 4, the call returns item 1 and stores 5.
                    val index = SPUtils.getInstance().getInt(key, 0)
                    val rspIndex = it[index % it.size]

                    SPUtils.getInstance().put(key, (index + 1))

                    return rspIndex
                }
            }

            // Any other position, or a rotating position whose sdk_list is null, gets the first
            // item or null.
            val bean = config.get(posId)
            val sdkList = bean?.sdk_list
            val rspIndex = sdkList?.firstOrNull()
            return rspIndex
        }
        return null
    }


    fun isAdPosExist(posId: String): Boolean {
        val config = XsApp.getInstance().adInfoMap ?: return false
        return config.containsKey(posId)
    }

    /**
     * True only when the position exists and at least one of its items maps to the given platform
     * name.
     */
    fun isAdMerchantExist(posId: String, adName: String): Boolean {
        val config = XsApp.getInstance().adInfoMap
        config?.let {
            if (it.containsKey(posId)) {
                val sdkList = it.get(posId)?.sdk_list
                return sdkList?.any { getAdMerchant(it.sdk_id) == adName } ?: false
            }
        }

        return false
    }


    /**
     * Routes a banner or link click by jumpId. For types 3, 4 and 5, fromSource is used as the
     * target address, and an empty value does nothing. Unlisted jump IDs are ignored.
     */
    fun bannerIntent(activity: Context, jumpId: Int, dataId: Int = 0, fromSource: String = "") {

        when (jumpId) {
            1 -> DetailAt.start(activity, dataId, fromSource)
            2 -> ColumnAt(activity, dataId)
            3 -> {
                if (!TextUtils.isEmpty(fromSource)) {
                    LogUpUtils.Factory.collectBookAction(10, fromSource, toSource = fromSource)
                    // The same string is passed as both the address and the title.
                    WebsiteAt.start(activity, fromSource, fromSource)
                }
            }
            4 -> {
                if (!TextUtils.isEmpty(fromSource)) {
                    UpgradeService(activity, fromSource)
                }
            }
            5 -> {
                if (!TextUtils.isEmpty(fromSource)) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fromSource)))
                }
            }

            6 -> {
                // When the home template is "1", the classify and rank screens are tabs on the
                // home screen, so a tab event is posted; otherwise a separate ClassifyRankAt is
                // opened with 1 for classify or 2 for rank.
                if (tmp_home_tab == "1") {
                    RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_FENLEI))
                } else {
                    ClassifyRankAt(activity, 1)
                }
            }

            7 -> {
                if (tmp_home_tab == "1") {
                    RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_RANK))
                } else {
                    ClassifyRankAt(activity, 2)
                }

            }

            8 -> RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))

        }
    }

    /**
     * 打印书籍类别
     */
    fun setBookType(textView: TextView, bookIsAction: Int) {
        // Only 1 means finished, shown as "完结" in red; every other value, including 0 and unknown
        // ones, shows "连载" in orange.
        if (bookIsAction == 1) {
            textView.text = "完结"
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color._FE5D5D))
            textView.setBackgroundResource(R.drawable.sp_red_line3)
        } else {
            textView.text = "连载"
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color._FC9647))
            textView.setBackgroundResource(R.drawable.sp_orange_line3)
        }
    }


    /**
     * 生成随机数
     */
    fun randomIndex(size: Int): Int {
        // Returns a value from 0 up to size minus 1; a size of zero or less makes nextInt throw
        // IllegalArgumentException.
        val rand = Random()
        return rand.nextInt(size)
    }

    fun getAdMerchantCodeId(posId: String, adMerchant: String = AppConstants.adChannelInner): String {
        // Returns resource strings for the listed positions and "app_id" on the two supported
        // platforms; any other platform or position gives an empty string.
        if (adMerchant == AppConstants.adChannelInner) {
            return when (posId) {
                "1" -> getResourceString(R.string.mianis_pos_1)
                "2" -> getResourceString(R.string.mianis_pos_2)
                "3" -> getResourceString(R.string.mianis_pos_3)
                "4" -> getResourceString(R.string.mianis_pos_4)
                "9" -> getResourceString(R.string.mianis_pos_9)
                "12" -> getResourceString(R.string.mianis_pos_12)
                "13" -> getResourceString(R.string.mianis_pos_13)
                "14" -> getResourceString(R.string.mianis_pos_14)
                "app_id" -> getResourceString(R.string.mianis_app_id)
                else -> ""
            }
        } else if (adMerchant == AppConstants.adChannelCsj) {
            return when (posId) {
                "1" -> getResourceString(R.string.gdt_pos_1)
                "2" -> getResourceString(R.string.gdt_pos_2)
                "4" -> getResourceString(R.string.gdt_pos_4)
                "12" -> getResourceString(R.string.gdt_pos_12)
                "15" -> getResourceString(R.string.gdt_pos_15)
                "app_id" -> getResourceString(R.string.gdt_appid)
                else -> ""
            }
        }
        return ""
    }


    fun getResourceString(resourceId: Int): String {
        // Reads from the application's resources, not an activity's, so it works without a screen
        // context.
        return XsApp.getInstance().resources.getString(resourceId)
    }

    /**
     * 华为角标
     */
    fun hwbadge(context: Context, badgeNum: Int) {
        // Runs only when the manufacturer string equals the checked value; it sets the launcher
        // badge count through a content provider call, and any error is ignored.
        if (DeviceUtils.getManufacturer() == "HUAWEI") {
            try {
                val bundle = Bundle()
                bundle.putString("package", "com.zalratec.tomato") //包名
                bundle.putString("class", "com.zalratec.vmnovel.page.splash.LaunchAt") //启动页
                bundle.putInt("badgenumber", badgeNum)        //数字
                context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
            } catch (e: Exception) {

            }

        }
    }


    /**
     * 检测通知开关是否打开
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val mNotificationManagerCompat = NotificationManagerCompat.from(context)
        return mNotificationManagerCompat.areNotificationsEnabled()
    }

    var OPEN_PUSH_SET = false

    /**
     * 跳转系统通知
     */
    fun gotoSet(context: Context) {
        // The extras depend on the API level: 26 and up use the standard package extra, 21 to 25
        // use the older package and uid extras, and older versions open the app details page
        // instead.
        val intent = Intent()

        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.1
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            // 其他
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        // NEW_TASK lets the settings page start from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

        // Marks that the user was sent to the settings page; nothing in this object resets the
        // flag.
        OPEN_PUSH_SET = true
    }


    /**
     * 口令打开书籍
     */
    fun openPassCode(context: Context) {
        val text = ClipboardUtils.getText()
        MLog.e("==========>>> 口令弹窗 $text")
        if (!TextUtils.isEmpty(text)) {
            // Accepts clipboard text only when it contains both marker strings and splits into
            // exactly five parts on "#".
            if (text.contains("vm小说口令") && text.contains("nbbook")) {
                val list = text.split("#")

                if (list.size == 5) {
                    // A non-"0" second part is sent to the server as a code. Otherwise the third
                    // part is a book ID: if the fourth part is also a non-zero number, book
                    // details are fetched first; if it is zero, the detail page opens directly.
                    // For example, parts "…#0#123#0#…" open book 123.
                    if (list[1] != "0") {
                        BookApi.getInstance()
                            .postCode(list[1])
                            .subscribe(PassCodePostSubscriber(context, list))
                    } else if ((list[2].toIntOrNull() ?: 0) != 0 && (list[3].toIntOrNull() ?: 0) != 0) {
                        val bookId = list[2].toInt()
                        BookApi.getInstanceStatic()
                            .getNovelDetail(bookId)
                            .subscribe(PassCodeDetailSubscriber(context, list))
                    } else if ((list[2].toIntOrNull() ?: 0) != 0 && (list[3].toIntOrNull() ?: 0) == 0) {
                        DetailAt.start(context, list[2].toInt(), LogUpUtils.LOG_DOWNLOAD_PAGE)
                    }

                    // The clipboard is cleared after any five-part match, even when no branch
                    // acted, so the same text is not handled twice.
                    ClipboardUtils.copyText("")
                }

            }
        }
    }

    /**
     * 目录显示状态
     */
    fun catalogTipStatus(bookId: Int, wordCoin: Int, catalog: BookCatalogs.BookCatalog): String {
        // Checked in order: a free chapter or pay type 1 shows "免费", pay type 2 shows "VIP", a
        // bought chapter or a VIP user shows "已订阅", and only then is a coin price shown.
        return when {
            catalog.is_free == 1 || getAppPayType() == 1 -> "免费"
            getAppPayType() == 2 -> "VIP"
            isBuyThisChapter(bookId, catalog._id) || XsApp.isVip -> "已订阅"
            else -> "${calcCoin(catalog.words_count, wordCoin)}书币"
        }


    }

    /**
     * 计算相应书籍对应的章节收费金额
     */
    fun calcCoin(wordsCount: Int, wordCoin: Int): Int {
        // The price is set per thousand words and truncated toward zero. For example, 2500 words
        // at 10 gives 25, and 1234 words at 3 gives 3.702, shown as 3.
        return (wordsCount / 1000F * wordCoin).toInt()
    }


    fun jsJumpTo(where: Int, context: Context) {
        MLog.e("========>>> jumpTo = $where")
        // Numeric targets called from web pages. Cases 1, 2, 3 and 10 close everything above
        // HomeAt before posting the tab event, so the home screen is on top when it switches tabs.
        // Unknown values do nothing.
        when (where) {
            // 书架
            1 -> {
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUJIA))
            }
            // 书城
            2 -> {
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            }
            // 我的
            3 -> {
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_MINE))
            }
            // 个人信息
            4 -> UserInfoAt.invoke(context as Activity)

            5 -> {
                val uri = Uri.parse("market://details?id=${context.packageName}")
                val intent = Intent(Intent.ACTION_VIEW, uri)

                // Limits the market link to the package from getDestMarget; if that app is not
                // installed, the ActivityNotFoundException is caught and nothing happens.
                intent.setPackage(getDestMarget())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            6 -> {
                val intent = Intent(Intent.ACTION_MAIN)
                // Opens another installed app's launcher activity by its explicit component name;
                // no exception is caught here.
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                (context as Activity).startActivity(intent)
            }

            7 -> WebsiteAt.start(context as Activity, FunUtils.getResourceString(R.string.USER_SIGN_URL), "签到")


            8 -> WebsiteAt.start(context as Activity, FunUtils.getResourceString(R.string.SHOP_URL), "积分商城")

            9 -> WebsiteAt.start(context as Activity, FunUtils.getResourceString(R.string.WANT_WITHDRAW), "我要提现")
            10 -> {
                ActivityUtils.finishToActivity(HomeAt::class.java, false)
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_FULI))
            }

        }
    }

    /**
     * 若该章节带有视频广告标记，发送章节广告事件并清除标记
     */
    fun showChapterAd(bookId: Int, chapterId: Int) {
        // The flag key joins the book ID and chapter ID directly. A set flag makes the stored
        // video_msg post as a chapter ad event, and the flag is then removed so it fires only
        // once.
        val visitIds = "is_put_video$bookId$chapterId"
        val visitVideo = SPUtils.getInstance("ad").getBoolean(visitIds)
        if (visitVideo) {
            EventManager.postShowChapterAdEvent(SPUtils.getInstance("ad").getString("video_msg"))
            SPUtils.getInstance("ad").remove(visitIds)
        }
    }

    fun isBpackage(): Boolean {
        // Returns true only when the configured app ID is one of the listed values.
        return when (AppID) {
            "dadaxs",
            "qbmfxs",
            "paibixs",
            "wuyexs",
            "dingdianxs",
            "qwxs",
            "dianzishuxs",
            "qukanxs",
            "mitaoxs",
            "limengxs",
            "feiliaoxs" -> true
            else -> false
        }
    }

}

/*
 * Stores app settings and cached server replies in three PrefsProvider stores: p1 for user data
 * and app settings, p2 for reader settings, and mainCache for API caches and the bookshelf.
 * Objects go through one shared Gson. read parses the stored string and falls back to "{}", so a
 * missing key yields an object with default fields rather than null, and write stores the JSON of
 * any value. Lists use a TypeToken with "[]" as the fallback, and primitive settings call the
 * store's typed getters directly.
 */
package com.zalratec.vmnovel.utils.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.vmnovel.data.entity.BannerResp
import com.zalratec.vmnovel.data.entity.BookCityResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.entity.LoginInfo
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.utils.PrefsProvider

/**
 * 偏好与缓存: p1 用户与应用设置, p2 阅读设置, mainCache 接口缓存与书架
 */
object PrefsManager {
    private val gson = Gson()

    /**
     * For example, before any setBanner(resp, 1), getBanner(1) parses "{}" into a BannerResp with
     * no fields set.
     */
    private fun <T> read(prefs: PrefsProvider.Prefs, key: String, type: Class<T>): T = gson.fromJson(prefs.getString(key, "{}"), type)

    private fun write(prefs: PrefsProvider.Prefs, key: String, value: Any?) {
        // Gson writes a null value as the text "null", which read then parses back to null.
        prefs.putString(key, gson.toJson(value))
    }

    // 搜索
    fun getSearchHistory(): MutableList<String> =
            gson.fromJson(PrefsProvider.p1.getString("search_history", "[]"), object : TypeToken<MutableList<String>>() {}.type)

    private fun setSearchHistory(list: List<String>) = write(PrefsProvider.p1, "search_history", list)

    /**
     * Moves the word to the front. remove drops an earlier copy, so the history holds no
     * duplicates: [a, b] plus b gives [b, a].
     */
    fun appendSearchHistory(word: String) = setSearchHistory(getSearchHistory().apply { remove(word); add(0, word) })

    fun deleteSearchHistory(word: String) = setSearchHistory(getSearchHistory().apply { remove(word) })

    fun clearSearchHistory() {
        // Removing the key makes the next read fall back to "[]" and return an empty list.
        PrefsProvider.p1.remove("search_history")
    }

    fun getSearchHots(): WordsResp = read(PrefsProvider.mainCache, "search_hots", WordsResp::class.java)

    fun setSearchHots(resp: WordsResp) = write(PrefsProvider.mainCache, "search_hots", resp)

    // 接口缓存
    fun getShuChengCache(channelId: Int): BookCityResp = read(PrefsProvider.mainCache, "shucheng_$channelId", BookCityResp::class.java)

    fun setShuChengCache(resp: BookCityResp, channelId: Int) = write(PrefsProvider.mainCache, "shucheng_$channelId", resp)

    /**
     * Keyed by both numbers: gender 1 with kind 2 uses classify_1_2.
     */
    fun getClassifyCache(gender: Int, kind: Int): ClassifyResp = read(PrefsProvider.mainCache, "classify_${gender}_$kind", ClassifyResp::class.java)

    fun setClassifyCache(resp: ClassifyResp, gender: Int, kind: Int) = write(PrefsProvider.mainCache, "classify_${gender}_$kind", resp)

    fun getBanner(type: Int): BannerResp = read(PrefsProvider.mainCache, "banner_$type", BannerResp::class.java)

    fun setBanner(resp: BannerResp, type: Int) = write(PrefsProvider.mainCache, "banner_$type", resp)

    fun getBookCityTitleCache(): MyChannelResp = read(PrefsProvider.mainCache, "bookcity_title", MyChannelResp::class.java)

    fun setBookCityTitleCache(resp: MyChannelResp) = write(PrefsProvider.mainCache, "bookcity_title", resp)

    fun getShuJiaList(): MutableList<Books.Book> =
            gson.fromJson(PrefsProvider.mainCache.getString("shujia", "[]"), object : TypeToken<MutableList<Books.Book>>() {}.type)

    fun setShuJiaList(list: List<Books.Book>) = write(PrefsProvider.mainCache, "shujia", list)

    // 用户
    fun getLoginInfo(): LoginInfo = read(PrefsProvider.p1, "login_info", LoginInfo::class.java)

    fun setLoginInfo(info: LoginInfo) = write(PrefsProvider.p1, "login_info", info)

    fun getUserInfo(): UserInfoResp.Result = read(PrefsProvider.p1, "user_info", UserInfoResp.Result::class.java)

    fun setUserInfo(info: UserInfoResp.Result) = write(PrefsProvider.p1, "user_info", info)

    @JvmStatic
    fun getUserToken(): String = getLoginInfo().token ?: ""

    @JvmStatic
    fun getHuaWeiToken(): String = PrefsProvider.p1.getString("huawei_token")

    @JvmStatic
    fun getCateSex(): Int = PrefsProvider.p1.getInt("cate_sex")

    fun setCateSex(sex: Int) {
        PrefsProvider.p1.putInt("cate_sex", sex)
    }

    /**
     * Any nonzero stored value counts as a choice already made.
     */
    fun hasSetCateSex(): Boolean = getCateSex() != 0

    /**
     * The key is the red_dot_ prefix plus the caller's key, and EventManager.postRedDotFlagEvent
     * writes it.
     */
    fun getRedDotNotify(key: String): Boolean = PrefsProvider.p1.getBoolean("red_dot_$key")

    fun setRedDotNotify(key: String, show: Boolean) {
        PrefsProvider.p1.putBoolean("red_dot_$key", show)
    }

    fun getShareImg(): String = PrefsProvider.p1.getString("share_img")

    // 阅读
    @JvmStatic
    fun isNightModel(): Boolean = PrefsProvider.p2.getBoolean("night_mode")

    /**
     * Defaults when unset: flip style 1, speak speed 5 and voice name "0".
     */
    fun getFlipStyle(): Int = PrefsProvider.p2.getInt("flip_style", 1)

    fun setFlipStyle(style: Int) {
        PrefsProvider.p2.putInt("flip_style", style)
    }

    fun getReadFont(): String = PrefsProvider.p2.getString("read_font")

    fun setReadFont(font: String) {
        PrefsProvider.p2.putString("read_font", font)
    }

    fun isKeepScreenOn(): Boolean = PrefsProvider.p2.getBoolean("keep_screen_on")

    fun setKeepScreenOn(on: Boolean) {
        PrefsProvider.p2.putBoolean("keep_screen_on", on)
    }

    fun isScreenRotationLock(): Boolean = PrefsProvider.p2.getBoolean("rotation_lock")

    fun setScreenRotationLock(lock: Boolean) {
        PrefsProvider.p2.putBoolean("rotation_lock", lock)
    }

    fun isAutoBuy(): Boolean = PrefsProvider.p2.getBoolean("auto_buy")

    fun setAutoBuy(auto: Boolean) {
        PrefsProvider.p2.putBoolean("auto_buy", auto)
    }

    @JvmStatic
    fun setLineSpaceRatio(ratio: Float) {
        PrefsProvider.p2.putFloat("line_space_ratio", ratio)
    }

    fun getSpeakSpeed(): Int = PrefsProvider.p2.getInt("speak_speed", 5)

    fun setSpeakSpeed(speed: Int) {
        PrefsProvider.p2.putInt("speak_speed", speed)
    }

    fun getSpeakVoiceName(): String = PrefsProvider.p2.getString("speak_voice", "0")

    fun setSpeakVoiceName(name: String) {
        PrefsProvider.p2.putString("speak_voice", name)
    }
}

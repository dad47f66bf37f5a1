/*
 * Maps string font keys to display names, a stored preference and Android Typeface objects. The
 * current key is read and written through PrefsManager, and XITONG is used when nothing is stored.
 * loadFont turns a key into a Typeface, builds each one at most once, and keeps it in the nullable
 * fields below for the life of the process. Keys other than XITONG and SIYUAN_HEITI need the file
 * that FileUtils.getFontFile returns, so loadFont only delivers them once isExist is true.
 * getFontData lists every key with its name and, for file-backed keys, a URL built from a string
 * resource.
 */
package com.zalratec.vmnovel.utils.manager

import android.graphics.Typeface
import android.text.TextUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FontData
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils

/**
 * 字体管理器
 */

object FontManager {
    /**
     * These per-key caches are filled lazily by loadFont. Each stays null until its branch first
     * succeeds and is never reset, so a cached font keeps being returned even if its file is later
     * removed.
     */
    var ht: Typeface? = null
    var xk: Typeface? = null
    var zy: Typeface? = null
    var xs: Typeface? = null
    var yp: Typeface? = null
    var mw: Typeface? = null
    var wqy: Typeface? = null
    var hksn: Typeface? = null

    /**
     * Read from resources once, when the object is first initialised; getFontData appends a file
     * name to it, for example FONT_URL + "yapiti.ttf".
     */
    private val FONT_URL = FunUtils.getResourceString(R.string.font_url)
    val XITONG = "XITONG"
    val SIYUAN_HEITI = "SIYUAN_HEITI"
    val FANGZHENG_XINKAI = "FANGZHENG_XINKAI"
    val FANGZHENG_ZHUNYUAN = "FANGZHENG_ZHUNYUAN"
    val FANGZHENG_XINSONG = "FANGZHENG_XINSONG"
    val YAPI = "YAPI"
    val MIAOWU = "MIAOWU"
    val WENQUANYI = "WENQUANYI"
    val HUAKANGSHAONV = "HUAKANGSHAONV"

    fun isExist(font: String): Boolean {
        // These two keys need no file because loadFont builds them from system typefaces; a null
        // file from FileUtils counts as absent.
        if (font == XITONG || font == SIYUAN_HEITI) return true
        return FileUtils.getFontFile(font)?.exists() ?: false
    }

    fun isSelected(font: String): Boolean {
        return getCurrentFont() == font
    }

    /**
     * The callback runs synchronously, and only when a Typeface was obtained. A missing file or an
     * unrecognised key leaves typeface null, so the callback is skipped, while any exception
     * during loading falls back to Typeface.DEFAULT.
     */
    fun loadFont(font: String, callback: (typeface: Typeface) -> Unit) {
        var typeface: Typeface? = null
        try {
            if (font == XITONG) {
                typeface = Typeface.DEFAULT
            } else if (font == SIYUAN_HEITI) {
                if (ht == null) {
                    ht = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                typeface = ht
            } else if (font == FANGZHENG_XINKAI) {
                if (xk == null) {
                    // If the file is null or missing, xk stays null and the next call repeats the
                    // lookup; the same pattern holds for every file-backed branch below.
                    FileUtils.getFontFile(font)?.let {
                        if (it.exists()) xk = Typeface.createFromFile(it)
                    }
                }
                typeface = xk
            } else if (font == FANGZHENG_ZHUNYUAN) {
                if (zy == null) {
                    FileUtils.getFontFile(font)?.let {
                        if (it.exists()) zy = Typeface.createFromFile(it)
                    }
                }
                typeface = zy
            } else if (font == FANGZHENG_XINSONG) {
                if (xs == null) {
                    FileUtils.getFontFile(font)?.let {
                        if (it.exists()) xs = Typeface.createFromFile(it)
                    }
                }
                typeface = xs
            } else if (font == YAPI) {
                if (yp == null) {
                    FileUtils.getFontFile(font)?.let {
                        if (it.exists()) yp = Typeface.createFromFile(it)
                    }
                }
                typeface = yp
            } else if (font == MIAOWU) {
                if (mw == null) {
                    FileUtils.getFontFile(font)?.let {
                        if (it.exists()) mw = Typeface.createFromFile(it)
                    }
                }
                typeface = mw
            } else if (font == WENQUANYI) {
                if (wqy == null) {
                    FileUtils.getFontFile(font)?.let {
                        if (it.exists()) wqy = Typeface.createFromFile(it)
                    }
                }
                typeface = wqy
            } else if (font == HUAKANGSHAONV) {
                if (hksn == null) {
                    FileUtils.getFontFile(font)?.let {
                        if (it.exists()) hksn = Typeface.createFromFile(it)
                    }
                }
                typeface = hksn
            }
        } catch(e: Exception) {
            typeface = Typeface.DEFAULT
        }
        typeface?.let(callback)
    }

    /**
     * Unrecognised keys get the same name as XITONG.
     */
    fun getName(font: String): String {
        var name: String
        when (font) {
            XITONG -> name = "系统字体"
            SIYUAN_HEITI -> name = "思源黑体"
            FANGZHENG_XINKAI -> name = "方正新楷"
            FANGZHENG_XINSONG -> name = "方正新宋"
            FANGZHENG_ZHUNYUAN -> name = "方正准圆体"
            YAPI -> name = "雅痞体"
            MIAOWU -> name = "方正喵呜体"
            WENQUANYI -> name = "文泉驿微米黑"
            HUAKANGSHAONV -> name = "华康少女"
            else -> name = "系统字体"
        }
        return name
    }

    fun getCurrentFont(): String {
        val font = PrefsManager.getReadFont()
        // An unset or empty stored value is treated as XITONG.
        if (TextUtils.isEmpty(font)) {
            return XITONG
        }
        return font
    }

    fun setCurrentFont(font: String) {
        PrefsManager.setReadFont(font)
    }

    /**
     * XITONG and SIYUAN_HEITI get no URL, which matches isExist treating them as always present;
     * the HUAKANGSHAONV file name ends in .ttc rather than .ttf.
     */
    fun getFontData(): List<FontData> {
        return listOf(
                FontData(getName(XITONG), XITONG),
                FontData(getName(SIYUAN_HEITI), SIYUAN_HEITI),
                FontData(getName(MIAOWU), MIAOWU, FONT_URL + "fzmiaowuti.ttf"),
                FontData(getName(FANGZHENG_XINKAI), FANGZHENG_XINKAI, FONT_URL + "fzxinkaiti.ttf"),
                FontData(getName(FANGZHENG_XINSONG), FANGZHENG_XINSONG, FONT_URL + "fzxinshusong.ttf"),
                FontData(getName(YAPI), YAPI, FONT_URL + "yapiti.ttf"),
                FontData(getName(FANGZHENG_ZHUNYUAN), FANGZHENG_ZHUNYUAN, FONT_URL + "fzzhunyuanti.ttf"),
                FontData(getName(HUAKANGSHAONV), HUAKANGSHAONV, FONT_URL + "huakangshaonv.ttc"),
                FontData(getName(WENQUANYI), WENQUANYI, FONT_URL + "wqywmh.ttf"))
    }
}

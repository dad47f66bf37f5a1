/*
 * Models one row of the book-city list. The row kind is fixed at construction and returned through
 * getItemType, and the mutable fields carry whatever payload that kind uses, such as a book, a
 * block, a module title or a feed ad from either ad SDK.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qq.e.ads.nativ.NativeExpressADView
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.Books

class BookCityResultEntity(private val itemType: Int) : MultiItemEntity{
    var bookItem: Books.Book? = null
    var blockItem: BlockBean? =null
    /**
     * Starts as an empty map rather than null, so callers can put block lists keyed by Int without
     * a null check, though each stored list may itself be null.
     */
    var blockListMap: HashMap<Int,List<BlockBean>?> = hashMapOf()
    var scResult:BookCityResult? =null
    var moduleName:String?=null
    var titleRight:String? =null
    var bookPos:Int =0
    var index:Int =0
    var typeId:Int =0
    var typeMode:Int =0
    var showLine :Boolean =true
    var ttFeedAd:TTFeedAd?=null
    var isTitle:Boolean = true
    var needUploadClick:Boolean = true
    var needUploadShow:Boolean = false//是否需要主动调SDK的bindImage等api

    var gdtFeed: NativeExpressADView?=null

    override fun getItemType(): Int = itemType

    /**
     * These are row-kind codes passed to the constructor, and all of them are distinct. They are
     * not contiguous: 170 and 171 sit beside title code 17, and 190 sits beside topic code 19.
     */
    companion object {
        val BC_BANNER = 1//广告
        val BC_BOOK_GOOD_SMALL = 2//推荐-编辑推荐
        val BC_BOOK_INFO = 3//推荐-编辑推荐

        val BC_TITLE = 17//标题
        val BC_BOOK_INFO_1 = 4//分类-左边
        val BC_BOOK_INFO_2 = 5//分类-右边
        val BC_BOOK_TOP = 6//置顶
        val BC_EDITOR = 7//达人力荐
        val BC_HOT_SEARCH =9//大家爱搜
        val BC_LIKE =10//猜你喜欢
        val BC_MORE =11//查看更多
        val BC_READ =13//为你推荐
        val BC_TOPIC =19//最新专题
        val BC_TAB = 16//切换排行、完结、分类
        val BC_FOOTER=8//底部
        val BC_RECYCLERVIEW =14
        val BC_RANK =12//顶部排行榜
        val BC_SC3_HEADER =15//书城第三个了，奇奇怪怪的header
        val  BC_TITLE_CHANGE = 170//换一批
        val  BC_TITLE_COMMEND = 171//编辑专访、作者力荐头部


        val BC_TOPIC_AD = 190//专题广告

    }


}

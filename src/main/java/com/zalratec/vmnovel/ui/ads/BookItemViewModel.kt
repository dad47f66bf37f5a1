/*
 * Backs one book row in a data-bound list: the constructor reads an optional book and sets
 * observable visibility flags, texts and colours for the layout to bind to. A null book turns the
 * row into an add placeholder whose click posts a tab-switch event. A real book's click opens the
 * reader or the detail screen, depending on jumpAct, which updateJumpAct can change after
 * construction. Read status comes from SPUtils under a key built from the book id, and the read
 * percentage comes from the first entry of the SettingManager progress.
 */
package com.zalratec.vmnovel.ui.ads

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.SettingManager

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus

/**
 * fromSource is passed unchanged to whichever screen a click opens.
 */
class BookItemViewModel(viewModel: BaseViewModel<*>, b: Books.Book?, var fromSource: String) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {

    var book: ObservableField<Books.Book> = ObservableField()

    //加入首页的按钮
    var showAdd: ObservableField<Int> = ObservableField(View.GONE)

    //作者名
    var showAuthor: ObservableField<Int> = ObservableField(View.GONE)

    //推荐书
    var showRecommend: ObservableField<Int> = ObservableField(View.GONE)

    //显示图片
    var showImg: ObservableField<Int> = ObservableField(View.INVISIBLE)

    //显示最新tag
    var showNew: ObservableField<Int> = ObservableField(View.GONE)

    //分割线
    var showBottomLine: ObservableField<Int> = ObservableField(View.GONE)

    var showFreeTag: ObservableField<Int> = ObservableField(View.GONE)//限时免费


    //显示最新章节标题
    var newestChapter: ObservableField<String> = ObservableField("")

    //显示最新更新时间
    var updateTime: ObservableField<String> = ObservableField("")

    //显示阅读进度记录
    var bookReaded: MutableLiveData<String> = MutableLiveData()

    //显示阅读进度百分：
    var bookReadedPercent: MutableLiveData<String> = MutableLiveData()

    //显示阅读颜色
    var bookReadedColor: ObservableField<Int> = ObservableField(Color.parseColor("#FB4A43"))

    var showFreeImg: ObservableField<Boolean> = ObservableField(true)

    /**
     * Only the exact value "read" opens the reader; any other value sends clicks to the detail
     * screen.
     */
    var jumpAct: String = "read"

    var selfView: ObservableField<String> = ObservableField("view")

    /**
     * 设置限免标签可见否
     */
    fun setFreeTagVisible(isFree:Boolean){
        showFreeTag.set(if(isFree) View.VISIBLE else View.GONE)
    }

    /**
     * 更新跳转路径
     */
    fun updateJumpAct(jumpAct:String){
        this.jumpAct = jumpAct
    }

    //书籍点击事件
    var itemClickCommand: BindingCommand<View> = BindingCommand(BindingConsumer {
        // The flag is reset on the passed Book object itself, so the update event is posted only
        // on the first click of a book marked new.
        if (b != null && b!!.has_new == 1) {
            b!!.has_new = 0
            RxBus.getDefault().post(UpdateBookFlagEvent())
        }
        // With no book the click does not navigate; it posts an event carrying the TAB_SHUCHENG
        // tab instead.
        if(b == null) {
            RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
        } else {
            if(jumpAct == "read") ReadAt.start(it.context, b, fromSource)
            else DetailAt.start(it.context, b!!.book_id, fromSource)
        }
    })
    //书籍长按事件
    var itemLongClickCommand = BindingCommand<View>(BindingConsumer { BookManageAt.start(it.context) })

    var indexNum:ObservableField<String> = ObservableField()

    /**
     * The null-book branch keeps the field defaults except for showAdd, which becomes visible, and
     * the read text and time, which are set to empty.
     */
    init {
        if (b != null) {
            book.set(b)
            showAdd.set(View.GONE)
            showAuthor.set(View.VISIBLE)
            showImg.set(View.VISIBLE)
            showBottomLine.set(View.VISIBLE)
            showFreeImg.set(b!!.pay_type == 1)
            showRecommend.set(if (b!!.is_recommend == 1) View.VISIBLE else View.GONE)
            showNew.set(if (b!!.has_new == 1) View.VISIBLE else View.GONE)
            // Without a chapter name, newestChapter keeps its empty default.
            if (!TextUtils.isEmpty(b!!.chapter_new_name))
                newestChapter.set("最新：" + b!!.chapter_new_name)
            updateTime.set(FunUtils.timeStampToString(b!!.update_time))
            // A non-empty stored string marks the book as read and picks one colour; a missing or
            // empty value gives the unread text and the other colour.
            val readed = SPUtils.getInstance().getString("Read_Book_" + b!!.book_id)
            if (!TextUtils.isEmpty(readed)) {
                bookReaded.value = "已读：$readed"
                bookReadedColor.set(Color.parseColor("#FC9647"))
            } else {
                bookReaded.value = "未读"
                bookReadedColor.set(Color.parseColor("#ff0000"))
            }
            // Only index 0 of the stored progress is used, as the number of chapters reached.
            val readProgress = SettingManager.getInstance().getReadProgress(b!!.book_id)
            val chaptersCat = readProgress[0]
            // The zero check avoids dividing by zero, and bookReadedPercent then stays unset. For
            // example, 30 of 120 chapters gives 30 * 100 / 120 = 25 before formatting.
            if (b!!.chapter_count != 0) {
                bookReadedPercent.value = "已读:" + FunUtils.readPercent.format(chaptersCat.toFloat() * 100 / b!!.chapter_count) + "%"
            }
        } else {
            showAdd.set(View.VISIBLE)
            bookReaded.value = ""
            updateTime.set("")
        }
    }

    /**
     * 设置序号
     */
    fun setIndexNum(num: Int) {
        // The number is stored as text so the layout can bind it directly.
        indexNum.set(num.toString())
    }

}

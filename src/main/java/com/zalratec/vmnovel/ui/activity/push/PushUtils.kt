/*
 * Turns push fields into app state and navigation. updateShuJia runs first: for a book-update push
 * it flags the matching shelf entry, saves the shelf and posts refresh events, and for a feedback
 * push it raises a red dot. handlePush then records the target in shared fields. It opens the
 * screen directly when HomeAt is already in the stack, and otherwise starts LaunchAt with only the
 * type.
 */
package com.zalratec.vmnovel.ui.activity.push

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager

import me.goldze.mvvmhabit.bus.RxBus

object PushUtils {
    const val PUSH_TYPE_NEW_BOOK = "1"                        // 新书
    const val PUSH_TYPE_H5 = "3"                              // 网站内H5
    const val PUSH_TYPE_H5_OUT = "5"                          // 网站外H5
    const val PUSH_TYPE_FEEDBACK = "9"                        // 客服回复的反馈
    const val PUSH_TYPE_UPDATE_BOOK = "10"                    // 书籍更新

    /**
     * Overwritten by every handlePush call, so the latest push's book, URL and title stay
     * available after LaunchAt, which receives only jump_id.
     */
    var book_id = "0"
    var push_jump_url = ""
    var push_title = ""

    fun updateShuJia(jump_id: String, book_id: String, chapter_name: String) {
        if (jump_id == PUSH_TYPE_UPDATE_BOOK) {//书籍更新
            if (book_id.isNotEmpty()) {
                val xsApp = XsApp.getInstance()
                var bookLst = xsApp.shuJiaList
                // An empty in-memory shelf is filled from PrefsManager's saved list, so a push
                // arriving before the shelf is loaded can still find its book.
                if (bookLst.isEmpty()) {
                    val localBookLst = PrefsManager.getShuJiaList()
                    if (localBookLst != null && localBookLst.size > 0) {
                        xsApp.shuJiaList = localBookLst
                        bookLst = xsApp.shuJiaList
                    }
                }

                for ((index, bookEntity) in bookLst.withIndex()) {
                    // Ids are compared as strings, so "12" matches book_id 12. Only the first
                    // match is flagged, saved and announced before the loop stops. With no match,
                    // nothing is saved or posted.
                    if (bookEntity.book_id.toString().equals(book_id)) {
                        bookLst[index].has_new = 1
                        // An empty chapter name keeps the previous newest-chapter name.
                        if (chapter_name.isNotEmpty()) {
                            bookLst[index].chapter_new_name = chapter_name
                        }
                        PrefsManager.setShuJiaList(xsApp.shuJiaList)
                        EventManager.postUpdateShuJiaEvent()
                        RxBus.getDefault().post(UpdateBookFlagEvent())
                        break
                    }
                }
            }
        } else if (jump_id == PUSH_TYPE_FEEDBACK) {//客服回复客户反馈问题到手机提醒
            EventManager.postRedDotFlagEvent(PUSH_TYPE_FEEDBACK, true)
        }
    }

    fun handlePush(context: Context, jump_id: String, book_id: String, jump_url: String, chapter_name: String) {
        PushUtils.book_id = book_id
        push_jump_url = jump_url
        push_title = chapter_name

        //  首页已在运行时直接跳转，否则先走启动页
        if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(HomeAt::class.java)) {
            openNotification(context, jump_id, book_id, jump_url, chapter_name)
        } else {
            LaunchAt(context, jump_id)
        }
    }



    /**
     * Maps jump_id to a screen, and unknown types do nothing. For example, "1" with book_id "42"
     * opens DetailAt for 42 tagged as a push source, while an empty book_id is skipped. "5" hands
     * jump_url to any app that handles ACTION_VIEW.
     */
    fun openNotification(context: Context, jump_id: String, book_id: String, jump_url: String, chapter_name: String) {
        when (jump_id) {
            PUSH_TYPE_NEW_BOOK -> {
                if (book_id.length > 0) {
                    DetailAt.start(context, Integer.parseInt(book_id), LogUpUtils.Factory.LOG_PUSH)
                }
            }
            PUSH_TYPE_UPDATE_BOOK -> {
                HomeAt(context,PUSH_TYPE_UPDATE_BOOK)
            }
            PUSH_TYPE_FEEDBACK -> {
                FeedbackAt.invoke(context)
            }
            PUSH_TYPE_H5_OUT -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(jump_url)))
            }
            PUSH_TYPE_H5 -> {
                WebsiteAt.start(context, jump_url, chapter_name)
            }
        }
    }
}

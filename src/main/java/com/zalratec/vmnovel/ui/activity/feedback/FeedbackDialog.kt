/*
 * Collects feedback text, an optional contact and an optional image, and posts them with the book
 * and chapter ids through BookApi.feedback. The image reaches the dialog over RxBus. Clicking the
 * image asks a FeedbackAt host to check photo permission, and a FeedbackFileEvent then stores the
 * file and previews it. That subscription starts in onCreate and is removed in dismiss. A text
 * watcher keeps submit grey and unclickable while the content is empty. After a response arrives,
 * a FeedbackAt host reloads its list.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.FeedbackFileEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.dg_feedback.*
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import java.io.File
import java.util.HashMap

/**
 * bookId and chapterId default to 0, so a dialog opened without them still posts "0" for both ids.
 */
class FeedbackDialog(val activity: Activity, private val bookId: Int = 0, private val chapterId: Int = 0) :
    Dialog(activity) {
    /**
     * Set only by a FeedbackFileEvent; stays null when no image was picked and is passed to
     * feedback as it is.
     */
    var file: File? = null

    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_feedback)
        setCanceledOnTouchOutside(false)
        tv_submit.setOnClickListener { send() }
        rl_closeBtn.setOnClickListener {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            dismiss()
        }
        ivImg.setOnClickListener {
            if (activity is FeedbackAt) {
                activity.checkPhotoPermission()
            }
        }
        re_feedback_cotent.addTextChangedListener(textWatcher)
        subscribeFile()
    }

    private fun send() {
        re_feedback_cotent.isClickable = false
        val content = re_feedback_cotent.text.toString()
        val phone = et_feedback_phone.text.toString()

        // Checked here as well as in the watcher, because submit starts clickable until the first
        // text change.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("反馈内容不能为空")
            return
        }

        val map = HashMap<String, String>()
        map.put("content", content)
        map.put("contact", phone)
        map.put("book_id", bookId.toString())
        map.put("chapters_id", chapterId.toString())
        // Every submission from this dialog carries type "2".
        map.put("type", "2")

        // The request is only started here; the dialog dismisses right after without waiting. The
        // callback later works on the captured views and activity.
        BookApi.getInstance().feedback(file, map).subscribe(object : ApiSubscriber<BaseBean>() {
            override fun onSuccess(t: BaseBean) {
                super.onSuccess(t)
                re_feedback_cotent.isClickable= true
                if (FunUtils.isSuccess(t.code)) {
                    ToastUtils.showShort("提交成功")
                } else {
                    ToastUtils.showShort(t.message)
                }

                // Runs whether or not the code was a success, so the host list reloads after any
                // server answer.
                if(activity is FeedbackAt){
                    activity.getFeedBackList(true,true)
                }
            }

            override fun getClassType(): Class<BaseBean> {
                return BaseBean::class.java
            }
        })

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        dismiss()
    }

    private val textWatcher: TextWatcher
        get() = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text greys the button and turns clicks off; any character turns it green
                // and clickable again.
                if (TextUtils.isEmpty(s)) {
                    tv_submit.setBackgroundResource(R.drawable.sp_grey_status_5)
                    tv_submit.setTextColor(activity.resources.getColor(R.color._666666))
                    tv_submit.isClickable = false
                } else {
                    tv_submit.setBackgroundResource(R.drawable.sp_green_status_5)
                    tv_submit.setTextColor(activity.resources.getColor(R.color.white))
                    tv_submit.isClickable = true
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        }

    /**
     * Stores the Disposable in subscription and registers it with RxSubscriptions, so unsubscribe
     * can remove that same one.
     */
    fun subscribeFile() {
        subscription = RxBus.getDefault()
            .toObservable(FeedbackFileEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                file = it.file
                ImgLoader.loadImgFile(ivImg,it.file)
            }

        RxSubscriptions.add(subscription)
    }

    /**
     * 解除订阅
     */
    fun unsubscribe() {
        RxSubscriptions.remove(subscription)
    }

    /**
     * Removes the bus subscription first, so a later file event no longer reaches a closed dialog.
     */
    override fun dismiss() {
        unsubscribe()
        super.dismiss()
    }
}

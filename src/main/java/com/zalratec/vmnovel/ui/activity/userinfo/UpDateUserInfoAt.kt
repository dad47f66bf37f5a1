/*
 * Shows an edit screen for one text field of the user's profile and hands the edited text back to
 * the calling activity. The caller opens it through Launcher with a type code, which serves as
 * both the request code and the result code. Type 11 allows 11 characters, and any other type
 * allows 50. A TextWatcher keeps a remaining-character counter up to date and trims input that
 * goes over the limit. The right title button returns the text unless it is blank, and both exits
 * hide the keyboard first.
 */
package com.zalratec.vmnovel.ui.activity.userinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ToastUtils

import kotlinx.android.synthetic.main.at_up_date_user_info.*

class UpDateUserInfoAt : BaseActivity() {

    // Read from the "tpl_id" extra and also passed back as the result code in setResult.
    private var type: Int = 0 // 当前修改的类型

    companion object Launcher {
        /**
         * Does nothing when the context is null; the type is sent both as an extra and as the
         * request code, so the caller can match it in onActivityResult.
         */
        operator fun invoke(context: Activity?, type: Int, content: String) {
            context?.let {
                val intent = Intent(it, UpDateUserInfoAt::class.java)
                intent.putExtra("tpl_id", type)
                intent.putExtra("content", content)
                it.startActivityForResult(intent, type)
                it.overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.at_up_date_user_info

    override fun initDatas() {
    }

    // 输入限制
    private var charSequence: CharSequence? = null
    // Selection bounds captured in afterTextChanged, used to delete the overflowing input.
    private var cursorStart: Int = 0
    private var cursorEnd: Int = 0
    // Defaults to the nickname limit; configViews raises it to 50 for every type other than 11.
    private var charMaxNum: Int = 11 // 限制字数

    @SuppressLint("SetTextI18n")
    override fun configViews() {
        // Pushes the content below the status bar by that bar's height.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        type = intent.getIntExtra("tpl_id", 0)
        updateContentEt.setText(intent.getStringExtra("content"))
        // Puts the cursor after the prefilled text.
        updateContentEt.setSelection(updateContentEt.text.length)

        if (type == 11) {
            // The counter starts at full capacity whatever content was prefilled; it only reflects
            // the real length once the text changes.
            contentLengthNum.text = "11/11";
            vw_title.contentView.text = "\u4fee\u6539\u6635\u79f0"
        } else {
            vw_title.contentView.text = "\u4fee\u6539\u7b7e\u540d"
            charMaxNum = 50
            contentLengthNum.text = "50/50"
        }

        vw_title.setOnClickLeftListener( object: TitleView.OnClickLeftListener{
            override fun onClickLeft() {
                clearKey()
                finish()
            }
        })

        vw_title.setOnClickRightListener(object : TitleView.OnClickRightListener {
            override fun onClickRight() {
                val updateContentStr = updateContentEt.text.toString()
                // Input that is blank after trimming is rejected with a toast, and the page stays
                // open.
                if (updateContentStr.trim() == "") {
                    ToastUtils.showSingleToast("\u8f93\u5165\u5185\u5bb9\u4e3a\u7a7a")
                    return
                } else {
                    // 1.隐藏键盘
                    clearKey()

                    // 2.返回结果
                    val intents = Intent()
                    // The text is returned untrimmed, although the emptiness check used the
                    // trimmed form.
                    intents.putExtra("content", updateContentEt.text.toString())
                    setResult(type, intents)

                    // 3.退出此activity
                    finish()
                }
            }
        })

        // editText输入监听(字数显示)
        updateContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Keeps the sequence given here, which afterTextChanged later checks against the
                // limit.
                charSequence = s
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val restNum = charMaxNum - s.length
                val ssb = SpannableString("$restNum/$charMaxNum")
                // Colours everything except the trailing "/" and two max digits, e.g. "8/11"
                // colours "8" and "-1/11" colours "-1"; this relies on both limits having two
                // digits.
                ssb.setSpan(ForegroundColorSpan(Color.parseColor("#fd5858")), 0, ssb.length - 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentLengthNum.text = ssb
            }

            override fun afterTextChanged(editable: Editable) {
                val carbonNum = charMaxNum
                // With no selection both values equal the cursor position, so delete(cursorStart -
                // 1, cursorEnd) removes the one character before the cursor, e.g. delete(11, 12)
                // for a cursor at 12.
                cursorStart = updateContentEt.selectionStart
                cursorEnd = updateContentEt.selectionEnd
                if (charSequence!!.length > carbonNum) {
                    ToastUtils.showSingleToast("\u4f60\u8f93\u5165\u7684\u5b57\u6570\u5df2\u7ecf\u8d85\u8fc7\u4e86\u9650\u5236\uff01")
                    editable.delete(cursorStart - 1, cursorEnd)
                    val tempSelection = cursorStart
                    // Writing the trimmed text back calls this watcher again, and the cursor is
                    // then restored to cursorStart.
                    updateContentEt.setText(editable)
                    updateContentEt.setSelection(tempSelection)//恢复光标位置
                }
            }
        })
    }

    /**
     * 隐藏键盘
     */
    private fun clearKey() {
        updateContentEt.clearFocus()
        // peekDecorView can return null when no decor view exists yet; in that case the keyboard
        // isn't hidden.
        val view = window.peekDecorView()
        if (view != null) {
            val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun finish() {
        super.finish()
        // Exit animation that pairs with the entry animation set in Launcher.
        overridePendingTransition(R.anim.am_stay_300, R.anim.am_out_to_right)
    }

    override fun getPageName(): String {
        return "\u4fee\u6539\u4e2a\u4eba\u4fe1\u606f\u9875"
    }

}

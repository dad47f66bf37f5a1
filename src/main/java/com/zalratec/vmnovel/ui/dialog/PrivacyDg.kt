/*
 * Shows a dimmed privacy notice whose tip text links the user agreement and the privacy policy to
 * in-app web pages, with a button that simply closes it. onCreate prepares the window and wires
 * the button. It then calls showPrivacyTip, which builds a SpannableString, colours the two
 * bracketed titles, makes them clickable with MyClickableSpan and puts the result into tvTip.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils

class PrivacyDg(val mContext: Context) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_privacy)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        var params: WindowManager.LayoutParams = window!!.attributes
        params.dimAmount = 0.6f
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(true)


        (findViewById<LinearLayout>(R.id.llArgree))!!.setOnClickListener {
            dismiss()
        }

        showPrivacyTip()


    }



    private fun showPrivacyTip(){
        val tip = "　　欢迎使用${FunUtils.getResourceString(R.string.app_name)}，为了更好的保护您的隐私和个人信息安全，请您在使用前仔细阅读《用户协议》和《隐私政策》。"
        val spannableString = SpannableString(tip)
        val span = MyClickableSpan(FunUtils.getResourceString(R.string.AGREEMENT_URL), "用户协议")
        val span2 = MyClickableSpan(FunUtils.getResourceString(R.string.PRIVACY_URL), "隐私权协议")
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPrimary))
        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPrimary))
        // Both bracketed titles are literals inside tip, so indexOf finds them. Each span covers a
        // title with its brackets; for a title starting at index s, end is s + 6.
        var start = tip.indexOf("《用户协议》")
        var end = start + "《用户协议》".length
        var start2 = tip.indexOf("《隐私政策》")
        var end2 = start2 + "《隐私政策》".length
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan2, start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The colour and click spans share the same ranges; because the click span's
        // updateDrawState does not set a colour, the colour span alone supplies the primary
        // colour.
        spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(span2, start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps on tvTip to the ClickableSpans; without it the titles
        // would show but not respond. highlightColor is the background shown while a link is
        // pressed.
        findViewById<TextView>(R.id.tvTip)!!.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvTip)!!.highlightColor = Color.parseColor("#36969696")
        findViewById<TextView>(R.id.tvTip)!!.text = spannableString
    }

    /**
     * Each instance opens its url in WebsiteAt under its title, using the tapped view's context.
     */
    inner class MyClickableSpan(private val url: String, private val title: String) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // Skipping super leaves the default link colour and underline unapplied; only the
            // underline flag is set, to false.
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            WebsiteAt.start(widget.context, url, title)
        }
    }


}

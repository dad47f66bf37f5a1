/*
 * A single-line text view that scrolls its text without end.
 */
package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/** 书架跑马灯：单行文字循环滚动 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        // The marquee runs only while the view is selected, so selecting it here starts the
        // scrolling without needing focus.
        isSelected = true
    }
}

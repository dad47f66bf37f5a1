package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.content.Context
import android.util.AttributeSet
import com.zalratec.vmnovel.ui.commonViews.AutoLinefeedLayout

/** 自动换行布局 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AutoLinefeedLayout(context, attrs)

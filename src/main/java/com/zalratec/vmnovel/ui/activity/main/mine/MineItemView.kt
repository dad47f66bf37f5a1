package com.zalratec.vmnovel.ui.activity.main.mine

import android.content.Context
import android.util.AttributeSet
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView

/** "我的"页的条目，与设置页条目同一视图 */
class MineItemView(context: Context, attrs: AttributeSet?) : SettingsItemView(context, attrs)

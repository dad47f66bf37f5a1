/*
 * Event carrying a tab index; the companion gives six tabs the indices 0 through 5.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 切换首页tab
 */
class HomeTabEvent(val tab: Int) {
    companion object {
        val TAB_SHUJIA = 0
        val TAB_SHUCHENG = 1
        val TAB_FENLEI = 2
        val TAB_RANK = 3
        val TAB_MINE = 4
        val TAB_FULI = 5
    }
}

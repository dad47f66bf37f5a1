/*
 * Gives shorter aliases to analytics event ids; each value is read from EventLabels once, when
 * this object is first initialized, and then stays fixed.
 */
package com.zalratec.vmnovel

/**
 * 搜索与男女选择页的统计事件 id (取自 EventLabels)
 */
object Statistics {
    val SEARCH: String = EventLabels.searchPage
    val SEARCH_BUTTON: String = EventLabels.searchDirectRank
    val SEARCH_SUBMIT: String = EventLabels.searchKeyword
    val SEARCH_HOT_WORD: String = EventLabels.searchHotBookRank
    val SEARCH_RECOMMEND: String = EventLabels.searchFirstNoExactMatch
    val SEARCH_NO_RESULT: String = EventLabels.searchNoResult
    val CHOSE: String = EventLabels.chooseGender
}

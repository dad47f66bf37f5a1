/*
 * Reports which list items a user has actually seen. It reads the visible position range from a
 * RecyclerView's layout manager and passes the ids of newly visible books to
 * LogUpUtils.Factory.collectBookAction with action 3 and a position code. Each caller owns a
 * HashMap that remembers what was already reported, so an entry is sent once per map; a fresh map
 * makes everything reportable again. scrollListener ties this to scroll-idle events, sending the
 * shelf code to uploadLogBookShelf and all other codes to uploadLog. uploadMultiLog serves mixed
 * feeds and splits ids by item type.
 */
package com.zalratec.vmnovel.utils

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.Books.Book
import com.zalratec.vmnovel.data.entity.SrollUploadEvent
import com.zalratec.vmnovel.ui.activity.main.BookItemEntity
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityResultEntity
import org.greenrobot.eventbus.EventBus

class LogScrollUtils {

    companion object Factory {

        /**
         * Position codes passed as the second argument of collectBookAction; LOG_BOOK_RACK also
         * makes scrollListener take the shelf path.
         */
        val LOG_BOOK_RACK = "10001"
        val LOG_BOOK_RACK_SHELF = "10002"//和LOG_BOOK_RACK成对出现


        val LOG_BOOK_MARQUEE = "10004"//轮播
        val LOG_LIKE = "50001"
        val LOG_SEE = "50002"
        val LOG_RANK = "70001"
        /**
         * 阅读记录ID
         */
        val LOG_READ_HISTORY = "60001"
        val LOG_SEARCH_RESULT = "60002"
        val LOG_PUSH_CLICK = "60003"
        val LOG_SEARCH_HOT = "60004"
        val LOG_CODE_READ = "60005"
        val LOG_PUSH_ACTIVE = "60006"

        val LOG_Other = "80001"

        private var instance: LogScrollUtils? = null

        /**
         * Created on the first call; every later call returns that same object.
         */
        fun getInstance(): LogScrollUtils {
            if (instance == null) {
                instance = LogScrollUtils()
            }
            return instance as LogScrollUtils
        }
    }

    /**
     * Walks the visible range and marks each new position in allMap. Books from
     * BookCityResultEntity rows are batched by typeId and sent under tabPosition followed by that
     * typeId. Books from BookItemEntity rows are gathered in list and sent under tabPosition
     * alone.
     */
    fun uploadMultiLog(recyclerView: RecyclerView, dataList: List<*>, allMap: HashMap<Int, Int>, tabPosition: String) {
        val list = ArrayList<Book> ()
        var cur = 0
        // With an unknown layout manager the range is 0..0, so only position 0 is looked at.
        val arr = when (recyclerView.layoutManager) {
            is LinearLayoutManager -> getIntArrayLinear(recyclerView.layoutManager as LinearLayoutManager)
            is GridLayoutManager -> getIntArrayGrid(recyclerView.layoutManager as GridLayoutManager)
            is StaggeredGridLayoutManager -> getIntArrayStaggeredGrid(recyclerView.layoutManager as StaggeredGridLayoutManager)
            else -> intArrayOf(0, 0)
        }
        val builder = StringBuilder()
        for (index in arr[0]..arr[1]) {
            // The position is recorded before the bounds checks, so -1 (no visible item) or a
            // position past the data end is also marked as done.
            if (!allMap.containsKey(index)) {
                allMap[index] = index
                if (dataList.size > index) {
                    if (index >= 0) {
                        val item = dataList[index]
                        if (item is BookItemEntity) {
                            item.getBook()?.let {
                                list.add(it)
                            }
                        } else if (item is BookCityResultEntity) {
                            val book = item.bookItem
                            if (null != book) {
                                // Seeds cur with the first book's type so that book does not
                                // trigger a flush of the empty builder.
                                if (cur == 0) {
                                    cur = item.typeId//第一个书的type
                                }
                                list.add(book)
                            } else if (item.typeId == 8 || item.typeId == 12) {
                                // Rows of type 8 or 12 carry no book; they post an event for other
                                // code to report instead.
                                EventBus.getDefault().post(SrollUploadEvent(item.typeId))
                            } else if (item.typeId == 1 || item.typeId == 2) {
                                item.needUploadShow
                            } else if (item.typeId == 3) {
                                if (!item.needUploadShow) {
                                    val blockList = item.blockListMap.get(item.typeId)
                                            ?: ArrayList<BlockBean>()
                                    var blockIds = ""
                                    for (i in blockList) {
                                        blockIds += i.block_id.toString() + ","
                                    }
                                    if (blockIds.length > 0) {
                                        blockIds = blockIds.substring(0, blockIds.length - 1)
                                    }
                                }
                            } else if (item.typeId == 13) {
                                if (!item.needUploadShow) {
                                    val authorItem = item.blockItem
                                }
                            }

                            //上报完之后再更新type
                            val bookId = if (book != null) book.book_id.toString() + "," else ""

                            // A type change flushes the batch built so far. Example: books 11 and
                            // 12 of type 5, then book 13 of type 6, with tabPosition "2", send
                            // "11,12" under "25", and the builder then holds "13,".
                            if (cur != item.typeId && builder.isNotEmpty()) {
                                val substring = builder.substring(0, builder.length - 1)
                                LogUpUtils.Factory.collectBookAction(3, tabPosition + cur, substring)
                                builder.setLength(0)
                            }
                            cur = item.typeId
                            builder.append(bookId)
                            // At the last visible position the open batch is sent under the
                            // current row's type; whatever is still in the builder is dropped when
                            // the method returns.
                            if (index == arr[1]) {
                                if (builder.isNotEmpty()) {
                                    val substring = builder.substring(0, builder.length - 1)
                                    LogUpUtils.Factory.collectBookAction(3, tabPosition + item.typeId, substring)
                                }
                            }
                        }
                    }
                }
            }
            // Runs whether or not this position was new, but only when the last visible row is a
            // BookItemEntity; then every book gathered in this pass is sent as one comma-joined id
            // list.
            if (index == arr[1] && list.isNotEmpty() && dataList.getOrNull(index) is BookItemEntity) {
                val bookIds = listToString(list, "book_id")
                listToString(list, "book_name")
                LogUpUtils.Factory.collectBookAction(3, tabPosition, bookIds)
            }
        }
    }

    /**
     * Attaches the listener that reports on every scroll stop. The same list and map are captured,
     * so they must stay the live data and record for this RecyclerView.
     */
    fun scrollListener(recyclerView: RecyclerView, list: List<Book>, map: HashMap<Int, Int>, position: String) {
        // Removes every scroll listener on the view, including ones added elsewhere, so repeated
        // calls do not stack reporters.
        recyclerView.clearOnScrollListeners()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        var arr = IntArray(2)
                        // With an unknown layout manager arr keeps its zeros, so only position 0
                        // is checked.
                        arr = when (recyclerView.layoutManager) {
                            is LinearLayoutManager -> getIntArrayLinear(recyclerView.layoutManager as LinearLayoutManager)
                            is GridLayoutManager -> getIntArrayGrid(recyclerView.layoutManager as GridLayoutManager)
                            is StaggeredGridLayoutManager -> getIntArrayStaggeredGrid(recyclerView.layoutManager as StaggeredGridLayoutManager)
                            else -> arr
                        }
                        if (position == Factory.LOG_BOOK_RACK) {
                            uploadLogBookShelf(arr, list, map, position)
                        } else
                            uploadLog(arr, list, map, position)

                    }
                }

            }

        })
        // Reports the shelf once right away, without waiting for a scroll. The cast throws unless
        // the shelf uses a GridLayoutManager.
        if (position == LOG_BOOK_RACK) {//自动上报书城书架
            uploadLogBookShelf(getIntArrayGrid(recyclerView.layoutManager as GridLayoutManager), list, map, position)

        }

    }

    fun getIntArrayLinear(manager: LinearLayoutManager): IntArray {
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        return intArrayOf(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    fun getIntArrayGrid(manager: GridLayoutManager): IntArray {
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        return intArrayOf(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    /**
     * A staggered grid reports one first and one last position per span, so they are merged into a
     * single range.
     */
    private fun getIntArrayStaggeredGrid(manager: StaggeredGridLayoutManager): IntArray {
        val firstPositions = IntArray(manager.spanCount)
        val lastPositions = IntArray(manager.spanCount)
        manager.findFirstVisibleItemPositions(firstPositions)
        manager.findLastVisibleItemPositions(lastPositions)

        return getRange(firstPositions, lastPositions)

    }

    /**
     * Takes the smallest first position and the largest last position. Example: firsts [3, 2] and
     * lasts [7, 8] give [2, 8]. Both arrays need at least one element.
     */
    private fun getRange(firsts: IntArray, lasts: IntArray): IntArray {
        var min = firsts[0]
        var max = lasts[0]
        for (i in 1 until firsts.size) {
            if (min > firsts[i]) {
                min = firsts[i]
            }
        }
        for (i in 1 until lasts.size) {
            if (max < lasts[i]) {
                max = lasts[i]
            }
        }
        return intArrayOf(min, max)
    }

    /**
     * Joins one field of each book with commas; ids 5 and 9 give "5,9". An unknown key adds an
     * empty field for each book.
     */
    private fun listToString(list: List<Book>, key: String): String {
        if (list.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for (i in 0 until list.size) {
            var str: String? = ""
            when (key) {
                "book_id" -> {
                    str = list[i].book_id.toString()
                }
                "book_name" -> {
                    str = list[i].book_name
                }
                "category_name" -> {
                    str = list[i].category_name
                }
            }
            // A null name is appended as the text "null".
            builder.append(str).append(",")
        }

        // Drops the final comma added after the last entry.
        return builder.toString().substring(0, builder.toString().length - 1)
    }

    /**
     * Sends the new books in the visible range as one id list when the loop reaches the last
     * visible position. Positions outside dataList are marked in map but not sent.
     */
    fun uploadLog(array: IntArray, dataList: List<Book>, map: HashMap<Int, Int>, position: String) {
        val list = ArrayList<Book>()
        var isSuccess = false
        for (index in array[0]..array[1]) {
            if (!map.containsKey(index)) {//没上报的才上报
                map[index] = index
                if (dataList.size > index) {
                    if (index >= 0) {
                        list.add(dataList[index])
                    }
                }
                // Set once any position is new and never cleared, so a new early position still
                // allows the send at the end of the range.
                isSuccess = true
            }
            if (isSuccess) {
                if (index == array[1] && list.isNotEmpty()) {
                    val bookIds = listToString(list, "book_id")
                    listToString(list, "book_name")
                    LogUpUtils.Factory.collectBookAction(3, position, bookIds)
                }
            }
        }
    }

    /**
     * Keys map by book_id rather than position, so a book is reported once even when its place on
     * the shelf changes; the stored value is its position.
     */
    fun uploadLogBookShelf(ints: IntArray, bookList: List<Book>, map: HashMap<Int, Int>, position: String) {
        val recommendList = ArrayList<Book>()
        val shelfList = ArrayList<Book>()
        // until leaves out the last visible position. There is no bounds check, so every index in
        // the range must be valid for bookList.
        for (i in ints[0] until ints[1]) {
            if (!map.containsKey(bookList[i].book_id)) {
                map[bookList[i].book_id] = i
                // Recommended books go out under LOG_BOOK_RACK; other books with a positive id go
                // under LOG_BOOK_RACK_SHELF, and the rest are marked but never sent.
                if (bookList[i].is_recommend == 1) {
                    recommendList.add(bookList[i])
                } else {
                    if (bookList[i].book_id > 0) {
                        shelfList.add(bookList[i])
                    }
                }
            }
        }
        if (recommendList.isNotEmpty()) {
            val recommendIds = listToString(recommendList, "book_id")
            LogUpUtils.Factory.collectBookAction(3, LOG_BOOK_RACK, recommendIds)
        }
        if (shelfList.isNotEmpty()) {
            val shelfIds = listToString(shelfList, "book_id")
            LogUpUtils.Factory.collectBookAction(3, LOG_BOOK_RACK_SHELF, shelfIds)
        }
    }
}

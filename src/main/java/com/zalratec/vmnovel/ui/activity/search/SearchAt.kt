/*
 * Runs the book search screen: it shows hot words, stored search history and live suggestions, and
 * pages through server search results in one list. Typing drives two watchers: one toggles the
 * clear and cancel controls, the other asks BookApi for suggestions. Submitting by keyboard,
 * button, history tag or intent goes through toSearch, which records history and loads page one or
 * the next page. Suggestions and results share resultList and searchResultAdp, using entity type 0
 * for suggested words and type 1 for books. configViews must run before initDatas, because
 * initDatas uses the adapters and watchers it creates.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.Statistics
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.SearchResultResp
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogScrollUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.SimpleTextWatcher
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.at_search.*

class SearchAt : BaseActivity(), View.OnClickListener, OnSearchEventListener {

    // Suggestion watcher, kept in a field so onSearch can detach it while filling the field from
    // code and reattach it afterwards.
    lateinit var beforeSearchWatcher: TextWatcher
    // Only initialised when FunUtils.tmp_search is "1"; every use shown sits under that same
    // check.
    lateinit var searchHistoryAdp: SearchHistoryAdp
    override fun getPageName(): String {
        return Statistics.SEARCH
    }

    companion object {
        private val SEARCH_WORD = "search_word"
        /**
         * Operator invoke lets callers start the screen as SearchAt(context, ...). A null or empty
         * searchWord adds no SEARCH_WORD extra, so initDatas then treats the launch as having no
         * preset word.
         */
        operator fun invoke(context: Context, searchWord: String? = "", fromWhere: Int = -1, isHint: Boolean = false) {
            context.startActivity(Intent(context, SearchAt::class.java).apply {
                if (!TextUtils.isEmpty(searchWord)) {
                    putExtra(SEARCH_WORD, searchWord)
                }
                putExtra("fromWhere", fromWhere)
                putExtra("isHint", isHint)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.at_search
    override fun configViews() {
        initSet()
        initSearchHistory()
        initSearchResult()
    }

    // Shared by suggestions and results: setCompletes and setSearchRst both replace its data with
    // resultList.
    lateinit var searchResultAdp: SearchResultAdp

    private fun initSet() {
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        mClearInputView.setOnClickListener(this)
        tv_cancelTv.setOnClickListener(this)

        // This watcher stays attached for the whole screen, including while onSearch sets text
        // from code. It toggles the clear icon and the cancel label, and passes the current text
        // to the result adapter as its keyword.
        mSearchContentEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val search = s?.toString()
                mClearInputView?.visibility = if (TextUtils.isEmpty(search)) View.GONE else View.VISIBLE
                // An empty field shows the label that closes the screen; any text shows the label
                // that searches. onClick repeats the same emptiness check.
                tv_cancelTv.text = if (TextUtils.isEmpty(search)) "取消" else "搜索"

                searchResultAdp.setKeyword(mSearchContentEt.text.toString())
                mRstRv.visibility = View.VISIBLE
            }
        })
        mSearchContentEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // With an empty field the search key searches hintWord, which onSearch first
                // writes into the field so that toSearch has text to read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mSearchContentEt.text.toString()))
                        onSearch(hintWord, fromWhere)
                    else
                        toSearch(1)
                    XsApp.getInstance().onEvent(Statistics.SEARCH_BUTTON, mSearchContentEt.text.toString())
                    return true
                }
                return false
            }
        })

        beforeSearchWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field calls setCompletes(null), which only hides the no-data view
                // and leaves the current list on screen.
                if (TextUtils.isEmpty(s.toString())) {
                    setCompletes(null)
                } else {
                    getCompletes(s.toString())
                }
            }
        }

        mSearchContentEt.addTextChangedListener(beforeSearchWatcher)
    }

    private fun initSearchHistory() {
        // Variant "1" puts history and hot words in the mHitRv adapter. Any other value only
        // restyles the search box, and history is then drawn as tags by setHistory.
        if (FunUtils.tmp_search == "1") {
            searchHistoryAdp = SearchHistoryAdp(this, mHitRv)
            searchHistoryAdp.setOnSearchEventListener(this)

            mHitRv.adapter = searchHistoryAdp
        } else {
            layoutSearch.setBackgroundResource(R.drawable.sp_corner5_divider)
        }
    }

    private val resultList = mutableListOf<SearchResultEntity>()
    private val resultBookList = mutableListOf<Books.Book>()
    private fun initSearchResult() {
        searchResultAdp = SearchResultAdp(this, resultList)
        mRstRv.layoutManager = GridLayoutManager(this, 1)
        mRstRv.adapter = searchResultAdp

        // Pull-to-refresh reloads page 1. Load-more asks for indexPage + 1, and indexPage only
        // advances when a page returns results.
        mRefresh.setOnRefreshLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                sMap.clear()
                toSearch(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                toSearch(indexPage + 1)
            }
        })
    }

    // Last page that returned results; handleSearchResult sets it and onLoadMore reads it.
    private var indexPage = 1
    private var fromWhere = -1
    private var sMap: HashMap<Int, Int> = HashMap()

    lateinit var historySearchWords: MutableList<String>

    override fun initDatas() {
        val wordsResp = PrefsManager.getSearchHots()
        // Hot words come from PrefsManager, not the network. With no cached response, the hot
        // sections and random hint are skipped.
        wordsResp?.result?.apply {
            if (FunUtils.tmp_search == "1") {
                searchHistoryAdp.setHotWords(this)
                layoutHot.visibility = View.GONE
            } else if (FunUtils.tmp_search == "2") {
                setTagHot(this)
            }

            // Picks a random hot word as the hint, which the search key falls back to when the
            // field is empty.
            hintWord = get(FunUtils.randomIndex(size)).book_name ?: ""
            mSearchContentEt.hint = hintWord

            upLog(this)
        }

        historySearchWords = PrefsManager.getSearchHistory()
        setHistory()

        fromWhere = intent.getIntExtra("fromWhere", -1)
        // If the extra is missing this defaults to true, while invoke's own default is false.
        isHint = intent.getBooleanExtra("isHint", true)
        // In hint mode a preset word only becomes the placeholder; otherwise it is searched at
        // once through onSearch.
        if (!TextUtils.isEmpty(intent.getStringExtra(SEARCH_WORD))) {
            if (isHint) {
                hintWord = intent.getStringExtra(SEARCH_WORD)!!
                mSearchContentEt.hint = hintWord
            } else {
                val searchWord = intent.getStringExtra(SEARCH_WORD)!!
                onSearch(searchWord, fromWhere)
            }
        }

        // The keyboard opens 300 ms later whenever no search was started here, so the user can
        // type straight away.
        if (isHint || TextUtils.isEmpty(intent.getStringExtra(SEARCH_WORD))) {
            mSearchContentEt.postDelayed({ KeyboardUtils.showSoftInput(this@SearchAt) }, 300)
        }
    }

    // Takes at most the first 8 hot words and logs their ids as one comma-joined string. For ids 5
    // and 9 the builder holds "5,9,", and dropping the last character gives "5,9". The log call
    // runs only on the last loop pass, so an empty list logs nothing.
    private fun upLog(datas: List<WordsResp.WordBean>) {
        val list = mutableListOf<WordsResp.WordBean>()

        val size = if (datas.size > 8) 8 else datas.size

        val ids = StringBuilder()
        for (i in 0 until size) {
            list.add(datas[i])
            ids.append(datas[i].book_id.toString()).append(",")
            if (i == size - 1 && list.isNotEmpty()) {
                var idsValue = ids.toString().substring(0, ids.toString().length - 1)
                LogUpUtils.collectBookAction(3, LogScrollUtils.LOG_SEARCH_HOT, idsValue)
            }
        }
    }

    var isHint: Boolean = false
    var hintWord: String = ""
    // Refresh and load-more are turned off while suggestions are shown, because those gestures
    // would page search results; toSearch turns them back on.
    private fun getCompletes(word: String) {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        if (TextUtils.isEmpty(word)) {
            setCompletes(null)
            return
        }

        BookApi.getInstance().getAutocompletes(word)
                .subscribe(object : ApiSubscriber<WordsResp>() {

                    override fun onSuccess(data: WordsResp) {
                        handleAutoCompleteResp(data)
                    }

                    override fun getClassType(): Class<WordsResp> {
                        return WordsResp::class.java
                    }

                    private fun handleAutoCompleteResp(autoCompleteResp: WordsResp) {
                        // A failed or empty reply leaves whatever list is showing.
                        if (FunUtils.isSuccess(autoCompleteResp.code) && autoCompleteResp.result != null && autoCompleteResp.result!!.size > 0) {
                            // If the field was emptied while the request was in flight, the late
                            // suggestions are dropped.
                            if (TextUtils.isEmpty(mSearchContentEt.text.toString())) {
                                setCompletes(null)
                                return
                            }
                            setCompletes(autoCompleteResp.result)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }

                })
    }

    // page 1 starts a new search that replaces the list; any higher page appends to it. The word
    // is read from the field each time, so refresh and load-more always use the current text.
    private fun toSearch(page: Int) {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        var searchWord = mSearchContentEt.text.toString()
        if (searchWord.isBlank()) {
            ToastUtils.showToast("请输入内容")
            return
        }
        XsApp.getInstance().onEvent(Statistics.SEARCH_SUBMIT, mSearchContentEt.text.toString())
        // Only hides the keyboard and drops focus; the text stays, and searchWord was captured
        // above.
        clearInput(false, true)
        joinHistory(searchWord)
        showLoading()
        // Each submit saves the word to history, and showLoading is matched by dismissLoading in
        // onFinish.
        BookApi.getInstance().search(searchWord, page)
            .subscribe(object : ApiSubscriber<SearchResultResp>() {

                override fun onFinish(success: Boolean, data: SearchResultResp?, e: Throwable?) {
                    super.onFinish(success, data, e)
                    dismissLoading()
                }

                override fun onSuccess(data: SearchResultResp) {
                    handleSearchResult(data)
                }

                override fun getClassType(): Class<SearchResultResp> {
                    return SearchResultResp::class.java
                }

                private fun handleSearchResult(searchResultResp: SearchResultResp) {
                    if (FunUtils.isSuccess(searchResultResp.code)
                            && searchResultResp.result != null && searchResultResp.result!!.size > 0) {
                        // If the user cleared the field before the reply came back, the books are
                        // discarded. setSearchRst with null then only shows the refresh layout and
                        // hides the no-data view, without logging.
                        if (TextUtils.isEmpty(mSearchContentEt.text.toString())) {
                            setSearchRst(null, searchWord)
                            return
                        }
                        indexPage = page
                        if (page == 1) {
                            // First-page results are applied after 200 ms together with scrolling
                            // to the top, ending the refresh and resetting the no-more-data flag,
                            // so a new search can page again.
                            mRefresh.postDelayed({
                                mRstRv.scrollToPosition(0)
                                mRefresh.finishRefresh()
                                mRefresh.setNoMoreData(false)
                                setSearchRst(searchResultResp, searchWord)
                                // An is_hit of 0 marks the reply as recommended books rather than
                                // matches, and that case is counted separately.
                                if (searchResultResp.is_hit == 0) {
                                    //推荐书籍曝光
                                    XsApp.getInstance().onEvent(Statistics.SEARCH_RECOMMEND, searchWord)
                                }
                            }, 200)
                        } else { // 加载更多
                            mRefresh.postDelayed({
                                searchResultResp.result?.let { addSearchRst(it) }
                                mRefresh.finishLoadMore()
                            }, 200)
                        }
                    } else {
                        // An empty first page clears both lists and shows the no-data view. An
                        // empty later page marks the end, so load-more stops.
                        if (page == 1) {
                            mRefresh.finishRefresh()
                            resultList.clear()
                            resultBookList.clear()
                            searchResultAdp.replaceData(resultList)
                            mNoDataView.visibility = View.VISIBLE
                            XsApp.getInstance().onEvent(Statistics.SEARCH_NO_RESULT, searchWord)
                        } else {
                            ToastUtils.showSingleToast("已经到底部了")
                            mRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                // Ends both refresh and load-more, since the failure could belong to either
                // request.
                override fun onFail(reason: String) {
                    mRefresh.finishRefresh()
                    mRefresh.finishLoadMore()
                    ToastUtils.showToast("网络异常")
                }

            })
    }

    // Appends a page of books as type-1 entries, keeping resultBookList in step with resultList,
    // then refreshes the adapter with the whole list.
    private fun addSearchRst(result: List<Books.Book>) {
        for (i in 0 until result.size) {
            var e = SearchResultEntity(1)
            e.setBook(result.get(i))
            resultList.add(e)
        }
        resultBookList.addAll(result)
        searchResultAdp.replaceData(resultList)
    }

    // Replaces the list with the first page of books. A null or empty result keeps the old list
    // but still shows the refresh layout and hides the no-data view.
    private fun setSearchRst(resp: SearchResultResp?, searchWord: String) {
        mRefresh.visibility = View.VISIBLE
        val result = resp?.result
        mNoDataView.visibility = View.GONE
        if (result != null && result.isNotEmpty()) {
            resultList.clear()
            resultBookList.clear()
            resultBookList.addAll(result)
            for (i in 0 until result.size) {
                val e = SearchResultEntity(1)
                e.setBook(result.get(i))
                resultList.add(e)
            }
            searchResultAdp.replaceData(resultList)
        }
        // Sends the hit flag, word and hit_books to the search log for every reply that arrives
        // here, even an empty one.
        if (resp != null) {
        LogUpUtils.getSearchLog(
                resp.is_hit.toString()
                , searchWord, resp.hit_books, 0.toString()
        )
        }
    }

    // Adds one tag per hot word to hotTag. Background colours cycle by index modulo 3, so index 4
    // gives 1 and takes the second colour.
    private fun setTagHot(words: List<WordsResp.WordBean>) {
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (i in 0 until words.size) {
            val modeloneTextInfo = words[i]
            val tv = TextView(this)
            tv.text = modeloneTextInfo.book_name
            tv.setTextColor(getResColor(R.color._252525))
            tv.setBackgroundResource(R.drawable.sp_corner5_gradient)

            val bgShape = tv.background as GradientDrawable  //背景颜色
            when (i % 3) {
                0 -> bgShape.setColor(Color.parseColor("#FBF6DF"))
                1 -> bgShape.setColor(Color.parseColor("#FCE9EB"))
                2 -> bgShape.setColor(Color.parseColor("#E8F4ED"))
            }

            tv.setPadding(30, 10, 30, 10)
            hotTag.addView(tv, params)
            // A hot tag opens that book's detail page directly instead of running a search, and
            // still adds the name to history.
            tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    XsApp.getInstance().onEvent(Statistics.SEARCH_HOT_WORD, words[i].book_name)
                    KeyboardUtils.hideSoftInput(this@SearchAt)
                    DetailAt.start(this@SearchAt, words[i].book_id, LogUpUtils.LOG_SEARCH_HOT)
                    joinHistory(words[i].book_name)
                }

            })
        }
    }

    override fun onRefreshHotSearch() {

    }

    // Rebuilds every history tag from historySearchWords on each call, so joinHistory can call it
    // after every search.
    private fun setHistory() {
        if (historySearchWords.isEmpty()) {
            history_layout.visibility = View.GONE
            return
        }

        if (FunUtils.tmp_search == "2") {
            tv_search_item_title.setTextColor(getResColor(R.color.common_h0))
        }

        history_layout.visibility = View.VISIBLE
        iv_search_item_title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clear-all wipes the stored history, the in-memory list and the tags, then hides
                // the section.
                DialogUtils.showCommonDialog(this@SearchAt, "删除提示", "确认清空输入历史？"
                        , DialogInterface.OnClickListener { dialog, which ->
                    PrefsManager.clearSearchHistory()
                    historySearchWords.clear()
                    mTags.removeAllViews()
                    history_layout.visibility = View.GONE
                }, true)
            }
        })

        mTags.removeAllViews()
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (word in historySearchWords) {
            val tv = TextView(this)
            tv.text = word
            tv.setTextColor(getResColor(R.color._252525))
            if (FunUtils.tmp_search == "1") {
                tv.setBackgroundResource(R.drawable.sp_prefs_check_radius20)
            } else {
                tv.setBackgroundResource(R.drawable.sp_corner5_divider)

                val bgShape = tv.background as GradientDrawable  //背景颜色
                bgShape.setColor(Color.parseColor("#F6F7FA"))
            }
            tv.setPadding(30, 10, 30, 10)
            mTags.addView(tv, params)
            tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A history tag searches its word through onSearch, so the suggestion watcher
                    // is held off while the field is filled.
                    onSearch(word, 7)
                }

            })
            // Long-press removes the word from storage and removes its tag view.
            // historySearchWords keeps the word until it is next reloaded from PrefsManager.
            tv.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    DialogUtils.showCommonDialog(this@SearchAt, "删除提示", "确认从搜索记录移除：$word?"
                            , DialogInterface.OnClickListener { dialog, which ->
                        PrefsManager.deleteSearchHistory(word)
                        mTags.removeView(tv)
                        // dismisses the activity's loading dialog
                        loadingDialog.dismiss()
                    }, true)
                    return true
                }

            })
        }
    }

    // Reloads the whole list from PrefsManager after appending, so the tags follow the stored
    // order instead of a local copy.
    fun joinHistory(word: String?) {
        if(word != null) {
            PrefsManager.appendSearchHistory(word)
            historySearchWords = PrefsManager.getSearchHistory()
            setHistory()
        }
    }

    // The keyboard is hidden through the decor view's window token, and only if a decor view
    // already exists.
    private fun clearInput(isClearView: Boolean, isHideKeyboard: Boolean) {
        if (isClearView) mSearchContentEt.setText("")
        if (isHideKeyboard) {
            mSearchContentEt.clearFocus()
            val view = window.peekDecorView()
            if (view != null) {
                val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    // Replaces the list with type-0 word entries. A null or empty list changes nothing except
    // hiding the no-data view, and resultBookList is left untouched.
    private fun setCompletes(words: List<WordsResp.WordBean>?) {
        mNoDataView.visibility = View.GONE
        if (words != null && !words.isEmpty()) {
            resultList.clear()
            mRefresh.visibility = View.VISIBLE
            for (i in 0 until words.size) {
                val e = SearchResultEntity(0)
                e.setWord(words.get(i))
                resultList.add(e)
            }
            searchResultAdp.replaceData(resultList)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClearInputView -> {
                // Named arguments, so this clears the text and keeps the keyboard up; the results
                // area is hidden as well.
                clearInput(isHideKeyboard = false, isClearView = true)
                mRefresh.visibility = View.GONE
            }
            R.id.tv_cancelTv -> {
                //执行搜索
                val trim = mSearchContentEt?.text?.toString()
                // This matches the label set by the text watcher: an empty field closes the
                // screen, and any text runs a first-page search.
                if (trim.isNullOrEmpty()) {
                    KeyboardUtils.hideSoftInput(this@SearchAt)
                    clearInput(false, true)
                    finish()
                } else {
                    XsApp.getInstance().onEvent(Statistics.SEARCH_BUTTON, trim)
                    toSearch(1)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the exit animation applies to this activity closing.
        overridePendingTransition(R.anim.am_stay_300, R.anim.am_out_to_right)
    }

    override fun onSearch(searchWord: String, fromWhere: Int) {
        // The order matters: detach the suggestion watcher, fill the field, move the cursor to the
        // end, search, then reattach. That way setting the text does not fire an autocomplete
        // request that would replace the results. The fromWhere argument is not read here.
        mSearchContentEt.removeTextChangedListener(beforeSearchWatcher)
        mSearchContentEt.setText(searchWord)
        mSearchContentEt.setSelection(searchWord.length)
        toSearch(1)
        mSearchContentEt.addTextChangedListener(beforeSearchWatcher)
    }

    // Only fills the field and moves the cursor to the end, without starting a search; the
    // suggestion watcher stays attached, so typing-style suggestions load for firstKey.
    override fun onFastSearch(firstKey: String?) {
        if (firstKey != null) {
            mSearchContentEt.setText(firstKey)
            mSearchContentEt.setSelection(firstKey.length)
        }
    }
}

/*
 * Shows a ranking screen with a boy/girl toggle. It requests two rank blocks through the view
 * model, fills each list and block id from its observer, and calls loadData after each one.
 * loadData waits until both ids are set. Its first full run builds one list fragment per block and
 * wires the toggle. Later runs only redraw the three top covers. Tapping a cover opens the detail
 * screen for the book in that slot of the list whose tab is checked.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.databinding.FgRank3Binding
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonfg.RefreshRecyclerFg
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.fg_rank_3.*
import me.goldze.mvvmhabit.base.BaseFg

class RankFg3 : BaseFg<FgRank3Binding, RankViewModel>() {

    var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * A value of -1 means that block has not arrived yet, and loadData checks for it before doing
     * anything.
     */
    var boyTypeId = -1
    var girlTypeId = -1
    var boyBooks: MutableList<Books.Book> = mutableListOf()
    var girlBooks: MutableList<Books.Book> = mutableListOf()

    override fun initParam() {
        super.initParam()
        ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .init()
    }

    override fun initData() {
        // The back arrow stays visible only when the host is ClassifyRankAt. The left click
        // finishes whichever activity hosts the fragment.
        if (activity!! !is ClassifyRankAt) binding.titleView.setLeftSrcVisiable(false)
        titleView.setOnClickLeftListener {
            activity?.finish()
        }
        titleView.setOnClickRightListener {
            SearchAt(context!!)
        }
        binding.llBook1.setOnClickListener {
            coverClick(0)
        }
        binding.llBook2.setOnClickListener {
            coverClick(1)
        }
        binding.llBook3.setOnClickListener {
            coverClick(2)
        }
        // The requests start before the observers are registered. LiveData still hands its latest
        // value to an observer that registers later, so no result is lost.
        viewModel.apiRankData(1)
        viewModel.apiRankData(2)
        viewModel.boyRankData.observe(this, Observer {
            if (it != null) {
                // Only the first block of the response is used. The `!!` throws if that block has
                // no book_list.
                boyTypeId = it[0].block_id
                boyBooks.clear()
                boyBooks.addAll(it[0].book_list!!)
                loadData()
            }
        })
        viewModel.girlRankData.observe(this, Observer {
            if (it != null) {
                girlTypeId = it[0].block_id
                girlBooks.clear()
                girlBooks.addAll(it[0].book_list!!)
                loadData()
            }
        })
    }

    fun loadData() {
        // Wait until both the boy and the girl rank blocks have arrived
        if (boyTypeId == -1 || girlTypeId == -1) return
        // a reload (RankChangeEvent) only refreshes the covers
        if (fragments.isNotEmpty()) return loadCovers(if (tvBoy.isChecked) 1 else 0)
        // The first build shows the boy covers to match the boy fragment, which sits at index 0
        // and is the one shown at first.
        loadCovers(1)
        val boyFg = RefreshRecyclerFg()
        val boyBundle = Bundle()
        boyBundle.putInt("block_id", boyTypeId)
        boyBundle.putString("resource_from", "RankFg3")
        boyFg.arguments = boyBundle
        val girlFg = RefreshRecyclerFg()
        val girlBundle = Bundle()
        girlBundle.putInt("block_id", girlTypeId)
        girlBundle.putString("resource_from", "RankFg3")
        girlFg.arguments = girlBundle
        fragments.add(boyFg)
        fragments.add(girlFg)
        // The last argument picks which fragment in the list starts visible, and the others are
        // added hidden.
        FragmentUtils.add(childFragmentManager, fragments, binding.flFragment.id, 0)
        // Each tab handler keeps three things in step: the checked state, the covers (1 for boy, 0
        // for girl) and the visible fragment (index 0 for boy, 1 for girl).
        tvBoy.setOnClickListener {
            tvBoy.isChecked = true
            tvGirl.isChecked = false
            loadCovers(1)
            FragmentUtils.showHide(0, fragments)
        }
        tvGirl.setOnClickListener {
            tvBoy.isChecked = false
            tvGirl.isChecked = true
            loadCovers(0)
            FragmentUtils.showHide(1, fragments)
        }
        // When the saved value is 0, the code clicks the girl tab so that its handler switches the
        // covers and the fragment together.
        if (PrefsManager.getCateSex() == 0) binding.tvGirl.performClick()
    }

    /**
     * A gender of 1 selects the boy list and any other value selects the girl list. Each list
     * needs at least three books, because indices 0 to 2 are read with no bounds check.
     */
    private fun loadCovers(gender: Int) {
        if (gender == 1) {
            ImgLoader.loadImg(book1, boyBooks[0].book_cover)
            tvName1.text = boyBooks[0].book_name
            tvAuthor1.text = boyBooks[0].author_name
            ImgLoader.loadImg(book2, boyBooks[1].book_cover)
            tvName2.text = boyBooks[1].book_name
            tvAuthor2.text = boyBooks[1].author_name
            ImgLoader.loadImg(book3, boyBooks[2].book_cover)
            tvName3.text = boyBooks[2].book_name
            tvAuthor3.text = boyBooks[2].author_name
        } else {
            ImgLoader.loadImg(book1, girlBooks[0].book_cover)
            tvName1.text = girlBooks[0].book_name
            tvAuthor1.text = girlBooks[0].author_name
            ImgLoader.loadImg(book2, girlBooks[1].book_cover)
            tvName2.text = girlBooks[1].book_name
            tvAuthor2.text = girlBooks[1].author_name
            ImgLoader.loadImg(book3, girlBooks[2].book_cover)
            tvName3.text = girlBooks[2].book_name
            tvAuthor3.text = girlBooks[2].author_name
        }
    }

    /**
     * The index is the cover slot, from 0 to 2. A list shorter than index + 1 makes the tap do
     * nothing.
     */
    private fun coverClick(index: Int) {
        if (tvBoy.isChecked) {
            if (boyBooks.size > index) DetailAt.start(context!!, boyBooks[index].book_id, LogUpUtils.LOG_RANK + "-0-0")
        } else {
            if (girlBooks.size > index) DetailAt.start(context!!, girlBooks[index].book_id, LogUpUtils.LOG_RANK + "-0-0")
        }
    }

    override fun initVariableId() = 2

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank_3
}

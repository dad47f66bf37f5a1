/*
 * Lets the user pick books from the app-wide shelf list in a grid and remove them after a
 * confirmation dialog. managerAdapter is lateinit and created in configViews, so initDatas, which
 * loads XsApp's shared list into it, depends on configViews having run first. The adapter reports
 * selection changes through a listener that rewrites the delete button's count and switches the
 * select button between select-all and cancel. onClick updates the same two labels itself after
 * bulk select or clear.
 */
package com.zalratec.vmnovel.ui.activity.bookmanage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.DialogUtils

class BookManageAt : BaseActivity(), View.OnClickListener {
    /**
     * Created in configViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var managerAdapter: BookManageAdapter

    override fun getLayoutId(): Int {
        return R.layout.at_book_manage
    }

    override fun configViews() {
        // Top padding equal to the status bar height in pixels keeps the title from being drawn
        // under the status bar.
        findViewById<LinearLayout>(R.id.layout)!!.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        findViewById<TitleView>(R.id.titleView)!!.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })
        managerAdapter = BookManageAdapter(this@BookManageAt)
        // Three book cells per row.
        var manager = GridLayoutManager(this@BookManageAt, 3)
        findViewById<RecyclerView>(R.id.rvBookManage)!!.layoutManager = manager
        findViewById<RecyclerView>(R.id.rvBookManage)!!.adapter = managerAdapter
        managerAdapter.setSelectionListener(object : BookManageAdapter.SelectionListener {
            // count is the number of selected books; the select label asks the adapter for
            // isAllSelected instead of comparing count to the list size here.
            override fun onSelectionChanged(count: Int) {
                findViewById<TextView>(R.id.tvDelete)!!.text = String.format("删除(%d)", count)
                if (managerAdapter.isAllSelected) {
                    findViewById<TextView>(R.id.tvSelect)!!.text = "取消"
                } else {
                    findViewById<TextView>(R.id.tvSelect)!!.text = "全选"
                }
            }
        })

        findViewById<TextView>(R.id.tvSelect)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tvDelete)!!.setOnClickListener(this)
    }

    override fun getPageName(): String {
        return "编辑书架页面"
    }

    override fun initDatas() {
        managerAdapter.setData(XsApp.getInstance().shuJiaList)
    }

    override fun onClick(v: View?) {
        // Both buttons share this handler, so the clicked view is matched against a fresh lookup
        // of each id.
        if (v == findViewById(R.id.tvSelect)) {
            if (managerAdapter.isAllSelected) {
                managerAdapter.clearSelection()
                findViewById<TextView>(R.id.tvDelete)!!.text = String.format("删除(%d)", 0)
                findViewById<TextView>(R.id.tvSelect)!!.text = "全选"
            } else {
                managerAdapter.selectAll()
                findViewById<TextView>(R.id.tvDelete)!!.text = String.format("删除(%d)", managerAdapter.selectedCount)
                findViewById<TextView>(R.id.tvSelect)!!.text = "取消"
            }
        } else if (v == findViewById(R.id.tvDelete)) {
            // With nothing selected the click does nothing, so no dialog asks to remove zero
            // books.
            if (managerAdapter.selectedCount == 0) {
                return
            }
            // The count in the message is fixed when the dialog is built; books are removed only
            // from the dialog's positive button.
            DialogUtils.showCommonDialog(this,"书籍移出","确认要移出所选"+managerAdapter.selectedCount+"本书籍？",DialogInterface.OnClickListener{ dialog, _ ->
                managerAdapter.deleteSelected()
                dialog.dismiss()
            })
        }
    }

    companion object Launcher {
        /**
         * Passes no extras, since the screen reads its books from the shared shelf list.
         */
        fun start(mContext: Context) {
            val intent = Intent(mContext, BookManageAt::class.java)
            mContext.startActivity(intent)
        }
    }
}

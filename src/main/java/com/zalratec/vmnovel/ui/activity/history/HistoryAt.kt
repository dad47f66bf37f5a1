/*
 * A reading-history screen bound to HistoryViewModel. initData wires the title bar, sets up the
 * list and asks the view model to load the stored history, and the view model then calls back into
 * historyAdapter or noHistoryData with the result. The right title button shows a confirmation
 * dialog and then asks the view model to delete all history, which also ends in the empty state.
 * That empty state hides the right button, shows a placeholder and offers a button that posts a
 * HomeTabEvent on RxBus and closes this screen.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.databinding.AtHistoryBinding
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.DialogUtils
import kotlinx.android.synthetic.main.at_history.*
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.base.BaseAt

class HistoryAt : BaseAt<AtHistoryBinding, HistoryViewModel>() {

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 2
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.at_history
    }

    override fun getPageName(): String {
        // Besides returning the name, this reports an event through XsApp every time it is called.
        XsApp.getInstance().onEvent("阅读记录页")
        return "阅读历史页"
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initParam() {
        // Sets a white status bar with dark icons and fits system windows, so the title bar sits
        // below the status bar.
        ImmersionBar.with(this).reset().navigationBarEnable(false).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()

    }

    override fun initData() {
        super.initData()
        // Tells RxBus subscribers, through OpenHomeDrawerEvent(false), that this page has
        // initialised.
        RxBus.getDefault().post(OpenHomeDrawerEvent(false))
        vw_title.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })

        vw_title.setOnClickRightListener(object : TitleView.OnClickRightListener {
            override fun onClickRight() {
                // The passed listener deletes all history through the view model, then dismisses
                // the dialog.
                DialogUtils.showCommonDialog(this@HistoryAt, "删除提示", "确认删除全部历史？", DialogInterface.OnClickListener { dialog, which ->
                    viewModel.deleteAllBooks(this@HistoryAt)
                    dialog.dismiss()
                })
            }
        })

        // The adapter must exist before loadLocalData runs; otherwise the view model's
        // historyAdapter?.setHistoryData call would be skipped.
        historyAdapter = HistoryAdapter(this)
        rv_history.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rv_history.adapter = historyAdapter

        viewModel.loadLocalData(this)
    }


    /**
     * Called by HistoryViewModel both when loading finds no records and after a delete-all. Hiding
     * the right button stops an empty list from being cleared again.
     */
    fun noHistoryData(){
        vw_title.setRightVisible(false)
        mNoNetContainer.visibility = View.VISIBLE
        tvbutton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
                finish()
            }
        })
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.am_stay_300,R.anim.am_out_to_right)

    }

    /**
     * Public so that HistoryViewModel can push the loaded records into it.
     */
    var historyAdapter:HistoryAdapter? = null
    lateinit var dialog: CustomDg

    companion object Launcher {
        fun start(context: Context?) {
            // Does nothing for a null context.
            context?.let {
                context.startActivity(Intent(context, HistoryAt::class.java))
            }
        }
    }

}

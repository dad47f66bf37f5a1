/*
 * Shows the user's recharge order history in a pull-to-refresh list. configViews wires the title
 * bar, pull-to-refresh, the empty-state button and the adapter, and initDatas issues the first
 * orderList request, which each refresh repeats. A successful response replaces the adapter's rows
 * and toggles the empty-state layout, and onFinish hides the loading indicator and ends the
 * refresh. Because adapter is lateinit, configViews must run before any response arrives.
 */
package com.zalratec.vmnovel.ui.activity.order

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.VipOrderListResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.costrecord.CostChaptersAt
import com.zalratec.vmnovel.ui.activity.vip.Vip2At
import com.zalratec.vmnovel.ui.activity.vip.Vip3At
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.DateUtils
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.at_mine_order.*

class MineOrderAt : BaseActivity() {

    companion object {
        /**
         * The invoke operator lets callers write MineOrderAt(context); a null context starts
         * nothing.
         */
        operator fun invoke(context: Context?) {
            context?.startActivity(Intent(context, MineOrderAt::class.java))
        }
    }

    // True hides the empty-state layout; false shows it with the no-recharge background, prompt
    // text and a recharge button label.
    fun noData(hasData: Boolean) {
        if (hasData) {
            noDataLayout.visibility = View.GONE;
        } else {
            noDataLayout.visibility = View.VISIBLE;
            tvbg.setBackgroundResource(R.drawable.ic_no_record_bg)
            tvTips.text = "亲，您还没有充值过~~~"
            tvbutton.text ="去充值"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.at_mine_order
    }

    override fun configViews() {
        vw_title.setOnClickLeftListener { finish() }

        vw_title.setOnClickRightListener {
            CostChaptersAt.launch(this)
        }

        refreshLayout.setOnRefreshListener { apiOrderList() }

        tvbutton.setOnClickListener {
            // Picks the VIP page from FunUtils.tmp_vip; any value other than "1", "2" or "3" makes
            // the button do nothing.
            when (FunUtils.tmp_vip) {
                "1" -> VipAt(this)
                "2" -> Vip2At(this)
                "3" -> Vip3At(this)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OrderAdp()
        adapter.bindToRecyclerView(recyclerView)
    }

    override fun initDatas() {
        apiOrderList()
    }

    private fun apiOrderList() {
        showLoading()
        BookApi.getInstance()
                .orderList()
                .subscribe(object : ApiSubscriber<VipOrderListResp>() {
                    override fun getClassType(): Class<VipOrderListResp> {
                        return VipOrderListResp::class.java
                    }

                    override fun onSuccess(t: VipOrderListResp) {
                        super.onSuccess(t)
                        // A null result leaves the rows and empty view unchanged, while an empty
                        // list clears the rows and shows the empty state.
                        t.result?.let {
                            adapter.replaceData(it)
                            noData(it.isNotEmpty())
                        }
                    }

                    override fun onFail(reason: String) {
                        super.onFail(reason)
                        ToastUtils.showShort("订单获取失败，请稍后在试")

                    }

                    // Cleanup sits here rather than in onSuccess or onFail, so the spinner and
                    // refresh end whatever the success flag is.
                    override fun onFinish(success: Boolean, t: VipOrderListResp?, e: Throwable?) {
                        super.onFinish(success, t, e)
                        dismissLoading()
                        refreshLayout.finishRefresh()
                    }
                })

    }

    override fun getPageName(): String {
        return "我的订单"
    }

    inner class OrderAdp : BaseQuickAdapter<VipOrderListResp.ResultBean, BaseViewHolder>(R.layout.it_order_list) {

        override fun convert(helper: BaseViewHolder?, item: VipOrderListResp.ResultBean?) {
            bindItem(helper, item);
        }

        protected fun bindItem(holder: BaseViewHolder?, bean: VipOrderListResp.ResultBean?) {
            if (bean == null) return;
            val createTime = DateUtils.format(bean.create_time, "yyyy-MM-dd HH:mm:ss");
            // Only status codes 1, 2 and 3 get a label; any other code shows a blank status.
            val status = when (bean.status) {
                1 -> "充值中";
                2 -> "充值成功";
                3 -> "充值失败";
                else -> "";

            };
            holder?.apply {
                setText(R.id.tvProductName, bean.product_name);
                // The price gets a yuan suffix, so a price of 30 displays as "30元".
                setText(R.id.tvPrice, "${bean.price}元");
                setText(R.id.tvPayWay, bean.pay_name);
                setText(R.id.tvNum, bean.order_number);
                setText(R.id.tvPayTime, createTime);
                setText(R.id.tvStatus, status);
            }

        }
    }


    // Reading this before configViews assigns it throws UninitializedPropertyAccessException.
    lateinit var adapter: OrderAdp;
}

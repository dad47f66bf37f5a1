/*
 * Drives the VIP purchase screen: it shows the user's VIP state and coin balance, loads the
 * products and payment methods into bound lists, tracks which product and method are selected, and
 * posts an order for that pair. onCreate fills the status fields from cached data, then starts the
 * product and user-info requests. The product response builds ProductVM and PayWayVM rows, whose
 * init blocks record the server-preselected productId and payId. Row clicks move the selection and
 * fire one of three SingleLiveEvents; observers registered through the RecyclerView binding
 * commands turn these into adapter refreshes. buyCommand sends the current productId and payId to
 * apiPay.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.graphics.Color
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.entity.VipAtResp
import com.zalratec.vmnovel.data.entity.VipOrderResp
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.costrecord.CostChaptersAt
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.ui.dialog.OrderCreateDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.UserManager

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Selection state lives both in each row model's isSelect and in productId/payId here, so any new
 * selection path must update both.
 */
class VipVM(application: Application) : BaseViewModel<BaseRepository>(application) {
    var isVip = ObservableField<Boolean>()
    var isExpireData = ObservableField<String>()
    var vipTip = ObservableField<String>()
    var vipTipButton = ObservableField<String>()
    var mineCoin = ObservableField<String>()
    /**
     * Holds the selected product's price with the currency sign; it is only the sign until a
     * selected product row sets it through changePrice.
     */
    var totalPrice = ObservableField<String>("￥")

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().pageName = "vip页面"
        getVipStatus()
        apiVipProduct()
        apiUserInfo()

        // Shows the locally stored coin count at once; apiUserInfo overwrites it when the fresh
        // profile arrives.
        mineCoin.set(UserManager.getUserInfo().coin.toString())
    }

    /**
     * Reads VIP state from the app-wide init data and does nothing if that data or its user_info
     * is null. The non-VIP branch puts a promotional line into isExpireData instead of a date.
     */
    fun getVipStatus() {
        val sysinit = XsApp.getInstance().sysInitBean
        sysinit?.let {
            it.user_info?.let {
                if (it.is_vip == 1) {
                    isVip.set(true)
                    isExpireData.set(it.vip_expire)
                    vipTip.set("已开通VIP")
                    vipTipButton.set("立即续费")
                } else {
                    isExpireData.set("会员全场无广告")
                    vipTip.set("暂未开通VIP")
                    vipTipButton.set("立即开通")
                }
            }
        }
    }

    /**
     * Called by ProductVM at construction for the preselected product and again on clicks, with
     * the currency sign already prepended.
     */
    fun changePrice(price: String) {
        totalPrice.set(price)
    }

    /**
     * Fetches the catalogue and appends rows to observableList in a fixed order: all products, one
     * divider, then all payment methods. For example, 3 products and 2 methods give indices 0–2,
     * then 3, then 4–5. The selection and refresh code below depends on this layout together with
     * productSize and payWaySize.
     */
    private fun apiVipProduct() {
        showDialog()
        val bookApi = BookApi.getInstanceStatic()
        val productObs = bookApi.vipProduct
        productObs.subscribe(object : ApiSubscriber<VipAtResp>() {
            override fun onFinish(success: Boolean, data: VipAtResp?, error: Throwable?) {
                super.onFinish(success, data, error)
                // Dismisses the loading dialog opened at the start, whether the request succeeded
                // or not.
                dismissDialog()
            }

            override fun onSuccess(result: VipAtResp) {
                super.onSuccess(result)
                result.let {
                    if (it.result != null) {
                        if (it.result!!.product != null) {
                            for (i in it.result!!.product!!.indices) {
                                val productBean = it.result!!.product!!.get(i)
                                val productVM = ProductVM(this@VipVM, productBean)
                                productVM.multiItemType(PRODUCT)
                                observableProductList.add(productVM)
                            }
                            // Recorded after the loop so the click handlers and the refresh
                            // observer know where the product block ends.
                            productSize = it.result!!.product!!.size
                            observableList.addAll(observableProductList)
                        }

                        // The divider is added whenever result is non-null, even if one of the
                        // lists is missing, so observableList is non-empty from then on.
                        val item = MultiItemViewModel<VipVM>(this@VipVM)
                        item.multiItemType(DIVIDER)
                        observableList.add(item)

                        if (it.result!!.method != null) {
                            for (i in it.result!!.method!!.indices) {
                                val methodBean = it.result!!.method!!.get(i)
                                val payWayVM = PayWayVM(this@VipVM, methodBean)
                                payWayVM.multiItemType(PAY_WAY)
                                observablePayWayList.add(payWayVM)
                            }
                            payWaySize = it.result!!.method!!.size
                            observableList.addAll(observablePayWayList)
                        }
                    }
                }
            }

            override fun getClassType(): Class<VipAtResp> {
                return VipAtResp::class.java
            }
        })
    }

    /**
     * One purchasable product row. Its init marks the server-preselected product as current by
     * setting totalPrice and productId, and it builds the display strings.
     */
    inner class ProductVM(viewModel: VipVM, bean: VipAtResp.ProductBean) : MultiItemViewModel<VipVM>(viewModel) {
        var productBean = MutableLiveData<VipAtResp.ProductBean>()
        var old_price = MutableLiveData<String>()
        var dailyPrice = MutableLiveData<String>()
        var price = MutableLiveData<String>()
        var isSelect = MutableLiveData<Boolean>()
        var isShowSubHead = MutableLiveData<Int>()

        var currentView: BindingCommand<View>
        var itemClick: BindingCommand<Any>

        init {
            this.productBean.value = bean
            this.old_price.value = "￥" + bean.old_price
            this.price.value = "￥" + bean.price
            // is_select equal to 1 marks the server's default product; any other value starts the
            // row unselected.
            val selected = bean.is_select == 1
            if (selected) {
                this@VipVM.changePrice("￥"+bean.price)
                productId = bean.product_id
            }

            // The per-day price is price divided by period and formatted by FunUtils.df. For
            // example, a price of 30 over a period of 30 gives 1 before formatting.
            dailyPrice.value = "￥" + FunUtils.df.format((bean.price / bean.period).toFloat()) + " / 天"

            this.isSelect.value = selected
            // The subhead line is hidden when subhead is null or empty.
            if (TextUtils.isEmpty(bean.subhead)) {
                isShowSubHead.value = View.GONE
            } else {
                isShowSubHead.value = View.VISIBLE
            }

            currentView = BindingCommand(BindingConsumer<View> { })
            // Clicking an already selected row does nothing. Otherwise this product becomes
            // current, every product row is cleared, this one is set, and a refresh event carrying
            // its position is sent.
            itemClick = BindingCommand<Any>(BindingAction {
                if (!isSelect.value!!) {
                    // When tmp_vip is "1" the screen uses the combined observableList, whose first
                    // productSize entries are products. Otherwise it uses the separate product
                    // list and its own refresh event.
                    if (FunUtils.tmp_vip == "1") {
                        val position = viewModel.observableList.indexOf(this@ProductVM)
                        this@VipVM.changePrice("￥"+bean.price)


                        productId = bean.product_id

                        for (i in 0 until productSize) {
                            val productVM = observableList[i] as ProductVM
                            productVM.isSelect.value = false
                        }
                        isSelect.value = true
                        // The recyclerView observer compares this position with productSize to
                        // choose which range to redraw.
                        notifyDataChange.value = position
                    } else {
                        this@VipVM.changePrice("￥"+bean.price)

                        val position = viewModel.observableProductList.indexOf(this@ProductVM)
                        productId = bean.product_id

                        for (i in 0 until productSize) {
                            val productVM = observableProductList[i] as ProductVM
                            productVM.isSelect.value = false
                        }
                        isSelect.value = true
                        notifyProductDataChange.value = position
                    }

                }
            })
        }
    }

    /**
     * One payment-method row. Its init records the server-preselected method in payId, and
     * clicking works like ProductVM but on the payment block.
     */
    inner class PayWayVM(viewModel: VipVM, bean: VipAtResp.MethodBean) : MultiItemViewModel<VipVM>(viewModel) {
        var methodBean = MutableLiveData<VipAtResp.MethodBean>()
        var isSelect = MutableLiveData<Boolean>()
        var itemClick: BindingCommand<Any>

        init {
            this.methodBean.value = bean
            this.isSelect.value = bean.is_select == 1
            if (bean.is_select == 1) {
                payId = bean.pay_id
            }
            itemClick = BindingCommand<Any>(BindingAction {
                if (!isSelect.value!!) {
                    if (FunUtils.tmp_vip == "1") {
                        val position = viewModel.observableList.indexOf(this@PayWayVM)
                        // Payment rows are the last payWaySize entries of observableList. For
                        // example, with size 6 and payWaySize 2 the loop clears indices 4 and 5.
                        for (i in observableList.size - payWaySize until observableList.size) {
                            val productVM = observableList[i] as PayWayVM
                            productVM.isSelect.value = false
                        }

                        isSelect.value = true
                        payId = bean.pay_id
                        notifyDataChange.value = position

                    } else {
                        // In the separate-list layout the payment list holds only PayWayVM rows,
                        // so every entry is cleared.
                        val position = viewModel.observablePayWayList.indexOf(this@PayWayVM)

                        for (i in 0 until observablePayWayList.size) {
                            val productVM = observablePayWayList[i] as PayWayVM
                            productVM.isSelect.value = false
                        }

                        isSelect.value = true
                        payId = bean.pay_id
                        notifyPayDataChange.value = position

                    }
                }
            })
        }
    }

    var backClickCommand = BindingCommand<Any>(BindingAction { finish() })

    var contackServerClickCommand = BindingCommand<Any>(BindingAction { })

    var costChaptersCommand = BindingCommand<Any>(BindingAction { startActivity(CostChaptersAt::class.java) })




    /**
     * Builds the agreement notice when the TextView is bound. Each of the three bracketed titles
     * is located by indexOf in the composed string, and the same range gets both a colour span and
     * a MyClickableSpan.
     */
    var protocolView: BindingCommand<View> = BindingCommand(BindingConsumer<View> { view ->
        if (view is TextView) {
            val s = "3、开通VIP会员则默认您已同意" + view.context.resources.getString(R.string.app_name) + "《用户协议》、《隐私权协议》、《会员协议服务》。"
            val spannableString = SpannableString(s)
            val userAgreement = MyClickableSpan(FunUtils.getResourceString(R.string.AGREEMENT_URL), "用户协议")
            val privacyPolicy = MyClickableSpan(FunUtils.getResourceString(R.string.PRIVACY_URL), "隐私权协议")
            val memberAgreement = MyClickableSpan(FunUtils.getResourceString(R.string.COPYRIGHT_URL), "会员协议服务")

            val colorSpanProtocol = ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color._F05223))//协议文字变色
            val colorSpanPrivacy = ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color._F05223))//协议文字变色
            val colorSpanMember = ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color._F05223))//协议文字变色


            // The ranges include the 《》 brackets, so the brackets are coloured and clickable too.
            val startPtl = s.indexOf("《用户协议》")
            val endPtl = startPtl + "《用户协议》".length
            val startPvc = s.indexOf("《隐私权协议》")
            val endPvc = startPvc + "《隐私权协议》".length

            val startMb = s.indexOf("《会员协议服务》")
            val endMb = startMb + "《会员协议服务》".length


            spannableString.setSpan(colorSpanProtocol, startPtl, endPtl, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorSpanPrivacy, startPvc, endPvc, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorSpanMember, startMb, endMb, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


            spannableString.setSpan(userAgreement, startPtl, endPtl, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(privacyPolicy, startPvc, endPvc, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(memberAgreement, startMb, endMb, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod routes taps to the ClickableSpans; without it the spans would not
            // respond.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = Color.parseColor("#36969696")
            view.text = spannableString
        }
    })
    val selfView = ObservableField<String>("view")
    /**
     * Uses the clicked view's context to host the order dialog.
     */
    var buyCommand = BindingCommand(BindingConsumer<View> { view -> apiPay(view.context) })

    /**
     * Carries the position of a clicked row in the combined list; the observer registered by
     * recyclerView redraws the affected block.
     */
    val notifyDataChange = SingleLiveEvent<Int>()
    var recyclerView = BindingCommand(BindingConsumer<View> { view ->
        notifyDataChange.observeForever(object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                if (view is RecyclerView) {
                    // Positions up to productSize redraw the product block from index 0. Later
                    // positions redraw from size - payWaySize - 1, e.g. 6 - 2 - 1 = 3, which is
                    // the divider's index.
                    if (integer!! <= productSize) {
                        view.adapter!!.notifyItemRangeChanged(0, productSize)
                    } else {
                        view.adapter!!.notifyItemRangeChanged(observableList.size - payWaySize - 1, observableList.size)
                    }
                }
            }
        })
    })
    /**
     * Fired by product clicks in the separate-list layout; its observer redraws the whole adapter
     * rather than a range.
     */
    val notifyProductDataChange = SingleLiveEvent<Int>()
    var recyclerViewProduct = BindingCommand(BindingConsumer<View> { view ->
        notifyProductDataChange.observeForever(object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                if (view is RecyclerView) {
                    view.adapter!!.notifyDataSetChanged()
                }
            }
        })
    })
    /**
     * Fired by payment-method clicks in the separate-list layout; its observer also redraws the
     * whole adapter.
     */
    val notifyPayDataChange = SingleLiveEvent<Int>()
    var recyclerViewPay = BindingCommand(BindingConsumer<View> { view ->
        notifyPayDataChange.observeForever(object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                if (view is RecyclerView) {
                    view.adapter!!.notifyDataSetChanged()
                }
            }
        })
    })
    /**
     * Combined list for the single-RecyclerView layout. Rows take their layout from itemType, and
     * anything that is neither PRODUCT nor PAY_WAY is drawn as the divider.
     */
    var observableList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList<MultiItemViewModel<*>>()
    var itemBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of<MultiItemViewModel<*>> { itemBinding, position, item -> itemBinding.set(2, when (item.itemType) { PRODUCT -> R.layout.it_vipat_product; PAY_WAY -> R.layout.it_vipat_pay_way; else -> R.layout.vm_divider_line5 }) }

    var observableProductList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList<MultiItemViewModel<*>>()
    /**
     * The product layout depends on tmp_vip: "2" picks one product layout, and any other value
     * picks the other.
     */
    var itemProductBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of<MultiItemViewModel<*>> { itemBinding, position, item -> itemBinding.set(2, if (FunUtils.tmp_vip == "2") R.layout.it_vipat_product2 else R.layout.it_vipat_product3) }

    var observablePayWayList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList<MultiItemViewModel<*>>()
    var itemPayWayBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of<MultiItemViewModel<*>> { itemBinding, position, item -> itemBinding.set(2, R.layout.it_vipat_pay_way) }

    /**
     * Set once the product response is processed. Until then they stay 0, so the selection loops
     * do nothing.
     */
    var productSize: Int = 0
    var payWaySize: Int = 0
    /**
     * Sent to postOrder; each stays 0 if no row was preselected or clicked.
     */
    var productId: Int = 0
    var payId: Int = 0
    /**
     * Stored from each successful order response.
     */
    var orderId: String? = null

    /**
     * Refreshes the profile from the server and stores it through UserManager. It then updates the
     * coin balance, the app-wide XsApp.isVip flag and the screen's isVip. A null result leaves
     * everything unchanged.
     */
    private fun apiUserInfo() {
        val b = BookApi.getInstance()
        val productObs = b.userInfo
        productObs.subscribe(object : ApiSubscriber<UserInfoResp>() {
            override fun onSuccess(result: UserInfoResp) {
                result.result?.let {
                    UserManager.saveUserInfo(it)
                    mineCoin.set(it.coin.toString())
                    if (it.is_vip == 1) {
                        XsApp.isVip = true
                        isVip.set(true)
                        isExpireData.set(it.vip_expire)
                    } else {
                        XsApp.isVip = false
                        isVip.set(false)
                    }

                }

            }

            override fun getClassType(): Class<UserInfoResp> {
                return UserInfoResp::class.java
            }
        })
    }

    /**
     * Creates an order for the current productId and payId, then hands off payment according to
     * the returned channel and method.
     */
    fun apiPay(context: Context) {
        // observableList is empty until the product response is processed, so a buy tap before
        // that does nothing.
        if (observableList.size > 0) {
            var dialog: OrderCreateDialog? = null
            dialog = OrderCreateDialog.createDialog(context)
            dialog!!.show()
            val b = BookApi.getInstance()
            val productObs = b.postOrder(productId, payId)
            productObs.subscribe(object : ApiSubscriber<VipOrderResp>() {
                // Closes the order dialog on completion, whether the order succeeded or failed.
                override fun onFinish(success: Boolean, data: VipOrderResp?, error: Throwable?) {
                    super.onFinish(success, data, error)
                    dialog?.let {
                        if (it.isShowing) it.dismiss()
                    }
                }

                override fun onFail(reason: String) {
                    super.onFail(reason)
                    com.blankj.utilcode.util.ToastUtils.showShort("下单失败，请稍后再试...")
                }

                override fun onSuccess(result: VipOrderResp) {
                    super.onSuccess(result)
                    result.let {
                        it.result?.let {
                            orderId = it.order_id
                            // Channel 12 is posted on the RxBus as an AliPayEvent carrying the
                            // returned url, for any subscriber listening for it. Other non-POST
                            // orders open the url in an external viewer.
                            if (it.pay_channel == 12) {
                                MLog.e("==========>>>");
                                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(AliPayEvent(it.url!!))
                            } else if (it.method == "POST") {
                                Observable.just("").map { _ -> it }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe { }
                            } else {
                                val url = Uri.parse(it.url)
                                val intent = Intent(Intent.ACTION_VIEW, url)
                                // started from the application context, so a new task is required
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                XsApp.getInstance().startActivity(intent)
                            }
                        }
                        // A response with no result but with a message shows that message as a
                        // toast.
                        if (it.result == null && it.message != null) {
                            com.blankj.utilcode.util.ToastUtils.showShort(it.message)
                        }

                    }
                }

                override fun getClassType(): Class<VipOrderResp> {
                    return VipOrderResp::class.java
                }
            })
        }
    }

    /**
     * Link span for the agreement text. It removes the underline and, on tap, opens its url and
     * title in WebsiteAt.
     */
    inner class MyClickableSpan(private val url: String, private val title: String) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            WebsiteAt.start(widget.context, url, title)
        }
    }

    fun showAlipay(payUrl: String, act: Activity) {
        MLog.e("==========>>>");
        Observable.just(payUrl).map { _ -> payUrl }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }

    }

    /**
     * Item type keys, set on rows through multiItemType and matched in itemBinding to choose each
     * row's layout.
     */
    companion object {
        val PRODUCT = "product"
        val PAY_WAY = "pay_way"
        val DIVIDER = "divider"
    }
}

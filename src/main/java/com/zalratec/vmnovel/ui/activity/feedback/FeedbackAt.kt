/*
 * Shows the user's past feedback in a paged list with pull-to-refresh and load-more, and opens a
 * feedback dialog from a button. initData builds the views first and then asks the view model for
 * the first page; the refresh and load-more listeners call the same request with different flags.
 * The inner adapter binds each entry, showing its attached image and either the service reply
 * block or the top layout. Picture picking checks storage permission, opens the album through
 * CropImageUtils, and posts the chosen file on RxBus as a FeedbackFileEvent.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.FeedBackListResp
import com.zalratec.vmnovel.data.entity.FeedbackFileEvent
import com.zalratec.vmnovel.databinding.AtFeedbacklistBinding
import com.zalratec.vmnovel.ui.activity.photoview.PhotoViewAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.CropImageUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.EventManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.io.File

import kotlinx.android.synthetic.main.at_feedbacklist.*

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.base.BaseAt

class FeedbackAt : BaseAt<AtFeedbacklistBinding, FeedbackViewModel>() {

    var pageIndex = 0

    override fun initParam() {
        // White status bar with dark icons, and the layout fits the system windows so content is
        // not drawn under the bar.
        ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
    }

    override fun initData() {
        super.initData()
        // Views must be built before the first request, because the adapter has to be bound to the
        // RecyclerView before any data reaches it.
        buildViews()
        // The first load passes isRefresh and isFirst as true; refresh and load-more below leave
        // isFirst false.
        viewModel.requestFeedbackList(this, true, true)

    }

    fun buildViews() {

        mTitleBar.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })


        // Besides opening the dialog, each tap records an analytics event.
        feedbackImg.setOnClickListener {
            DialogUtils.showFeedbackDialog(this)
            // 反馈
            XsApp.getInstance().onEvent(EventLabels.feedbackClick, EventLabels.writeFeedbackClick)

        }
        // Inflated with no parent; the adapter shows this view in place of rows whenever its data
        // list is empty.
        var emptyView = LayoutInflater.from(this).inflate(R.layout.vw_no_data, null)
        emptyView.findViewById<ImageView>(R.id.rl_img)!!.setImageResource(R.drawable.ic_no_record_bg)
        var noData = emptyView.findViewById<TextView>(R.id.tv_no_data)!!
        noData.setText("暂时还没有反馈哦~")
        feedBackAdapter.emptyView = emptyView
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Binding through the adapter attaches it to the RecyclerView, which the empty view and
        // child click handling depend on.
        feedBackAdapter.bindToRecyclerView(mRecyclerView)

        // Only ivImg is registered as a clickable child, and only when img is non-empty, so the
        // img value forced with !! here comes from a row that had an image.
        feedBackAdapter.setOnItemChildClickListener { adapter, view, position ->
            PhotoViewAt.invoke(this, (adapter.getItem(position) as FeedBackListResp.FeedBackListResult.FeedBackListBean).img!!)

        }

        // Both gestures go through the view model: refresh passes true and load-more passes false,
        // and paging state is not kept in this activity.
        mRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.requestFeedbackList(this@FeedbackAt, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.requestFeedbackList(this@FeedbackAt, false)
            }
        })

        // 红点已点击状态，不再显示
        EventManager.postRedDotFlagEvent("9", false)
    }

    /**
     * 加载数据
     */
    fun getFeedBackList(isRefresh: Boolean, isFirst: Boolean = false) {
        // isFirst defaults to false, so callers only pass true for the very first load.
        viewModel.requestFeedbackList(this, isRefresh, isFirst)
    }

    inner class FeedBackAdapter : BaseQuickAdapter<FeedBackListResp.FeedBackListResult.FeedBackListBean, BaseViewHolder>(R.layout.it_feedback) {


        override fun convert(holder: BaseViewHolder, item: FeedBackListResp.FeedBackListResult.FeedBackListBean) {//接口数据绑定
            bindItem(holder, item)
        }

        /**
         * 绑定数据
         */
        protected fun bindItem(helper: BaseViewHolder, item: FeedBackListResp.FeedBackListResult.FeedBackListBean) {
            helper.setText(R.id.tv_service_content, item.reply)
            helper.setText(R.id.tv_service_time, FunUtils.timeStampToString(item.reply_at))
            helper.setText(R.id.user_content, item.content)
            helper.setText(R.id.user_tel, item.contact)
            helper.setText(R.id.user_time, FunUtils.timeStampToString(item.create_at))
            ImgLoader.loadAvatar(helper.getView<ImageView>(R.id.iv_service_avatar), item.service_avatar);

            // On BaseViewHolder, setGone with true makes the view visible and with false hides it,
            // so the image shows only when img is non-empty.
            if (!TextUtils.isEmpty(item.img)) {
                helper.setGone(com.zalratec.tomato.R.id.ivImg, true)
                ImgLoader.loadImg(helper.getView<ImageView>(com.zalratec.tomato.R.id.ivImg), item.img)
                helper.addOnClickListener(com.zalratec.tomato.R.id.ivImg)
            } else {
                helper.setGone(com.zalratec.tomato.R.id.ivImg, false)
            }


            ImgLoader.loadAvatar(helper.getView<ImageView>(R.id.iv_user_avatar), item.user_avatar)

            val llService = helper.getView<LinearLayout>(R.id.ll_service)
            val topLayout = helper.getView<LinearLayout>(R.id.topLayout)
            // Both branches set both views, because recycled holders keep whatever visibility the
            // previous item left on them.
            if (TextUtils.isEmpty(item.reply)) {
                llService.visibility = View.GONE
                topLayout.visibility = View.VISIBLE
            } else {
                llService.visibility = View.VISIBLE
                topLayout.visibility = View.GONE
            }
        }
    }

    var file: File? = null
    /**
     * Created when the activity is constructed, so it already exists when buildViews runs in
     * initData.
     */
    val feedBackAdapter = FeedBackAdapter()

    companion object Factory {
        // The slide-in transition is applied only when the context is an Activity, since
        // overridePendingTransition exists only there.
        fun invoke(context: Context) {
            context.startActivity(Intent(context, FeedbackAt::class.java))
            if (context is Activity)
                context.overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CropImageUtils decodes the result and calls back. Only an album selection is acted on; a
        // null path is ignored.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, object : CropImageUtils.OnResultListener {
            override fun takePhotoFinish(resultPath: String?) {

            }

            override fun selectPictureFinish(resultPath: String?) {
                 if (null != resultPath) {
                    file = File(resultPath)
                    // The file is kept in the field and also broadcast, so subscribers of
                    // FeedbackFileEvent receive the chosen picture.
                    RxBus.getDefault().post(FeedbackFileEvent(file!!))
                }
            }

            override fun cropPictureFinish(resultPath: String?) {
            }
        })
        // Only a result whose request and result codes are both 11 updates mNickNameTv. If data is
        // null, null is passed on as the description.
        if (requestCode == 11 && resultCode == 11) {
            mNickNameTv.setDesc(data?.getStringExtra("content"))
        }
    }

    /**
     * Request code used for the storage request; onRequestPermissionsResult matches against it.
     */
    private val PERMISSION_STORAGE = 1

    fun checkPhotoPermission() {
        val checkStoragePermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // When permission is missing, the method requests it and returns; the album is then opened
        // from onRequestPermissionsResult once the user grants it.
        if (checkStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_STORAGE)
            return
        }
        CropImageUtils.getInstance().openAlbum(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_STORAGE) {
            // An empty grantResults array, which comes from an interrupted request, is treated the
            // same as a denial.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().openAlbum(this)
            } else {
                ToastUtils.showSingleToast("手机sd卡权限授予失败")
            }
        }

    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_feedbacklist
    }

    override fun getPageName(): String {
        // Every call also stores the page name on the app instance, not only returns it.
        XsApp.getInstance().setPageName("意见反馈页")
        return "意见反馈页"
    }
}

/*
 * Lists the classification channels as tappable labels in two containers, boyChannels for gender 1
 * and girlChannels for any other value. apiClassifyData loads gender 1 first, and its onFinish
 * then loads gender 2, so one call from initData fills both lists. A successful response is cached
 * through PrefsManager before it is shown, and a failed one falls back to that cache. Tapping a
 * label opens ColumnAt with the block id of that label.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.ClassifyChannelsBinding
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.base.BaseFg

@SuppressLint("ValidFragment")
class ClassifyFg3 : BaseFg<ClassifyChannelsBinding, ClassifyViewModel>() {

    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_classify_3
    }

    override fun initData() {
        // The back icon shows only when the host is ClassifyRankAt; clicking it finishes the
        // activity.
        if (activity!! !is ClassifyRankAt) {
            binding.titleView.setLeftSrcVisiable(false)
        }

        // The no-network layout follows the view model's noData, but its retry button calls the
        // view model's apiClassifyData(1) rather than this fragment's own request.
        viewModel.noData.observeForever {
            it?.run {
                binding.vwNoNet?.noNetLayout?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        binding.vwNoNet?.apply {
            retry?.setOnClickListener {
                viewModel.apiClassifyData(1)
            }
        }
        binding.titleView.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                activity?.finish()
            }
        })
        apiClassifyData(1)
    }

    /**
     * The constant 1 goes both to getClassify and to the cache calls as the third key, so data
     * that was fetched and data that was cached line up.
     */
    fun apiClassifyData(gender: Int) {
        showDialog("")
        BookApi.getInstanceStatic().getClassify(1, gender).subscribe(object : ApiSubscriber<ClassifyResp>() {
            // A trace: call(1) finishes and starts call(2), and call(2) finishes without going on,
            // because it only chains when gender is 1. Each call opens a dialog and closes it
            // again.
            override fun onFinish(bool: Boolean, data: ClassifyResp?, exception: Throwable?) {
                super.onFinish(bool, data, exception)
                dismissDialog()
                if (gender == 1) {
                    apiClassifyData(2)
                }
            }

            override fun onSuccess(data: ClassifyResp) {
                super.onSuccess(data)
                // Caching before rendering leaves something for onFail to use the next time.
                PrefsManager.setClassifyCache(data, gender, 1)
                val dataBlock = data.result
                if (dataBlock != null) {
                    loadData(gender, dataBlock)
                }
            }

            override fun onFail(errMsg: String) {
                super.onFail(errMsg)
                // When the cached response has a null result, nothing is added.
                val response = PrefsManager.getClassifyCache(gender, 1)
                val dataBlock = response.result
                if (dataBlock != null) {
                    loadData(gender, dataBlock)
                }
            }

            override fun getClassType(): Class<ClassifyResp> {
                return ClassifyResp::class.java
            }

        })
    }


    /**
     * Labels are appended without clearing the container, so each call adds one more set.
     */
    fun loadData(gender: Int, data: List<BlockBean>) {
        for (item in data) {
            if (gender == 1) {
                binding.boyChannels.addView(createTextView(item.block_name,item))
            } else {
                binding.girlChannels.addView(createTextView(item.block_name,item))
            }
        }
    }


    /**
     * The LinearLayout wrapper with 5dp padding spaces the labels apart, and the inner TextView
     * carries the stroke background.
     */
    private fun createTextView(text: String?, bean: BlockBean): View {
        val layout = LinearLayout(context)
        layout.setPadding(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f))
        val tv = TextView(context)
        tv.text = text
        tv.setTextColor(ContextCompat.getColor(context!!, R.color._8C84D9))
        tv.setPadding(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(2f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(2f))
        tv.background = ContextCompat.getDrawable(context!!, R.drawable.sp_stroke_classify3)
        // The click handler reads block_id back from this tag.
        tv.tag = bean// 将bean的数据存起来
        tv.setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("block_id", (tv.tag as BlockBean).block_id)
            startActivity(ColumnAt::class.java, bundle)
        }
        layout.addView(tv)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows one fragment inside flContainer, chosen when initData runs. The "tpl_id" intent extra
 * picks the classify or rank branch. The FunUtils.tmp_classify or FunUtils.tmp_rank string then
 * picks one of three fragment classes. Each chosen fragment receives an "isAct" flag set to true
 * before it is added. The companion Factory starts the activity with the "tpl_id" value that
 * initData reads.
 */
package com.zalratec.vmnovel.ui.activity.classify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtClassifyRankBinding
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg2
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg3
import com.zalratec.vmnovel.ui.activity.main.rank.RankAltFragment
import com.zalratec.vmnovel.ui.activity.main.rank.RankDefaultFragment
import com.zalratec.vmnovel.ui.activity.main.rank.RankFg3
import com.zalratec.vmnovel.utils.FunUtils
import me.goldze.mvvmhabit.base.BaseAt
import me.goldze.mvvmhabit.base.BaseFg

class ClassifyRankAt : BaseAt<AtClassifyRankBinding, ClassifyVM>() {

    override fun initData() {
        val fg: BaseFg<*, *>
        // A missing extra defaults to 1, which selects the classify branch; any other value, such
        // as 2 or 0, selects the rank branch.
        val type = intent.getIntExtra("tpl_id", 1)
        if (type == 1) {
            // Only the strings "3" and "2" pick other classes; null or any other value falls back
            // to ClassifyFg.
            fg = when (FunUtils.tmp_classify) {
                "3" -> ClassifyFg3()
                "2" -> ClassifyFg2()
                else -> ClassifyFg()
            }
            val bundle = Bundle()
            bundle.putBoolean("isAct", true)
            fg.arguments = bundle

            FragmentUtils.add(
                supportFragmentManager,
                fg,
                binding.flContainer.id
            )
        } else {
            // The same fallback rule applies here, using FunUtils.tmp_rank, so unknown values give
            // RankDefaultFragment.
            fg = when (FunUtils.tmp_rank) {
                "3" -> RankFg3()
                "2" -> RankAltFragment()
                else -> RankDefaultFragment()
            }
            val bundle = Bundle()
            bundle.putBoolean("isAct", true)
            fg.arguments = bundle

            FragmentUtils.add(
                supportFragmentManager,
                fg,
                binding.flContainer.id
            )
        }
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_classify_rank
    }

    override fun getPageName(): String {
        return "分类排行页面"
    }

    companion object Factory {

        /**
         * Because invoke is an operator on the companion, ClassifyRankAt(context, type) starts the
         * activity instead of returning an instance.
         */
        operator fun invoke(context: Context, type: Int) {
            val intent = Intent(context, ClassifyRankAt::class.java)
            intent.putExtra("tpl_id", type)
            context.startActivity(intent)
        }
    }
}

/*
 * A tab widget that inflates R.layout.vw_tab into itself, with a title in tvTab, an icon in ivTab
 * and a dot in tvDot. mSelectedFlag holds the selection, and setonSelected picks one of two looks
 * by FunUtils.tmp_home_tab. When it is "2", the icon is hidden and the title changes size,
 * boldness and colour. Otherwise the icon swaps between mSrcNor and mSrcPre, and the title colour
 * changes. All child lookups go through the getView cache.
 */
package com.zalratec.vmnovel.ui.activity.main.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils

import java.util.HashMap

class TabView : LinearLayout {

    private var mSrcNor: Int = 0
    private var mSrcPre: Int = 0
    private var mSelectedFlag = false
    /**
     * Assigned only in init's "2" branch, so in other modes it stays null and the ?. calls in
     * setonSelected do nothing.
     */
    private var tp: TextPaint? = null

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.vw_tab, this, true)

        // Read once here at construction, and read again on every setonSelected call.
        if (FunUtils.tmp_home_tab == "2") {
            (getView(R.id.tvTab) as TextView).textSize = 14f
            tp = (getView(R.id.tvTab) as TextView).paint
            (getView(R.id.ivTab) as ImageView).visibility = View.GONE
        }

        if (attrs == null) {
            return
        }

        // Index 2 gives the title, 0 the normal icon and 1 the selected icon, judging by how each
        // value is used below.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TabView)

        if (ta.hasValue(2)) {
            val title = ta.getString(2)
            (getView(R.id.tvTab) as TextView).text = title
        }

        if (ta.hasValue(0)) {
            mSrcNor = ta.getResourceId(0, 0)
            (getView(R.id.ivTab) as ImageView).setImageResource(mSrcNor)
        }

        // Only stored here, and shown later when setonSelected(true) runs outside "2" mode.
        if (ta.hasValue(1)) {
            mSrcPre = ta.getResourceId(1, 0)
        }

        ta.recycle()
    }

    /**
     * Icons are replaced only when mSrcNor is nonzero, so bindData("Home") keeps the icons from
     * XML. The tab always ends up unselected.
     */
    fun bindData(title: String, mSrcNor: Int = 0, mSrcPre: Int = 0) {
        if (getView(R.id.tvTab) != null) {
            (getView(R.id.tvTab) as TextView?)!!.text = title
        }
        if (mSrcNor != 0) {
            this.mSrcNor = mSrcNor
            this.mSrcPre = mSrcPre
            (getView(R.id.ivTab) as ImageView).setImageResource(mSrcNor)
        }
        setonSelected(false)
    }

    fun setonSelected(flag: Boolean) {
        this.mSelectedFlag = flag
        if (FunUtils.tmp_home_tab == "2") {
            if (mSelectedFlag) {
                tp?.isFakeBoldText = true
                (getView(R.id.tvTab) as TextView).textSize = 16f
                (getView(R.id.tvTab) as TextView).setTextColor(getColor(R.color.common_h0))
            } else {
                tp?.isFakeBoldText = false
                (getView(R.id.tvTab) as TextView).textSize = 14f
                (getView(R.id.tvTab) as TextView).setTextColor(getColor(R.color.common_h2))
            }
        } else {
            if (flag) {
                (getView(R.id.ivTab) as ImageView?)?.setImageResource(mSrcPre)
                (getView(R.id.tvTab) as TextView).setTextColor(getColor(R.color.colorPrimary))
            } else {
                (getView(R.id.ivTab) as ImageView).setImageResource(mSrcNor)
                (getView(R.id.tvTab) as TextView).setTextColor(getColor(R.color.common_h2))
            }
        }
    }

    fun getColor(resourceColor: Int): Int = ContextCompat.getColor(context, resourceColor)

    fun setTabTitle(title: String) {
        (getView(R.id.tvTab) as TextView).text = title
    }

    fun getTabTitle(): String {
        return (getView(R.id.tvTab) as TextView).text.toString()
    }

    /**
     * Reports this class's own flag, which only setonSelected changes.
     */
    override fun isSelected(): Boolean {
        return mSelectedFlag
    }

    fun setFlag(isShow: Boolean) {
        (getView(R.id.tvDot) as TextView).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Created lazily on the first getView call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun getView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var v: View? = viewCache!![id]
        // A missing id stores null, so the next call with that id runs findViewById again. Found
        // views are returned from the map on later calls.
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}

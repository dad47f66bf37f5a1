/*
 * Shows a message in a text view inflated from a layout; the text can come from an XML attribute
 * at construction or be set later through setText.
 */
package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalratec.vmnovel.R

class NoDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
     val mNoDataTv:TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vw_no_data, this, true)
        mNoDataTv=findViewById<View>(R.id.tv_no_data) as TextView

        // Index 0 of the NoDataView styleable is read as the starting message; when it is absent
        // the layout's own text stays.
        if (attrs!=null){
            var a:TypedArray?=context?.obtainStyledAttributes(attrs, R.styleable.NoDataView)
            if (a!=null ){
                if(a.hasValue(0)){
                    val text=a.getString(0)
                    setText(text!!)
                }
            }
            a?.recycle()
        }
    }

    fun setText(text:String){
        mNoDataTv.setText(text)
    }

}

/*
 * Displays a promotional image in a lightly dimmed dialog. Tapping the image passes the stored
 * jump id and url to FunUtils.bannerIntent, then closes the dialog. The constructor only stores
 * its values; onCreate loads pic_url into iv_img and wires the image and close-button taps.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class ShuJiaActiveDg : Dialog {
    val pic_url: String
    val jump_url: String
    val jump_id: Int
    var mContext: Activity

    constructor(mContext: Activity, pic_url: String, jump_url: String, jump_id: Int) : super(mContext) {
        this.mContext = mContext
        this.pic_url = pic_url
        this.jump_url = jump_url
        this.jump_id = jump_id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_shujia_active)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        var params: WindowManager.LayoutParams = window!!.attributes
        // The dim level of 0.4 is lighter than the 0.6 the other dialogs here use.
        params.dimAmount = 0.4f
        window!!.attributes = params
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Touches outside the dialog are ignored, so on screen only the image or iv_closeBtn
        // closes it.
        setCanceledOnTouchOutside(false)

        ImgLoader.loadImg(findViewById<ImageView>(R.id.iv_img), pic_url)

        findViewById<ImageView>(R.id.iv_img)!!.setOnClickListener {
            // bannerIntent needs the host Activity, which is why mContext is typed as Activity
            // rather than Context.
            FunUtils.bannerIntent(mContext, jump_id, 0, jump_url)
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_closeBtn)!!.setOnClickListener {
            dismiss()
        }

    }

    override fun show() {
        super.show()
    }

}

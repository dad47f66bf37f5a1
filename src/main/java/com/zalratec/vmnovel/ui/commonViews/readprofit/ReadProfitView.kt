/*
 * Drives a timed reading-reward ring: a full-size progress ring, a reward icon and a hidden "+5"
 * text are stacked centered, and a Handler advances the ring in 100 ms ticks over a 20 s cycle.
 * The chain of ticks pauses itself at each quarter, and only setTouch restarts it, so progress
 * moves only while the user keeps touching. At a full cycle a logged-in user sees the coin text
 * for 1.5 s before the ring resets; a logged-out user stays at full until login. VIP users get a
 * permanently full ring, and ticks do nothing for them.
 */
package com.zalratec.vmnovel.ui.commonViews.readprofit

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.UserManager

class ReadProfitView(context:Context?, attrs: AttributeSet?, defStyleAttr:Int): FrameLayout(context!!,attrs,defStyleAttr){
    constructor(context: Context?):this(context, null)
    constructor(context: Context?, attrs: AttributeSet?):this(context, attrs,0)

    /**
     * Both values are milliseconds: 200 ticks of 100 ms fill one 20000 ms cycle.
     */
    val timeUnit = 100
    val timePeriod = 1000 * 20
    var currentTime = 0
    var deltaIntegral = 0
    var timerRunning = true
    /**
     * Set when a cycle completes while logged out; the next setTouch turns it into a stopped
     * timer.
     */
    var checkComplePause = false
    var lauchSuccess = false

    lateinit var profitImg: ImageView
    lateinit var minehandler:MineHandler
    lateinit var progressView:PrizeProgressView
    lateinit var coinText:TextView


    init {
        progressView = PrizeProgressView(context)
        progressView.layoutParams= LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        addView(progressView)

        profitImg = ImageView(context)
        profitImg.layoutParams= LayoutParams(ConvertUtils.dp2px(24f),ConvertUtils.dp2px(24f)).apply {
            gravity = Gravity.CENTER
        }
        addView(profitImg)
        ImgLoader.loadResImg(profitImg,R.mipmap.gif_profit)

        coinText = TextView(context)
        coinText.setTextColor(Color.parseColor("#FF0000"))
        coinText.textSize = ConvertUtils.sp2px(2.5f).toFloat()
        coinText.layoutParams= LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        coinText.text = "+5积分"
        coinText.visibility = View.GONE
        addView(coinText)

        minehandler = MineHandler()

        if(XsApp.isVip){
            progressView.setProgress(1f)
        }
    }

    /**
     * The first tick is delayed 2 s, and the lauchSuccess guard stops repeated calls from starting
     * parallel tick chains.
     */
    fun lauch(){
        if(!lauchSuccess){
            minehandler.sendEmptyMessageDelayed(timeUnit.toInt(), 2000)
            lauchSuccess = true
        }
    }

    fun setTouch(){
        if(XsApp.isVip){
            return
        }
        if(checkComplePause){
            timerRunning = false
            checkComplePause = false
        }
        if(!timerRunning){
            // A logged-out user at a completed cycle stays stopped, so touches cannot restart the
            // ring until login.
            if(!UserManager.isLogin() && currentTime == timePeriod){

            }else{
                timerRunning = true
                minehandler.sendEmptyMessageDelayed(timeUnit.toInt(),100)
            }
        }
    }

    inner class MineHandler: Handler() {
        /**
         * Example: the 50th tick reaches 5000, so progress is 0.25 and the timer pauses without
         * scheduling another tick.
         */
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if(XsApp.isVip){
                progressView.setProgress(1f)
                return
            }
            if(!timerRunning){
                return
            }
            // The reset happens on the first tick of the next cycle, so the full ring stays
            // visible until it resumes.
            if(currentTime == timePeriod){
                currentTime =0
            }
            currentTime += timeUnit
            val progress = currentTime.toFloat() / timePeriod
            progressView.setProgress(progress)
            when(currentTime) {
                timePeriod / 4 -> {
                    timerRunning = false
                }
                timePeriod * 2 / 4 -> {

                    timerRunning = false
                }
                timePeriod * 3 / 4 -> {
                    timerRunning = false
                }
                timePeriod -> {
                    //未登陆不显示加币的动画
                    if(!UserManager.isLogin()){
                        checkComplePause = true
                    }else{
                        lauchAnim(true)
                        // This is the handler's own postDelayed, so the runnable also passes
                        // through dispatchMessage; timerRunning is false by then, so that pass
                        // returns without advancing.
                        postDelayed({
                            timerRunning = false
                            lauchAnim(false)
                            progressView.setProgress(0f)
                        },1500)
                    }
                }
                else -> minehandler.sendEmptyMessageDelayed(timeUnit, 100)
            }
        }

    }

    private fun lauchAnim(visible: Boolean) {
        profitImg.visibility = if (visible) GONE else VISIBLE
        coinText.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * For VIP users, visibility changes are ignored.
     */
    override fun setVisibility(visibility: Int) {
        if(!XsApp.isVip){
            super.setVisibility(visibility)
        }
    }
}

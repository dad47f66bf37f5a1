/*
 * Backs the listen-book screen: one loading dialog is created lazily from the given ListenBookAt,
 * then shown or hidden, with any exception ignored. Three binding commands call stateless consumer
 * objects. Each consumer takes the clicked view's context and acts only when it is an Activity.
 * They open a timer dialog, open a settings dialog, or finish the activity, and two of them first
 * post SpeakEvent 0 or 1 on the default EventBus.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.app.Application
import android.databinding.ObservableField
import android.view.View
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import io.reactivex.annotations.NonNull
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import org.greenrobot.eventbus.EventBus

class ListenBookViewModel(@NonNull application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Created on the first show call and reused after that, so a later call with a different
     * activity still shows the first dialog.
     */
    lateinit var dialog: CustomDg
    fun showLoadingDialog(activity: ListenBookAt){
        try {
            if(!::dialog.isInitialized){
                dialog = CustomDg.instance(activity)
                // Set only when this overload creates the dialog; it is not reset for a dialog
                // that already exists.
                dialog.setCanceledOnTouchOutside(true)
            }
            if(!dialog.isShowing) {
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    fun dismissLoadingDialog(){
        try {
            // Dismissing before any show call does nothing instead of throwing
            // UninitializedPropertyAccessException.
            if(::dialog.isInitialized){
                if(dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showLoadingDialog(activity: ListenBookAt,cancel:Boolean) {
        try {
            if (!::dialog.isInitialized) {
                dialog = CustomDg.instance(activity)
            }
            // Unlike the one-argument overload, this reapplies the flag on every call, even for an
            // existing dialog.
            dialog.setCanceledOnTouchOutside(cancel)
            if(!dialog.isShowing) {
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    //退出阅读界面按钮的显示
    var exitReadingView = ObservableField<String>("view")
    var readSettingView = ObservableField<String>("view")
    var timerView = ObservableField<String>("view")

    var tvClock = ObservableField<String>("")
    //暂停朗读并打开定时弹窗
    var onExitReadingCommand = BindingCommand<View>(TimerAction)
    //打开听书设置弹窗
    var onReadSettingClickCommand = BindingCommand<View>(ReadSettingAction)
    //停止朗读并关闭页面
    var onTimerClickCommand = BindingCommand<View>(StopListenAction)

    object TimerAction :BindingConsumer<View>{
        override fun call(t: View?) {
            // A null view makes t!! throw NullPointerException.
            val context = t!!.context
            if(context is Activity){
                EventBus.getDefault().post(SpeakEvent(0))
                TimerCloseDg(context).show()
            }
        }

    }

    object ReadSettingAction: BindingConsumer<View> {
        override fun call(t: View?) {
            val context = t!!.context
            if(context is Activity)
                ListenSettingsDg(context).show()
        }
    }

    object StopListenAction:BindingConsumer<View>{
        override fun call(t: View?) {
            val context = t!!.context
            if (context is Activity) {
                // The stop event is posted before finish is called.
                EventBus.getDefault().post(SpeakEvent(1))
                context.finish()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().setPageName("听书页")
    }
}

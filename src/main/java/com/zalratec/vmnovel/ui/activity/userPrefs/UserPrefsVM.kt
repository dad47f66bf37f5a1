/*
 * Lets a user pick a male or female category preference, stores it through PrefsManager and reacts
 * differently for first-time and returning users. Whether the user is new is fixed once, when the
 * view model is built, from a stored value of 0, and that flag decides which bar is visible and
 * what happens after a choice. A new user who chooses (or skips) is sent straight to HomeAt. A
 * returning user instead stays on the page, and when it stops, events go out so other screens can
 * refresh for the stored value.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.app.Application
import android.databinding.ObservableBoolean
import android.view.View

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.RankChangeEvent
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer

class UserPrefsVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    /**
     * Read once at construction, so a choice made on this page doesn't change the flag; a stored 0
     * means no preference has been saved yet.
     */
    var isNewUser = PrefsManager.getCateSex() == 0

    var isBoySelected = ObservableBoolean()//是否选中了 男生，true为男，false为女

    /**
     * Returning users get a visible title bar whose left button closes the page; new users get no
     * title bar and no way back.
     */
    var viewTitleBar = BindingCommand(BindingConsumer<View> {
        it.visibility = if (!isNewUser) View.VISIBLE else View.GONE
        if (!isNewUser && it is TitleView) {
            it.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
                override fun onClickLeft() {
                    finish()
                }
            })
        }
    })

    /**
     * Mirrors viewTitleBar: shown only to new users.
     */
    var viewSkip = BindingCommand(BindingConsumer<View> {
        it.visibility = if (isNewUser) View.VISIBLE else View.GONE
    })

    var commandBoy = BindingCommand<Any>(BindingAction {
        choiceSex(1)
    })

    var commandGirl = BindingCommand<Any>(BindingAction {
        choiceSex(2)
    })

    /**
     * Skipping stores the same value as choosing the boy option (1).
     */
    var commandSkip = BindingCommand<Any>(BindingAction {
        choiceSex(1)
    })

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().setPageName("\u7537\u5973\u9009\u6298\u9875")
        // Any stored value other than 2, including the unset 0, preselects the boy option.
        isBoySelected.set(PrefsManager.getCateSex() != 2)
    }

    override fun onStop() {
        super.onStop()
        // New users have already left via choiceSex, so only returning users notify listeners,
        // with whatever value is stored at this point.
        if (!isNewUser) {
            EventManager.postChangeScPageEvent(PrefsManager.getCateSex())
            me.goldze.mvvmhabit.bus.RxBus.getDefault().post(RankChangeEvent())
        }
    }

    /**
     * Persists the choice before updating the observable; for new users it then opens HomeAt and
     * closes this page.
     */
    private fun choiceSex(sex: Int) {
        PrefsManager.setCateSex(sex)
        isBoySelected.set(sex == 1)
        if (isNewUser) {
            startActivity(HomeAt::class.java)
            finish()
        }
    }
}

package com.zalratec.vmnovel.ui.activity.login

import android.app.Application
import io.reactivex.annotations.e
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class LoginViewModel(@e application: Application) : BaseViewModel<BaseModel>(application) {
}

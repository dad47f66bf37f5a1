/*
 * A base RxJava subscriber that turns onNext and onError into the onSuccess, onFail and onFinish
 * hooks. Subclasses override only the hooks they need, plus getClassType when error bodies should
 * be parsed.
 */
package com.zalratec.vmnovel.data.subscriber

import com.google.gson.Gson
import retrofit2.HttpException
import rx.Subscriber

/**
 * 接口回调：成功走 onSuccess，失败走 onFail，之后都走 onFinish。
 * 服务端以 HTTP 错误返回 {code, message} 时，按 getClassType() 解析后仍交给 onSuccess，由调用方看 code。
 */
abstract class ApiSubscriber<T> : Subscriber<T>() {

    open fun getClassType(): Class<out T>? = null

    open fun onSuccess(t: T) {}

    open fun onFail(msg: String) {}

    open fun onFinish(success: Boolean, t: T?, e: Throwable?) {}

    override fun onNext(t: T) {
        onSuccess(t)
        onFinish(true, t, null)
    }

    override fun onError(e: Throwable?) {
        // Only an HttpException carries an error body. Any other error, or a null class type,
        // skips parsing and goes to onFail.
        val body = (e as? HttpException)?.response()?.errorBody()?.string()
        val type = getClassType()
        val t = if (body == null || type == null) null else try {
            Gson().fromJson(body, type)
        } catch (x: Exception) {
            null
        }
        // A body that parses is treated as a normal emission, so onFinish reports success and
        // onFail is not called.
        if (t != null) return onNext(t)
        onFail(e?.message ?: "")
        onFinish(false, null, e)
    }

    override fun onCompleted() {}
}

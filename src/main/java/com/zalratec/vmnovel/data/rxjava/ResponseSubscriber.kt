/*
 * Makes ResponseSubscriber<T> the very same type as ApiSubscriber<T>, so either name can be used.
 */
package com.zalratec.vmnovel.data.rxjava

import com.zalratec.vmnovel.data.subscriber.ApiSubscriber

typealias ResponseSubscriber<T> = ApiSubscriber<T>

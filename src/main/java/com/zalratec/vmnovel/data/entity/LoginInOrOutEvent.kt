/*
 * Event whose isLogin flag tells login (true) from logout (false).
 */
package com.zalratec.vmnovel.data.entity

class LoginInOrOutEvent(val isLogin: Boolean)

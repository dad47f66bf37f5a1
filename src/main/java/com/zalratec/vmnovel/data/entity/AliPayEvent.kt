/*
 * Event object carrying one payment URL string to be handled elsewhere.
 */
package com.zalratec.vmnovel.data.entity

class AliPayEvent(val payUrl: String)

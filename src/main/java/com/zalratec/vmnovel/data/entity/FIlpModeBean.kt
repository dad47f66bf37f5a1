/*
 * Pairs a display name with an integer page-flip mode value.
 */
package com.zalratec.vmnovel.data.entity

class FIlpModeBean(val name: String, val mode: Int)

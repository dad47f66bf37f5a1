/*
 * Event with an integer type and a num defaulting to zero.
 */
package com.zalratec.vmnovel.data.entity

class SpeakEvent(val type: Int, val num: Int = 0)

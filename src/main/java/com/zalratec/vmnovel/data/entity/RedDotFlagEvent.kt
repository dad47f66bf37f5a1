/*
 * Event carrying one type string for a red-dot flag.
 */
package com.zalratec.vmnovel.data.entity

class RedDotFlagEvent(val type: String)

/*
 * Event naming the ad position string for a feed ad.
 */
package com.zalratec.vmnovel.data.entity

class CSJFeedEvent(val adPosition: String)

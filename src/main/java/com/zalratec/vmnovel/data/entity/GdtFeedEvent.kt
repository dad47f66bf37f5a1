/*
 * Event carrying an ad position string for another feed ad.
 */
package com.zalratec.vmnovel.data.entity

class GdtFeedEvent(val adPosition: String)

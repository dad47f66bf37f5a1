/*
 * Event carrying a channel list to apply to the tabs.
 */
package com.zalratec.vmnovel.data.entity

class UpdateTabEvent(val list: List<ChannelBean>)

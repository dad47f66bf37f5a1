/*
 * Event reporting whether a reward video ended in success.
 */
package com.zalratec.vmnovel.data.entity

class RewardVideoEvent(val isSuccess: Boolean)

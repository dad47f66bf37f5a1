/*
 * Field-less event; posting it is the whole preload signal.
 */
package com.zalratec.vmnovel.data.entity

class PreLoadChapterBottomFeedEvent

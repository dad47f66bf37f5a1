/*
 * Event whose isShow flag shows or hides the reading loader.
 */
package com.zalratec.vmnovel.data.entity

class ShowReadLoadingDialogEvent(val isShow: Boolean)

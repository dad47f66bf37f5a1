/*
 * Event whose isOpen flag asks for the home drawer open or closed.
 */
package com.zalratec.vmnovel.data.entity

class OpenHomeDrawerEvent(val isOpen: Boolean)

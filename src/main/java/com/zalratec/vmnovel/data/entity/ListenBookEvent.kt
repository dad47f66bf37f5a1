/*
 * Marker event with no fields; its type alone is the message.
 */
package com.zalratec.vmnovel.data.entity

class ListenBookEvent

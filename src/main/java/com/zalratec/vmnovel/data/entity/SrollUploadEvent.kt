/*
 * Event carrying the integer module type for a scroll upload.
 */
package com.zalratec.vmnovel.data.entity

class SrollUploadEvent(val moduleType: Int)

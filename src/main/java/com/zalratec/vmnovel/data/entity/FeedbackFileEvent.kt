/*
 * Event carrying one File for a feedback attachment.
 */
package com.zalratec.vmnovel.data.entity

import java.io.File

class FeedbackFileEvent(val file: File)

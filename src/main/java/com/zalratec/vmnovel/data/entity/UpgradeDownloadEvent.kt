/*
 * Event carrying an integer download progress value.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeDownloadEvent(val progress: Int)

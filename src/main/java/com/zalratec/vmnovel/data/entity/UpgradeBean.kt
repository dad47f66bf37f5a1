/*
 * Upgrade info: version code, force flag, intro text, URL empty by default.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeBean(val version_code: Int = 0, val is_force: Int = 0, val intro: String? = null, val url: String = "")

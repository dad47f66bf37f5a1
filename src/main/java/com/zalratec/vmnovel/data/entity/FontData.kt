/*
 * Serializable font description: name, type and an optional URL string.
 */
package com.zalratec.vmnovel.data.entity

import java.io.Serializable

class FontData(val name: String, val type: String, val url: String? = null) : Serializable
